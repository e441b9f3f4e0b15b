/*
 * Shows a full-screen dialog for reaching a VIP server through a reward ad or a purchase. If an ad
 * is ready, confirm runs the success callback at once. Otherwise it shows a progress view and
 * ticks once a second through scheduleRetry and incrementPollCount; after six ticks it shows the
 * done state and checks for an ad one last time. Cancel closes the dialog, the purchase button
 * opens the purchase screen, and a true VIP state from VipManager closes it automatically.
 */
package com.syvavia.net.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.syvavia.net.R;
import com.syvavia.net.common.adlib.RewardAdManager;
import com.syvavia.net.common.vip.VipManager;
import com.syvavia.net.dialog.base.BaseFullScreenDialogFragment;
import com.syvavia.net.vip.PurchaseActivity;

/**
 * VIP服务器广告
 */
public class VipServerDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener {
    private static VipServerDialogFragment instance;

    public VipServerDialogFragment() {

    }

    /**
     * Counts the one-second ticks before the final check. Example: with the count reset to 0,
     * ticks raise it to 1 through 6, and the check runs on the sixth tick, about six seconds after
     * confirm.
     */
    private static final int MAX_ATTEMPTS = 6;

    private Runnable successCallback;
    /**
     * Reset to 0 on each confirm press that finds no ad. Confirm is disabled while waiting, so
     * only one wait runs at a time.
     */
    private int pollCount;
    private View progressView;
    private View rootView;
    private View doneView;
    private View confirmButton;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * fragment, and the delayed ticks run on that thread.
     */
    private final Handler handler = new Handler();

    public void setSuccessCallback(Runnable successCallback) {
        this.successCallback = successCallback;
    }

    /**
     * When the limit is reached it does the final check. Otherwise it posts incrementPollCount one
     * second later, which schedules the next retry, so the wait ends after MAX_ATTEMPTS seconds.
     */
    private void scheduleRetry() {
        if (pollCount >= MAX_ATTEMPTS) {
            finishIfAdReady();
        } else {
            handler.postDelayed(this::incrementPollCount, 1000L);
        }
    }

    private void finishIfAdReady() {
        // The done state is shown before the check, so confirm is enabled again when no ad is
        // ready and the toast appears.
        showDoneState();
        RewardAdManager adManager = RewardAdManager.INSTANCE;
        if (adManager.hasReadyAd()) {
            dismissAllowingStateLoss();
            if (successCallback != null) {
                successCallback.run();
            }
        } else {
            ToastUtils.showShort(getString(R.string.vip_try_later_toast_text));
        }
    }

    /* View helpers */
    private void showDoneState() {
        confirmButton.setEnabled(true);
        progressView.setVisibility(View.GONE);
        doneView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (null != dialog) {
            // Only outside touches are blocked here; setCancelable is not changed.
            dialog.setCanceledOnTouchOutside(false);

        }
        // 绑定视图、事件Bind View, Events
        bindViews();
        bindListeners();
    }

    private void bindListeners() {
        rootView.findViewById(R.id.cancel_button).setOnClickListener(this);
        rootView.findViewById(R.id.vip_purchase_button).setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // The observer is tied to this fragment's lifecycle, so a value the state already holds
        // can reach handleVipStatus as soon as the fragment is started, closing the dialog for a
        // VIP user.
        VipManager.INSTANCE.getVipStateLiveData()
                .observe(this, this::handleVipStatus);
    }

    private void bindViews() {
        confirmButton = rootView.findViewById(R.id.confirm_button);
        TextView tv = rootView.findViewById(R.id.ad_tip);
        tv.setText(Html.fromHtml(getString(R.string.vip_ad_rearward_tip)));
        progressView = rootView.findViewById(R.id.progress_view);

        doneView = rootView.findViewById(R.id.finish_view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_button:
                dismissAllowingStateLoss();
                break;
            case R.id.vip_purchase_button:
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    PurchaseActivity.Companion.start(activity);
                }
                break;
            case R.id.confirm_button:
                // Without an activity the press is ignored and no wait starts.
                if (getActivity() == null) {
                    return;
                }
                RewardAdManager enhancer = RewardAdManager.INSTANCE;
                if (enhancer.hasReadyAd()) {
                    dismissAllowingStateLoss();
                    if (successCallback != null) {
                        successCallback.run();
                    }
                } else {
                    // The waiting state disables confirm first; the count then restarts at 0, so
                    // each wait lasts the full six ticks.
                    showWaitingState();
                    pollCount = 0;
                    scheduleRetry();
                }
                break;
        }
    }

    private Context appContext;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (null == appContext) {
            appContext = inflater.getContext();
        }
        rootView = inflater.inflate(R.layout.dialog_vip_server, container);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // A wait still under way ends with the dialog, which is gone before its final check.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /* Logic helpers */
    private void incrementPollCount() {
        // Each tick raises the count before scheduleRetry compares it with MAX_ATTEMPTS, so the
        // comparison sees the new value.
        pollCount++;
        scheduleRetry();
    }

    private void handleVipStatus(Boolean vip) {
        // Only true closes the dialog; false leaves it as it is.
        if (vip) dismissAllowingStateLoss();
    }

    private void showWaitingState() {
        // Disabling confirm keeps a second press from restarting the count while a wait is under
        // way.
        confirmButton.setEnabled(false);
        progressView.setVisibility(View.VISIBLE);
        doneView.setVisibility(View.GONE);
    }

}
