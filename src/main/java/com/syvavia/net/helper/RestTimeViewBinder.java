/*
 * Displays the connection time left in a TextView by observing StatusViewModel's time-state
 * LiveData of (state code, milliseconds) pairs, using the codes from ConnectTimeManager.State.
 * bind stores the view, and then countdown states update the text, REWARD_ADDED and TIME_REMIND
 * restart the countdown, and EXPIRED stops it. resume, pause and setObserving forward to
 * ConnectTimeManager.observe with the stored view, so they pass null, which observe ignores, until
 * bind has run.
 */
package com.syvavia.net.helper;

import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.syvavia.net.R;
import com.syvavia.net.StatusViewModel;
import com.syvavia.net.common.tool.TimeUtils;

public class RestTimeViewBinder {

    private int normalTimeColor;
    private int lessTimeColor;

    private TextView restTimeView;

    public RestTimeViewBinder() {
        this.normalTimeColor = R.color.rest_time_normal_color;
        this.lessTimeColor = R.color.vip_hint_dialog_time_out;
    }

    public RestTimeViewBinder(int normalTimeColor, int lessTimeColor) {
        this.normalTimeColor = normalTimeColor;
        this.lessTimeColor = lessTimeColor;
    }

    private void onNotConnected(FragmentActivity activity) {
    }

    /**
     * When the state is not CONNECTED, the text changes only if the time left is above two hours'
     * worth of seconds. When connected, more than 1 second shows the formatted time, and 1 or 0
     * shows the time-limit message without changing visibility.
     */
    private void updateRestTime(TextView restTimeTv, int leftSeconds) {
        if (restTimeTv == null) {
            return;
        }
        if (!ConnectTimeManager.getInstance().isConnectedState()) {
            // 在连接以外的状态下，时间不超过2小时就不更新显示
            if (leftSeconds > 2 * TimeUtils.SECONDS_PER_HOUR) {
                restTimeTv.setText(TimeUtils.formatHms(leftSeconds));
                restTimeTv.setVisibility(View.VISIBLE);
            }
        } else {
            // 剩余时间大于1秒，显示剩余时间
            if (leftSeconds > 1) {
                restTimeTv.setText(TimeUtils.formatHms(leftSeconds));
                restTimeTv.setVisibility(View.VISIBLE);
            }
            // 否则视为已超时
            else {
                restTimeTv.setText(restTimeTv.getResources().getString(R.string.app_time_limit_reached_login));
            }
        }
    }

    public void bind(FragmentActivity activity, @NonNull TextView view) {
        this.restTimeView = view;
        var statusViewModel = new ViewModelProvider(activity).get(StatusViewModel.class);
        // Bound to the activity's lifecycle, so no updates arrive while the activity is not
        // started.
        statusViewModel.getTimeState().observe(activity, new Observer<Pair<Integer, Long>>() {
            @Override
            public void onChanged(Pair<Integer, Long> stateInfo) {
                if (stateInfo == null) {
                    return;
                }
                Integer state = stateInfo.first;
                if (state == null) {
                    return;
                }
                int stateNumber = state;
                // 倒计时中，更新剩余时间
                if (stateNumber == ConnectTimeManager.State.NONE || stateNumber == ConnectTimeManager.State.CONNECTED) {
                    // Integer division truncates, so 59999 ms becomes 59 s. NONE carries 0, which
                    // shows the limit message when the state is connected and does nothing
                    // otherwise.
                    int leftSeconds = (int) (stateInfo.second / 1000L);
                    updateRestTime(view, leftSeconds);
                } else if(stateNumber == ConnectTimeManager.State.REWARD_ADDED) {
                    setObserving(true);
                } else if (stateNumber == ConnectTimeManager.State.TIMEOUT) {
                    // 倒计时结束
                    updateRestTime(view, 0);
                } else if (stateNumber == ConnectTimeManager.State.NOT_CONNECTED) {
                    onNotConnected(activity);
                } else if (stateNumber == ConnectTimeManager.State.TIME_REMIND) {
                    setObserving(true);
                } else if(stateNumber == ConnectTimeManager.State.EXPIRED) {
                    setObserving(false);
                }
            }
        });
    }

    public void resume() {
        setObserving(true);
    }

    public void pause() {
        setObserving(false);
    }

    /**
     * Starting is ignored for VIP users or when the state is not CONNECTED; stopping cancels the
     * countdown on the stored view.
     */
    public void setObserving(boolean observing) {
        ConnectTimeManager.getInstance().observe(observing, restTimeView);
    }
}
