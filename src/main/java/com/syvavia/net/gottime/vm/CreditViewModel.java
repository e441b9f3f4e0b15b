/*
 * Turns CreditManager's completion callbacks into LiveData for the UI. The constructor registers
 * two consumers with the singleton, and onCleared removes them. A finished RewardTask is posted to
 * timeResult and a finished WithdrawTask to videoResult. Both consumers use postValue, so
 * CreditManager may call them from any thread. The consumers are declared above the LiveData
 * fields but reach them through getters only when a callback fires, so field order does not
 * matter.
 */
package com.syvavia.net.gottime.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.syvavia.net.common.gottime.CreditManager;
import com.syvavia.net.common.task.AbstractTask;
import com.syvavia.net.common.task.TaskConsumer;

import com.syvavia.net.common.gottime.model.RewardTask;
import com.syvavia.net.common.gottime.model.WithdrawTask;

import com.syvavia.net.common.task.TaskResult;

public class CreditViewModel extends AndroidViewModel {

    private TaskConsumer<RewardTask> creditListener = new TaskConsumer<RewardTask>() {
        @Override
        public void onComplete(AbstractTask<RewardTask> taskResult) {
            // The cast assumes CreditManager hands over a TaskResult; any other AbstractTask
            // subtype would throw ClassCastException here.
            getTimeResult().postValue((TaskResult<RewardTask>) taskResult);
        }
    };

    private TaskConsumer<WithdrawTask> rewardListener = new TaskConsumer<WithdrawTask>() {
        @Override
        public void onComplete(AbstractTask<WithdrawTask> taskResult) {
            getVideoResult().postValue((TaskResult<WithdrawTask>) taskResult);
        }
    };

    private MutableLiveData<TaskResult<RewardTask>> timeResult = new MutableLiveData<>();
    private MutableLiveData<TaskResult<WithdrawTask>> videoResult = new MutableLiveData<>();

    public CreditViewModel(@NonNull Application application) {
        super(application);

        // Registration here is paired with removal in onCleared; without that the singleton would
        // keep this ViewModel reachable after it is cleared.
        CreditManager.getInstance().addCreditListener(creditListener);
        CreditManager.getInstance().addRewardListener(rewardListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        CreditManager.getInstance().removeCreditListener(creditListener);
        CreditManager.getInstance().removeRewardListener(rewardListener);
    }

    public MutableLiveData<TaskResult<RewardTask>> getTimeResult() {
        return timeResult;
    }

    public MutableLiveData<TaskResult<WithdrawTask>> getVideoResult() {
        return videoResult;
    }
}
