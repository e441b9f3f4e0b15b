/*
 * A RelativeLayout panel with a normal add-time button and a video-reward button, wired to view
 * models scoped to the host activity. A click on the normal button first requires the VPN state to
 * be Connected or Stopping, then calls getNormalTime, which schedules a credit dispatch through
 * CreditManager and shows a loading dialog. The CreditViewModel time-result observer then hides
 * the dialog, adds reward time and starts a cooldown countdown on the label. Timer and
 * cloud-config observers refresh the label text and the button's clickability. A lifecycle
 * observer keeps isActivityOnResume, which decides whether results are handled at all.
 */
package com.syvavia.net.gottime;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.config.RemoteConfig;
import com.blankj.utilcode.util.ToastUtils;
import com.syvavia.net.HomeActivity;
import com.syvavia.net.R;
import com.syvavia.net.common.adlib.InterstitialAds;
import com.syvavia.net.common.cloud.AppCloudConfig;
import com.syvavia.net.common.cloud.CloudConfigViewModel;
import com.syvavia.net.common.constants.StatusCodes;
import com.syvavia.net.common.gottime.CooldownCountdown;
import com.syvavia.net.common.gottime.CreditManager;
import com.syvavia.net.common.report.biz.LifecycleReporter;
import com.syvavia.net.common.report.biz.PageSceneReporter;
import com.syvavia.net.common.timer.CountDownManager;
import com.syvavia.net.common.tool.TimeUtils;
import com.syvavia.net.common.ui.LoadingDialogFragment;
import com.syvavia.net.dialog.time.TimeResultDialogFragment;
import com.syvavia.net.gottime.vm.CreditViewModel;
import com.syvavia.net.gottime.vm.TimerViewModel;
import com.syvavia.net.gottime.widget.VpnVideoAdRewardHomeView;
import com.syvavia.net.helper.ConnectTimeManager;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.preference.MMKVStore;

import com.syvavia.net.common.gottime.model.RewardTask;
import com.syvavia.net.common.task.TaskResult;

public class AddConnectTimeItemView extends RelativeLayout {
    private AppCompatActivity mHomeActivity;
    private VpnVideoAdRewardHomeView mGetPremiumBtn;
    private View mVpnTimeNormalButton;
    private TextView mTvVpnTimeNormal;
    private LoadingDialogFragment mLoadingDialogFragment;
    /**
     * Stops showLoading from stacking dialogs; it becomes true only after showNow succeeds and is
     * cleared by hideLoading and by the dialog's dismiss listener.
     */
    private boolean mIsPageLoading;
    private CreditViewModel mCreditViewModel;

    /**
     * Set true by onStart and onResume and false by onPause, so it is true while the activity is
     * started and not paused.
     */
    private boolean isActivityOnResume;


    /**
     * Every constructor runs initUI, so the context passed here must be an AppCompatActivity.
     */
    public AddConnectTimeItemView(Context context) {
        super(context);
        initUI(context);
    }

    public AddConnectTimeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public AddConnectTimeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    public AddConnectTimeItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initUI(context);
    }

    private void initEvent() {
        mVpnTimeNormalButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any VPN state other than Connected or Stopping ends the click with a toast and,
                // when the host is HomeActivity, a connect request, so no time is requested.
                if (MMKVStore.INSTANCE.getState() != BaseService.State.Connected && MMKVStore.INSTANCE.getState() != BaseService.State.Stopping) {
                    ToastUtils.showLong("please connected vpn first");
                    if (getContext() instanceof HomeActivity)
                        ((HomeActivity) getContext()).connect(false, false);
                    return;
                }
                // When HomeActivity reports a blocked connect, the click is dropped without
                // feedback.
                if ((getContext() instanceof HomeActivity) && ((HomeActivity) getContext()).isConnectBlocked()) {
                    return;
                }
                getNormalTime(getContext(), false);
            }
        });

        mGetPremiumBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MMKVStore.INSTANCE.getState() != BaseService.State.Connected && MMKVStore.INSTANCE.getState() != BaseService.State.Stopping) {
                    ToastUtils.showLong("please connected vpn first");
                    if (getContext() instanceof HomeActivity)
                        ((HomeActivity) getContext()).connect(false, false);
                    return;
                }
                // Past the VPN check, the premium button runs its own click handling with false as
                // the source flag.
                mGetPremiumBtn.setClickListenerFromSource(false);
            }
        });
    }

    private void initUI(Context context) {

        // The cast throws ClassCastException for any other context type.
        mHomeActivity = (AppCompatActivity) context;

        // Inflating with this as root attaches the layout's children to this view, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.activity_add_connect_time, this);
        mGetPremiumBtn = findViewById(R.id.btn_get_premium);
        mVpnTimeNormalButton = findViewById(R.id.btn_get_time_normal);
        mTvVpnTimeNormal = findViewById(R.id.tv_vpn_time_normal);

        mHomeActivity.getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
                isActivityOnResume = true;
            }

            @Override
            public void onCreate(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onCreate(owner);
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onPause(owner);
                isActivityOnResume = false;
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onDestroy(owner);
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStart(owner);
                isActivityOnResume = true;
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStop(owner);
            }
        });

        // Both steps use the views found above, so they must follow the inflate.
        initEvent();
        initVM();
    }

    private void initVM() {
        // A provider keyed on the activity returns the same CreditViewModel to every view of that
        // activity, including the premium button given it at the end of this method.
        mCreditViewModel = new ViewModelProvider(mHomeActivity).get(CreditViewModel.class);

        mCreditViewModel.getTimeResult().observe(mHomeActivity, new Observer<TaskResult<RewardTask>>() {
            @Override
            public void onChanged(TaskResult<RewardTask> result) {
                // Results delivered while the activity is paused and not yet restarted are
                // discarded, and the loading dialog stays up.
                if (!isActivityOnResume) return;
                hideLoading();
                int code = result.getCode();
                switch (code) {
                    // On success the configured normal reward seconds are added, the result dialog
                    // appears only while this activity is on top, and the cooldown countdown
                    // starts.
                    case StatusCodes.CODE_OK: {
                        PageSceneReporter.reportHomeStart(mHomeActivity);
                        long rewardSeconds = AppCloudConfig.getInstance().getConfig().getVpnTimeNormal();
                        ConnectTimeManager.getInstance().addRewardTime(rewardSeconds);

                        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() == mHomeActivity) {
                            TimeResultDialogFragment.showResult(mHomeActivity.getSupportFragmentManager(), rewardSeconds, false);
                        }
                        // The deadline is elapsedRealtime plus the cooldown in milliseconds; a 300
                        // s cooldown read at 1,000,000 ms gives 1,300,000. The 1000L keeps the
                        // product in long arithmetic.
                        CooldownCountdown.getInstance().startCountdown(mTvVpnTimeNormal, CountDownManager.elapsedRealtime() + result.getData().getCooldownSeconds() * 1000L);
                        break;
                    }
                    // Code 7 only restarts the countdown, while code 8 also shows a toast.
                    case 7: {
                        CooldownCountdown.getInstance().startCountdown(mTvVpnTimeNormal, CountDownManager.elapsedRealtime() + result.getData().getCooldownSeconds() * 1000L);
                        break;
                    }
                    case 8: {
                        CooldownCountdown.getInstance().startCountdown(mTvVpnTimeNormal, CountDownManager.elapsedRealtime() + result.getData().getCooldownSeconds() * 1000L);
                        Toast.makeText(mHomeActivity, "Wait a moment please", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Code -17 shows a toast and starts no countdown.
                    case -17: {
                        Toast.makeText(mHomeActivity, "Network Error", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    default: {
                        Toast.makeText(mHomeActivity, "Something Error", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        mGetPremiumBtn.initVM(mCreditViewModel, mHomeActivity);

        TimerViewModel timerViewModel = new ViewModelProvider(mHomeActivity).get(TimerViewModel.class);
        timerViewModel.getReadyStatus().observe(mHomeActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean ready) {
                // A finished cooldown re-enables the normal button only if credit is ready; it
                // never disables the button.
                if (CreditManager.getInstance().isCreditReady()) {
                    mVpnTimeNormalButton.setClickable(true);
                }
            }
        });

        timerViewModel.getCountdownMillis().observe(mHomeActivity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer countdownMillis) {
                // The emitted value is ignored; remaining seconds come from CreditManager, and a
                // value of 0 or less marks the button available.
                long seconds = CreditManager.getInstance().getRemainingSeconds();
                updateBoxStatus(seconds <= 0, TimeUtils.formatElapsed(seconds) + " s");
            }
        });

        new ViewModelProvider(mHomeActivity).get(CloudConfigViewModel.class)
                .getRefreshing().observe(mHomeActivity, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean refreshing) {
                        // The labels are rebuilt from the refreshed config, each prefixed with
                        // "+".
                        RemoteConfig remoteConfig = AppCloudConfig.getInstance().getConfig();
                        updateBoxStatus(CreditManager.getInstance().isCreditReady(), "");
                        mTvVpnTimeNormal.setText("+" + TimeUtils.formatCeilMinutesLabel(remoteConfig.getVpnTimeNormal()));
                        getGetPremiumBtn().setVideoText("+" + TimeUtils.formatCeilMinutesLabel(remoteConfig.getVpnTimeVideo()));
                    }
                });
    }

    /**
     * An empty info returns with no change. Otherwise, when available, the label shows "+ " and
     * the configured reward as minutes and the button is enabled; when not, the button is disabled
     * and info is shown.
     */
    private void updateBoxStatus(boolean isAvailable, String info) {
        if (TextUtils.isEmpty(info)) return;
        if (isAvailable) {
            long rewardSeconds = AppCloudConfig.getInstance().getConfig().getVpnTimeNormal();
            // The reward seconds are narrowed to int before formatting.
            String labelTime = "+ " + TimeUtils.formatCeilMinutesLabel((int) rewardSeconds);
            mTvVpnTimeNormal.setText(labelTime);
            mVpnTimeNormalButton.setClickable(true);
        } else {
            mVpnTimeNormalButton.setClickable(false);
            mTvVpnTimeNormal.setText(info);
        }
    }

    public VpnVideoAdRewardHomeView getGetPremiumBtn() {
        return mGetPremiumBtn;
    }

    /**
     * Records the guide flag, then refuses with a toast if credit is not ready. It uses
     * DEFAULT_DELAY_MS when an interstitial is already ready, and otherwise starts loading one and
     * waits LONG_DELAY_MS before the credit dispatch.
     */
    public void getNormalTime(Context context, boolean isFromGuide) {
        PageSceneReporter.fromGuide = isFromGuide;
        if (!CreditManager.getInstance().isCreditReady()) {
            Toast.makeText(context, "Wait a moment please", Toast.LENGTH_SHORT).show();
            return;
        }
        // The guide-end report is sent only after the credit check passes.
        PageSceneReporter.reportGuideEnd(context);
        long time = CreditManager.DEFAULT_DELAY_MS;
        if (!InterstitialAds.INSTANCE.isAnyReady()) {
            InterstitialAds.INSTANCE.loadInterstitial(context, "ad_scene_add_time", false);
            time = CreditManager.LONG_DELAY_MS;
        }
        CreditManager.getInstance().scheduleCreditDispatch(time);
        // The loading dialog stays up until a reward result reaches the observer while the
        // activity is started.
        showLoading(mHomeActivity);
        LifecycleReporter.reportNormalTimeRequested(context);
    }

    public void hideLoading() {
        if (mLoadingDialogFragment != null &&
                (mLoadingDialogFragment.isShowing())) {
            mLoadingDialogFragment.dismiss();
        }
        // The flag is cleared even when no dialog was showing.
        mIsPageLoading = false;
    }

    public void showLoading(AppCompatActivity activity) {
        if (mIsPageLoading) return;
        // The dialog fragment is created once and reused on later calls.
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = new LoadingDialogFragment();
            // Clearing the flag on dismiss covers dismissals that do not go through hideLoading,
            // such as the user cancelling.
            mLoadingDialogFragment.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mIsPageLoading = false;
                }
            });
        }
        // A null activity returns before showing, leaving the flag false.
        if (activity == null) {
            return;
        }
        try {
            // showNow commits at once; a failure is caught and printed, and the flag stays false
            // so the next call tries again.
            mLoadingDialogFragment.showNow(activity.getSupportFragmentManager(), "");
            mIsPageLoading = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called by the host to refresh the label on resume; it uses the same
     * remaining-seconds rule as the countdown observer.
     */
    public void onResume() {
        long seconds = CreditManager.getInstance().getRemainingSeconds();
        updateBoxStatus(seconds <= 0, TimeUtils.formatElapsed(seconds) + " s");
    }
}
