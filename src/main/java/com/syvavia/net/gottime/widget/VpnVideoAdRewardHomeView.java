/*
 * Shows the home-screen button for earning VPN time by watching a video ad, in one of three
 * states: ready, retry or loading, switched through ViewSwitcher. A click passes VPN-connection
 * checks and then either shows a cached reward ad or starts a load and polls once a second for it.
 * Closing the ad leads to requestVideoResultReward, which shows a loading overlay and asks
 * CreditManager for the reward. initVM observes CreditViewModel's videoResult to add the time and
 * show a result dialog. The host context is cast to Activity, AppCompatActivity or CommonActivity
 * in several places, so the view must sit inside such an activity.
 */
package com.syvavia.net.gottime.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;
import com.syvavia.net.HomeActivity;
import com.syvavia.net.R;
import com.syvavia.net.common.ad.AdPolicy;
import com.syvavia.net.common.ad.ViewSwitcher;
import com.syvavia.net.common.adlib.AdEventListener;
import com.syvavia.net.common.adlib.InterstitialAds;
import com.syvavia.net.common.adlib.RewardAdManager;
import com.syvavia.net.common.cloud.AppCloudConfig;
import com.syvavia.net.common.gottime.CreditManager;
import com.syvavia.net.common.report.LaunchReporter;
import com.syvavia.net.common.report.FunnelReporter;
import com.syvavia.net.common.report.biz.LifecycleReporter;
import com.syvavia.net.common.report.biz.PageSceneReporter;
import com.syvavia.net.common.ui.CommonActivity;
import com.syvavia.net.common.vip.VipManager;
import com.syvavia.net.dialog.time.TimeResultDialogFragment;
import com.syvavia.net.dialog.time.TimeUnFinishVideoDialogFragment;
import com.syvavia.net.gottime.vm.CreditViewModel;
import com.syvavia.net.helper.ConnectTimeManager;
import com.syvavia.net.vip.PurchaseActivity;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.preference.MMKVStore;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.syvavia.net.common.gottime.model.WithdrawTask;

public class VpnVideoAdRewardHomeView extends FrameLayout {

    private LinearLayout mLlGetVipReadyStatus;//可刷新广告的状态
    private LinearLayout mLlGetVipRetryStatus;//可重新加载广告的状态
    private LinearLayout mLlGetVipLoadingStatus;//正在加载广告的状态
    private TextView mTvRewardVideoTime;
    /**
     * Counts one-second polls in startDelayCheckCache; reset to 0 before every new polling run.
     */
    private int delayCheckCount = 0;
    /**
     * All polls are posted to this single handler, so onAdLoaded can cancel every pending poll at
     * once with removeCallbacksAndMessages(null).
     */
    private final Handler mDelayCheckHandler = new Handler();

    public VpnVideoAdRewardHomeView(@NonNull Context context) {
        this(context, null);
    }

    public VpnVideoAdRewardHomeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VpnVideoAdRewardHomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VpnVideoAdRewardHomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // initUI must run first, because initEvent sets listeners on the views that inflation
        // assigns; in the other order those fields would still be null.
        initUI();
        initEvent();
        initData();
    }


    /**
     * With a cached ad it only switches to ready. Otherwise it shows loading, registers
     * adLoadListener, requests a load and starts polling. The load listener and the polls can each
     * end the loading state, whichever happens first.
     */
    private void clickToUpdateVipBtnStatus(Activity activity) {
        if (RewardAdManager.INSTANCE.hasReadyAd()) {
            ViewSwitcher.switchVisibleView(mLlGetVipReadyStatus, mLlGetVipRetryStatus, mLlGetVipLoadingStatus, ViewSwitcher.STATE_READY);
            setClickable(false);
            return;
        }

        ViewSwitcher.switchVisibleView(mLlGetVipReadyStatus, mLlGetVipRetryStatus, mLlGetVipLoadingStatus, ViewSwitcher.STATE_LOADING);
        setClickable(true);
        RewardAdManager.INSTANCE.addListener(adLoadListener);
        RewardAdManager.INSTANCE.loadAds(activity, true);
        // Gives each run a full window. Ticks 1 to 5 (at about 1 to 5 s) check for an ad; on tick
        // 6, 6*1000 > 5000 and the view switches to retry.
        delayCheckCount = 0;
        startDelayCheckCache(activity);
    }

    private void initData() {

    }

    private void initEvent() {
        // Checks run in order: with ads disabled, a non-VIP user is sent to purchase; the VPN must
        // be Connected or Stopping, otherwise a toast is shown and a connection is started; a
        // blocked connection stops here; the loading state stops here; a missing ad starts the
        // load flow. Only then is the ad shown.
        mLlGetVipReadyStatus.setOnClickListener(view -> {
            Context context = getContext();
            // With ads disabled, a VIP user does not return here and goes on through the normal
            // video flow.
            if (AdPolicy.INSTANCE.isAdDisabled()) {
                if (!VipManager.INSTANCE.isVip()) {
                    PurchaseActivity.Companion.start(context);
                    return;
                }
            }

            // 1）需要先连接VPN
            if (MMKVStore.INSTANCE.getState() != BaseService.State.Connected &&
                    MMKVStore.INSTANCE.getState() != BaseService.State.Stopping) {
                ToastUtils.showLong("Please connect vpn first");
                if (context instanceof HomeActivity)
                    ((HomeActivity) context).connect(false, false);
                return;
            }

            if (context instanceof HomeActivity) {
                if (((HomeActivity) context).isConnectBlocked()) {
                    return;
                }
            }

            // 3) 先检测缓存，如果有缓存就马上展示
            if (mLlGetVipLoadingStatus.getVisibility() == VISIBLE) {
                ToastUtils.showLong("Video is loading...");
                return;
            }

            // clickToUpdateVipBtnStatus checks the cache again and handles the loading and
            // polling. The cast throws if the host is not an Activity.
            if (!RewardAdManager.INSTANCE.hasReadyAd()) {
                RewardAdManager.INSTANCE.loadAds(getContext(), true);
                clickToUpdateVipBtnStatus((Activity) getContext());
                return;
            }


            showRewardAd();
            LifecycleReporter.reportRewardVideoShown(getContext());
        });
        // Retry uses the same VPN checks but skips the ad-disabled purchase check and the loading
        // check, and goes straight into the load-and-poll flow.
        mLlGetVipRetryStatus.setOnClickListener(view -> {
            Context context = getContext();
            // 1）需要先连接VPN
            if (MMKVStore.INSTANCE.getState() != BaseService.State.Connected &&
                    MMKVStore.INSTANCE.getState() != BaseService.State.Stopping) {
                ToastUtils.showLong("please connected vpn first");
                if (context instanceof HomeActivity)
                    ((HomeActivity) context).connect(false, false);
                return;
            }

            if (context instanceof HomeActivity) {
                if (((HomeActivity) context).isConnectBlocked()) {
                    return;
                }
            }
            clickToUpdateVipBtnStatus((Activity) getContext());
        });
    }

    private void initUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_vpn_getvip_ans, this);
        mLlGetVipReadyStatus = findViewById(R.id.ll_get_vip_ready_status);
        mLlGetVipRetryStatus = findViewById(R.id.ll_get_vip_retry_status);
        mLlGetVipLoadingStatus = findViewById(R.id.ll_get_vip_loading_status);
        mTvRewardVideoTime = findViewById(R.id.tv_reward_video_time);
    }

    /**
     * canReward comes from the ad callback. When it is false, the unfinished dialog is shown after
     * the delay and the reward is never scheduled. When it is true, the reward is scheduled with
     * the same delay, and the videoResult observer in initVM hides the loading overlay shown here
     * once a result is posted.
     */
    private void requestVideoResultReward(boolean canReward, Activity appCompatActivity) {
        LaunchReporter.reportAppPause(getContext().getApplicationContext());
        // 等待奖励结果的时间
        long delayMillis;
        // Example: with both a reward ad and an interstitial ready, the wait is 5000 ms; if either
        // is missing, it is 6000 ms.
        if (RewardAdManager.INSTANCE.hasReadyAd()
            && InterstitialAds.INSTANCE.isAnyReady()) {
            delayMillis = 5 * 1000L;
        } else {
            delayMillis = 6 * 1000L;
        }
        if (getContext() instanceof CommonActivity) {
            ((CommonActivity) getContext()).showLoading();
        }
        if (!canReward) {
            // This handler runs on the calling thread's looper. The dialog and hideLoading run
            // only if the context is still a CommonActivity when the delay ends.
            new Handler().postDelayed(() -> {
                if (getContext() instanceof CommonActivity) {
                    TimeUnFinishVideoDialogFragment.showUnfinished((CommonActivity) getContext());
                    ((CommonActivity)getContext()).hideLoading();
                }
            }, delayMillis);
            return;
        }
        FunnelReporter.INSTANCE.reportFunnel(FunnelReporter.FunnelAction.rewardVideoEarned, null);

        CreditManager.getInstance().scheduleRewardVideo(canReward, delayMillis);
    }

    private void showRewardAd() {
        // The null check guards only against null; a context that is not an AppCompatActivity
        // throws ClassCastException at the cast.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getContext();
        if (appCompatActivity == null) return;

        PageSceneReporter.reportHomeEnd(getContext());
        if (RewardAdManager.INSTANCE.hasReadyAd()) {
            // The Kotlin callback's result is unused, so it returns null to satisfy the function
            // type.
            RewardAdManager.INSTANCE.showAd(appCompatActivity, canReward -> {
                PageSceneReporter.reportHomeStop(getContext());
                requestVideoResultReward(canReward, appCompatActivity);
                return null;
            });
        } else {
            // With no reward ad, an interstitial is shown instead, and dismissing it counts as a
            // completed video (canReward true). If it fails to show, nothing follows: no loading
            // overlay and no reward.
            InterstitialAds.INSTANCE.showWithCallback(appCompatActivity,
                    "ad_scene_reward_no_available", new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    PageSceneReporter.reportHomeStop(getContext());
                    requestVideoResultReward(true, appCompatActivity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                }

                @Override
                public void onAdImpression() {

                }

                @Override
                public void onAdShowedFullScreenContent() {

                }
            });
        }
    }

    /**
     * Each tick does one of three things: gives up with the retry state, shows a ready ad, or
     * schedules the next tick one second later.
     */
    private void startDelayCheckCache(Activity activity) {
        mDelayCheckHandler.postDelayed(() -> {
            if ((++delayCheckCount) * 1000L > 5 * 1000L) {
                ViewSwitcher.switchVisibleView(mLlGetVipReadyStatus, mLlGetVipRetryStatus, mLlGetVipLoadingStatus, ViewSwitcher.STATE_RETRY);
                return;
            }

            if (RewardAdManager.INSTANCE.hasReadyAd()) {
                ViewSwitcher.switchVisibleView(mLlGetVipReadyStatus, mLlGetVipRetryStatus, mLlGetVipLoadingStatus, ViewSwitcher.STATE_READY);
                // Once the ad is ready, it is shown at once without another click.
                showRewardAd();
                setClickable(true);
            } else {
                startDelayCheckCache(activity);
                setClickable(false);
            }
        }, 1000L);
    }

    /**
     * Handles the load that clickToUpdateVipBtnStatus requested. Load failures are ignored here,
     * and the polling timeout moves the view to retry instead.
     */
    private final AdEventListener adLoadListener = new AdEventListener() {
        @Override
        public void onAdLoaded() {
            RewardAdManager.INSTANCE.removeListener(this);
            // Cancels the pending polls so startDelayCheckCache does not also find the ad and show
            // it a second time.
            mDelayCheckHandler.removeCallbacksAndMessages(null);
            // A visible retry state means polling already gave up, so the ad is not shown
            // automatically and only the button switches to ready.
            if (mLlGetVipRetryStatus.getVisibility() != VISIBLE) {
                showRewardAd();
            }
            ViewSwitcher.switchVisibleView(mLlGetVipReadyStatus, mLlGetVipRetryStatus, mLlGetVipLoadingStatus, ViewSwitcher.STATE_READY);
        }

        @Override
        public void onAdLoadFailed() {

        }

        @Override
        public void onAdLoadStarted() {

        }
    };

    /**
     * The observer is bound to owner, so it stops at the owner's destruction. It hides the loading
     * overlay for every result, even ones it then ignores. On success it adds getVpnTimeVideo() of
     * reward time and shows the result dialog; otherwise it shows the unfinished dialog.
     */
    public void initVM(CreditViewModel creditViewModel, @NonNull LifecycleOwner owner) {
        creditViewModel.getVideoResult().observe(owner, result -> {
            if (getContext() instanceof CommonActivity) {
                ((CommonActivity) getContext()).hideLoading();
            }
            // A result delivered while the owner is only STARTED is dropped. LiveData does not
            // deliver the same value again on resume, so neither time nor dialog follows for that
            // result.
            if (owner.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                return;
            }

            if (result != null && result.isCompleted()) {
                WithdrawTask withdrawTask = result.getResult();
                AppCompatActivity appCompatActivity = (AppCompatActivity) getContext();
                if (withdrawTask.isSuccess()) {
                    ConnectTimeManager.getInstance().addRewardTime(AppCloudConfig.getInstance().getConfig().getVpnTimeVideo());
                    TimeResultDialogFragment.showResult(appCompatActivity.getSupportFragmentManager(), AppCloudConfig.getInstance().getConfig().getVpnTimeVideo(), true);
                } else {
                    TimeUnFinishVideoDialogFragment.showUnfinished(appCompatActivity);
                }
            }
        });
    }

    /**
     * Stores the source flag for PageSceneReporter, then clicks whichever state is visible. This
     * class sets no listener on the loading view, so that branch does nothing here.
     */
    public void setClickListenerFromSource(boolean isFromGuide) {
        PageSceneReporter.fromGuide = isFromGuide;
        if (mLlGetVipReadyStatus.getVisibility() == VISIBLE) {
            mLlGetVipReadyStatus.performClick();
        } else if (mLlGetVipLoadingStatus.getVisibility() == VISIBLE) {
            mLlGetVipLoadingStatus.performClick();
        } else if (mLlGetVipRetryStatus.getVisibility() == VISIBLE) {
            mLlGetVipRetryStatus.performClick();
        }
    }

    public void setVideoText(String text) {
        mTvRewardVideoTime.setText(text);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the RewardAdManager singleton's reference to this view's listener when the view
        // leaves the window.
        RewardAdManager.INSTANCE.removeListener(adLoadListener);
    }
}
