/*
 * Feeds the shared countdown into three LiveData fields. Ticks go into countdownMillis
 * synchronously through setValue, while the finish flag is posted to readyStatus. readyStatus is
 * seeded with true at construction. This means observers see a ready state until the countdown
 * reports otherwise.
 */
package com.syvavia.net.gottime.vm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.syvavia.net.common.gottime.CooldownCountdown;
import com.syvavia.net.common.task.ResultConsumer;

/**
 * Exposes countdown ticks and the finish flag from the shared CooldownCountdown as LiveData,
 * registering on creation and unregistering in onCleared so the singleton holds no listener past
 * this model's life.
 */
public class TimerViewModel extends AndroidViewModel {

    private ResultConsumer<Integer> tickListener = new ResultConsumer<Integer>() {
        @Override
        public void accept(Integer millUntilFinished) {
            // setValue rather than postValue, so CooldownCountdown must deliver ticks on the main
            // thread; LiveData throws IllegalStateException otherwise. Observers see each tick
            // immediately and in order.
            getCountdownMillis().setValue(millUntilFinished);
        }
    };

    private ResultConsumer<Boolean> finishListener = new ResultConsumer<Boolean>() {
        @Override
        public void accept(Boolean data) {
            // If posting the reported flag throws, the catch logs the error and posts true
            // instead, so the ready state is restored.
            try {
                getReadyStatus().postValue(data);
            } catch (Throwable e) {
                e.printStackTrace();
                getReadyStatus().postValue(true);
            }
        }
    };

    private MutableLiveData<Boolean> videoLoaded = new MutableLiveData<>();
    private MutableLiveData<Integer> countdownMillis = new MutableLiveData<>();
    private MutableLiveData<Boolean> readyStatus = new MutableLiveData<>();


    public TimerViewModel(Application application) {
        super(application);

        // Because this is postValue, getReadyStatus().getValue() still returns null right after
        // construction; true appears only once the main thread runs the posted update.
        readyStatus.postValue(true);

        CooldownCountdown.getInstance().addTickListener(tickListener);
        CooldownCountdown.getInstance().addFinishListener(finishListener);
    }


    @Override
    protected void onCleared() {
        super.onCleared();

        CooldownCountdown.getInstance().removeTickListener(tickListener);
        CooldownCountdown.getInstance().removeFinishListener(finishListener);
    }

    public MutableLiveData<Integer> getCountdownMillis() {
        return countdownMillis;
    }

    public MutableLiveData<Boolean> getVideoLoaded() {
        return videoLoaded;
    }

    public MutableLiveData<Boolean> getReadyStatus() {
        return readyStatus;
    }
}
