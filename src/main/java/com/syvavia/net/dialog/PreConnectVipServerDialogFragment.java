/*
 * Shows a full-screen dialog that offers a reward ad before connecting. When its activity is
 * created, it starts an ad load and wires two buttons. Cancel closes the dialog. Confirm either
 * shows a ready ad, whose reward result storeFlag writes to HomeLauncher, or requests another load
 * and shows a try-later toast. onCreateView must run before onActivityCreated, because every view
 * lookup goes through the rootView it stores.
 */
package com.syvavia.net.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ToastUtils;
import com.syvavia.net.R;
import com.syvavia.net.common.adlib.RewardAdManager;
import com.syvavia.net.dialog.base.BaseFullScreenDialogFragment;
import com.syvavia.net.HomeLauncher;

import kotlin.Unit;

/**
 * 连接服务器前的广告界面
 */
public class PreConnectVipServerDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener {
    /**
     * Assigned in bindViews and read in bindClickListeners, so bindViews has to run first.
     */
    private View confirmButton;

    public PreConnectVipServerDialogFragment() {

    }

    /**
     * Shows the dialog under its simple class name as the tag and returns it to the caller. If
     * one is already shown under that tag, it is returned instead.
     */
    public static PreConnectVipServerDialogFragment showDialog(FragmentManager manager) {
        String tag = PreConnectVipServerDialogFragment.class.getSimpleName();
        Fragment existing = manager.findFragmentByTag(tag);
        if (existing instanceof PreConnectVipServerDialogFragment) {
            return (PreConnectVipServerDialogFragment) existing;
        }
        PreConnectVipServerDialogFragment dialog = new PreConnectVipServerDialogFragment();
        dialog.show(manager, tag);
        return dialog;
    }

    private View rootView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Context context = getContext();
        if (context != null) {
            // Starts an ad load as soon as the dialog opens. With no context the load is skipped,
            // and confirm then requests one when it finds no ad ready.
            RewardAdManager.INSTANCE.loadAds(context, true);
        }
        bindViews();
        bindClickListeners();
    }

    private void bindClickListeners() {
        rootView.findViewById(R.id.cancel_button).setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void bindViews() {
        confirmButton = rootView.findViewById(R.id.confirm_button);
        TextView tv = rootView.findViewById(R.id.ad_tip);
        // The string resource is parsed as HTML, so markup inside it shows as styled text rather
        // than as literal tags.
        tv.setText(Html.fromHtml(getString(R.string.vip_ad_rearward_tip)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.confirm_button:
                FragmentActivity activity = getActivity();
                // A fragment that is no longer attached has no activity to show an ad in, so the
                // click does nothing.
                if (activity == null) {
                    return;
                }
                RewardAdManager rewardAds = RewardAdManager.INSTANCE;
                if (rewardAds.hasReadyAd()) {
                    // showAd receives storeFlag as its result callback. The flag on the next line
                    // is set right after this call, whether or not a reward is earned later.
                    rewardAds.showAd(activity, PreConnectVipServerDialogFragment::storeFlag);
                    HomeLauncher.adShownFlag = true;
                } else {
                    // No ad is ready, so a new load is requested and the dialog stays open,
                    // letting confirm be pressed again.
                    rewardAds.loadAds(activity, true);
                    ToastUtils.showShort(R.string.vip_try_later_toast_text);
                }
                break;
        }
    }

    /**
     * Passes whether the reward was earned on to HomeLauncher.vipRewardEarned. It returns null
     * because a Kotlin Unit callback only needs a value to return.
     */
    private static Unit storeFlag(Boolean rewardEarned) {
        HomeLauncher.vipRewardEarned = rewardEarned;
        return null;
    }

    private Context appContext;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Only the first inflater's context is kept; later view creations leave the field
        // unchanged.
        if (null == appContext) {
            appContext = inflater.getContext();
        }
        // The stored rootView is what bindViews and bindClickListeners search for their buttons
        // and text view.
        rootView = inflater.inflate(R.layout.dialog_pre_connect_vip_server, container);
        return rootView;
    }
}
