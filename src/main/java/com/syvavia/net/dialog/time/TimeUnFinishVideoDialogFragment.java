/*
 * Shows a non-cancelable full-screen dialog that grants the video reward time configured by
 * AppCloudConfig on first creation and displays it. Its close button may show an interstitial
 * before dismissing, and its other button opens home through HomeLauncher for a video reward.
 * showUnfinished keeps at most one such dialog of its own at a time through a static reference.
 */
package com.syvavia.net.dialog.time;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.syvavia.net.HomeLauncher;
import com.syvavia.net.R;
import com.syvavia.net.common.adlib.InterstitialAds;
import com.syvavia.net.common.cloud.AppCloudConfig;
import com.syvavia.net.common.tool.TimeUtils;
import com.syvavia.net.dialog.base.BaseFullScreenDialogFragment;
import com.syvavia.net.helper.ConnectTimeManager;

public class TimeUnFinishVideoDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener {

    /**
     * Last dialog opened by showUnfinished; onDestroy clears it only while it still points to the
     * instance being destroyed.
     */
    private static TimeUnFinishVideoDialogFragment currentDialog;
    private TextView rewardText;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_un_finish_video_layout, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViews();
        // savedInstanceState is null only on first creation, which decides whether the reward is
        // added.
        bindReward(savedInstanceState == null);
        // Set here rather than in showUnfinished so a recreated fragment is also non-cancelable.
        setCancelable(false);
    }

    private void bindReward(boolean addReward) {
        // The configured reward in seconds is both shown and added.
        int rewardSeconds = AppCloudConfig.getInstance().getConfig().getVpnTimeVideo();
        rewardText.setText(String.format("+%s", TimeUtils.formatCeilMinutes(rewardSeconds)));
        // A recreated fragment binds again but adds nothing again.
        if (addReward) {
            ConnectTimeManager.getInstance().addRewardTime(rewardSeconds);
        }
    }

    private void bindViews() {
        rewardText = getView().findViewById(R.id.txtReward);
        getView().findViewById(R.id.btnClose).setOnClickListener(this);
        getView().findViewById(R.id.btnOpenPermission).setOnClickListener(this);
    }

    public static void showUnfinished(FragmentActivity fragmentActivity) {
        // The old reference is overwritten right after; the old dialog's onDestroy then sees a
        // different instance and leaves the new one alone.
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        currentDialog = new TimeUnFinishVideoDialogFragment();
        currentDialog.show(fragmentActivity.getSupportFragmentManager(), "");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnClose) {
            FragmentActivity activity = getActivity();
            // The interstitial is requested before dismiss, and skipped if the fragment is no
            // longer attached to an activity.
            if (activity != null) {
                InterstitialAds.INSTANCE.showWithScene(activity, "ad_scene_time_un_finish");
            }
            dismiss();
        } else if (id == R.id.btnOpenPermission) {
            HomeLauncher.openHomeForVideoReward(getActivity());
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (currentDialog == this) {
            currentDialog = null;
        }
    }

}
