/*
 * Shows a non-cancelable full-screen dialog reporting time just added: the added duration, and the
 * remaining connection time from ConnectTimeManager. showResult dismisses the dialog it opened
 * before, records the duration and video flag in both fields and arguments, and shows a new
 * instance. onViewCreated reads the arguments back, then binds views before content, since
 * bindContent writes to the views bindViews finds. An interstitial is loaded on open for
 * non-organic installs and may be shown when either button closes the dialog.
 */
package com.syvavia.net.dialog.time;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.syvavia.net.R;
import com.syvavia.net.common.adlib.InterstitialAds;
import com.syvavia.net.common.install.InstallAttributionHandler;
import com.syvavia.net.common.tool.TimeUtils;
import com.syvavia.net.dialog.base.BaseFullScreenDialogFragment;
import com.syvavia.net.helper.ConnectTimeManager;

public class TimeResultDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener {

    /**
     * The last dialog opened through showResult, so that the next call can dismiss it first. It is
     * cleared in onDestroy, so it never holds a destroyed fragment.
     */
    private static TimeResultDialogFragment currentDialog;
    private static final String ARG_ONCE_DURATION = "once_duration";
    private static final String ARG_IS_VIDEO = "is_video";
    private TextView durationText;
    private TextView confirmButton;
    private TextView messageText;
    /**
     * Cast to int before formatting, so values above Integer.MAX_VALUE wrap. These fields are also
     * kept in the arguments, so a recreated fragment restores them from there.
     */
    private long onceDuration;
    private boolean isVideo;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_result_add_time_fragment_layout, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The current field value is the fallback, so a missing key keeps what showResult set.
            onceDuration = args.getLong(ARG_ONCE_DURATION, onceDuration);
            isVideo = args.getBoolean(ARG_IS_VIDEO, isVideo);
        }
        bindViews();
        bindContent();
        Context context = getContext();
        // The interstitial on open is only loaded when attached to a context and the install is not
        // organic.
        if (context != null && !InstallAttributionHandler.INSTANCE.isOrganic()){
            InterstitialAds.INSTANCE.loadInterstitial(context, "ad_scene_add_time", false);
        }
    }

    private void bindContent() {
        confirmButton.setText(R.string.got_it);
        durationText.setText("+"+ TimeUtils.formatCeilMinutes((int)onceDuration));
        // Dividing by 1000 truncates: a remaining time of 90,500 becomes 90 before formatting.
        long remainingSeconds = ConnectTimeManager.getInstance().getRemainingTime()/1000L;
        String remainTime = TimeUtils.formatCeilMinutesLabel((int) remainingSeconds);
        // fromHtml lets markup in the string resource render, with remainTime filled in as its
        // format argument.
        messageText.setText(Html.fromHtml(getResources().getString(R.string.you_ve_got_min_of_time, remainTime)));
    }

    private void bindViews() {
        // getView is non-null here only because bindViews runs from onViewCreated; calling it
        // earlier would throw a NullPointerException.
        confirmButton = getView().findViewById(R.id.btnOpenPermission);
        durationText = getView().findViewById(R.id.txtDuration);
        messageText = getView().findViewById(R.id.txtMessage);
        confirmButton.setOnClickListener(this);
        getView().findViewById(R.id.btnClose).setOnClickListener(this);
    }

    /**
     * Replaces the previous dialog instead of stacking a second one, and returns the new fragment.
     */
    public static TimeResultDialogFragment showResult(FragmentManager fragmentManager, long onceDuration, boolean isVideo) {
        if (currentDialog != null) {
            currentDialog.dismiss();
            currentDialog = null;
        }
        currentDialog = new TimeResultDialogFragment();
        currentDialog.onceDuration = onceDuration;
        currentDialog.isVideo = isVideo;
        Bundle args = new Bundle();
        args.putLong(ARG_ONCE_DURATION, onceDuration);
        args.putBoolean(ARG_IS_VIDEO, isVideo);
        currentDialog.setArguments(args);
        currentDialog.show(fragmentManager, TimeResultDialogFragment.class.getSimpleName());
        // Set after show but still applied, since the fragment keeps the flag for the dialog it
        // creates; only the two buttons close it.
        currentDialog.setCancelable(false);
        return currentDialog;
    }

    @Override
    public void onDestroy() {
        // Only the instance still referenced clears it, so an older dialog destroyed after a newer
        // one opened leaves the newer reference in place.
        if (currentDialog == this) {
            currentDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnClose || id == R.id.btnOpenPermission) {
            dismiss();
            FragmentActivity activity = getActivity();
            // For non-video results the interstitial is shown whenever an activity is attached;
            // for video results only on non-organic installs.
            if (!isVideo) {
                if (activity != null) {
                    InterstitialAds.INSTANCE.showWithScene(activity, "ad_scene_plus_time");
                }
            } else {
                if (!InstallAttributionHandler.INSTANCE.isOrganic()) {
                    if (activity != null) {
                        InterstitialAds.INSTANCE.showWithScene(activity, "ad_scene_plus_time");
                    }
                }
            }
        }
    }
}
