/*
 * Dialog about the connection time left that offers extra time, through a video reward or the
 * normal grant, or a VIP purchase. showDialog keeps one static instance and replaces any earlier
 * one. onActivityCreated wires the buttons, the window layout, the hint text, an ad-load listener
 * and a RestTimeViewBinder countdown, and onResume and onStop then start and stop that countdown.
 * When an ad loads, the listener rewrites the offered-time label.
 */
package com.syvavia.net.helper;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.syvavia.net.HomeLauncher;
import com.syvavia.net.R;
import com.syvavia.net.common.AppContext;
import com.syvavia.net.common.adlib.AdEventListener;
import com.syvavia.net.common.adlib.RewardAdManager;
import com.syvavia.net.common.cloud.AppCloudConfig;
import com.syvavia.net.common.constants.AppConstants;
import com.syvavia.net.common.report.biz.PageSceneReporter;
import com.syvavia.net.common.tool.TimeUtils;
import com.syvavia.net.common.utils.FuncExtKt;
import com.syvavia.net.common.widget.BaseDialogFragment;
import com.syvavia.net.vip.PurchaseActivity;

/**
 * 首页时间到期提示
 */
public class TimeRemindDialogFragment extends BaseDialogFragment {

    /**
     * Holds the last dialog shown through showDialog so dismissInstance can close it from elsewhere. It
     * is replaced on each showDialog and is not cleared on dismiss.
     */
    private static TimeRemindDialogFragment instance;
    /**
     * Its tag holds a Boolean, set by refreshRemainTime, that records which offer the label shows;
     * onVipClicked reads it.
     */
    private TextView timeText;
    private View contentView;
    private LinearLayout vipLayout;
    private TextView vipHintText;
    private RestTimeViewBinder restTimeHelper;

    /**
     * Removes itself on the first load and then refreshes the label, so the offer can switch to
     * the video amount once an ad is ready.
     */
    private AdEventListener timeListener = new AdEventListener() {
        @Override
        public void onAdLoaded() {
            RewardAdManager.INSTANCE.removeListener(this);
            refreshRemainTime();
        }

        @Override
        public void onAdLoadFailed() {

        }

        @Override
        public void onAdLoadStarted() {

        }
    };

    /**
     * The instance field is left as it is; showDialog is what replaces it.
     */
    public static void dismissInstance() {
        if (instance == null) {
            return;
        }
        try {
            instance.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A ready ad selects the video time from remote config, otherwise the normal time is used. The
     * tag records which one was chosen so the button opens the matching Home flow.
     */
    private void refreshRemainTime() {
        var appCloudConfig = AppCloudConfig.getInstance();
        var remoteConfig = appCloudConfig.getConfig();
        if (RewardAdManager.INSTANCE.hasReadyAd()) {
            timeText.setText("+" + TimeUtils.formatCeilMinutesLabel(remoteConfig.getVpnTimeVideo()));
            timeText.setTag(true);
        } else {
            timeText.setText("+" + TimeUtils.formatCeilMinutesLabel(remoteConfig.getVpnTimeNormal()));
            timeText.setTag(false);
        }
    }

    /**
     * tv_close gets a listener here, but initViews runs later and replaces it, because a view
     * keeps only one click listener, so close ends up calling onDismissClicked. The purchase row
     * is visible only inside the allowed MCCs.
     */
    private void bindClickListeners() {
        vipLayout = getView().findViewById(R.id.ll_content_vip);
        getView().findViewById(R.id.tv_close).setOnClickListener(this::onCloseClicked);
        getView().findViewById(R.id.btn_goVip).setOnClickListener(this::onVipClicked);
        if (FuncExtKt.isInAllowedMcc(AppContext.context)) {
            vipLayout.setVisibility(View.VISIBLE);
        } else {
            vipLayout.setVisibility(View.GONE);
        }
        vipLayout.setOnClickListener(this::onPurchaseClicked);
    }

    private void initViews() {
        timeText = getView().findViewById(R.id.tv_msg_content);
        contentView = getView().findViewById(R.id.cv_root);
        vipHintText = getView().findViewById(R.id.tv_vip_hint);
        getView().findViewById(R.id.tv_close).setOnClickListener(this::onDismissClicked);
        var hintTime = getView().<TextView>findViewById(R.id.tv_hint_msg);
        // Truncated to whole seconds before formatting.
        int leftSeconds = (int) (ConnectTimeManager.getInstance().getRemainingTime() / 1000L);
        String time = TimeUtils.formatCeilMinutesLabel(leftSeconds);
        // More than one hour left selects one hint string; otherwise the other hint is filled with
        // the formatted remaining time.
        if (ConnectTimeManager.getInstance().getRemainingTime() > AppConstants.ONE_HOUR_MS) {
            hintTime.setText(getResources().getString(R.string.vip_hint_free_time_ended));
        } else {
            hintTime.setText(getResources().getString(R.string.vp_time_less_hint, time));
        }
        refreshRemainTime();
        // The listener is removed by dismiss(), by the close button, or by the listener itself after the first load.
        // dismissAllowingStateLoss does not go through the dismiss override.
        RewardAdManager.INSTANCE.addListener(timeListener);
    }

    private void bindRestTimeView() {
        // Uses the dialog's own colors and needs vipHintText, which initViews has already found.
        restTimeHelper = new RestTimeViewBinder(R.color.vip_hint_dialog_connected_color, R.color.vip_hint_dialog_time_out);
        restTimeHelper.bind(getActivity(), vipHintText);
    }

    /**
     * 设置弹窗的窗口属性。
     * 设置弹窗的布局参数，包括宽度为全屏，高度为根据内容自适应。
     * 设置弹窗的位置属性，使其居中并向上偏移100像素。
     */
    private void configureDialogWindow() {
        if (getDialog() != null) {
            var window = getDialog().getWindow();
            if (window != null) {
                var layoutParams = window.getAttributes();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.y = -100;
                window.setAttributes(layoutParams);
            }
        }
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    private void onVipClicked(View v) {
        // The guide start is reported before Home is opened, and the dialog closes afterwards.
        PageSceneReporter.reportGuideStart(getContext());
        // The branch follows the label chosen in refreshRemainTime: true runs Home's video-reward
        // button and false asks Home for the normal time.
        if ((Boolean) timeText.getTag()) {
            HomeLauncher.openHomeForVideoReward(getActivity());
        } else {
            HomeLauncher.openHomeForNormalTime(getActivity());
        }
        dismiss();
    }

    private void onPurchaseClicked(View v) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PurchaseActivity.Companion.start(activity);
        }
        dismiss();
    }

    private void onDismissClicked(View v) {
        dismissAllowingStateLoss();
        RewardAdManager.INSTANCE.removeListener(timeListener);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window feature is requested here, before the dialog sets its content view, which
        // Android requires. The ad load started here is what can later trigger timeListener.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        RewardAdManager.INSTANCE.loadAds(getActivity(), true);
        return inflater.inflate(R.layout.fragment_checktime_hint, container);
    }

    /**
     * Closing any earlier dialog first keeps at most one of these dialogs opened through this
     * method.
     */
    public static void showDialog(FragmentManager fragmentManager) {
        if (instance != null) {
            // The earlier dialog may have gone with its screen (dismiss then throws): dismissInstance guards it.
            dismissInstance();
            instance = null;
        }
        instance = new TimeRemindDialogFragment();
        instance.show(fragmentManager, TimeRemindDialogFragment.class.getSimpleName());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The listener is removed after super.dismiss, covering every path that goes through this
        // override.
        RewardAdManager.INSTANCE.removeListener(timeListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Order matters: initViews must run after bindClickListeners so that its close listener
        // wins, and bindRestTimeView needs vipHintText, which initViews finds.
        super.onActivityCreated(savedInstanceState);

        // 绑定点击事件监听器
        bindClickListeners();

        // 配置弹窗的窗口属性，以适应不同的显示需求
        configureDialogWindow();

        // 初始化界面元素，包括剩余时间文本和提示消息文本
        initViews();

        // 绑定剩余时间的显示
        bindRestTimeView();

        PageSceneReporter.reportHomeRefresh(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // restTimeHelper already exists here, since onActivityCreated runs before onResume.
        restTimeHelper.resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the countdown on vipHintText while the dialog is not visible.
        restTimeHelper.pause();
    }
}
