/*
 * Shows a full-screen tip dialog with two buttons: one only closes it, and the other closes it and
 * then runs an optional confirm callback. showDialog keeps one static instance and shows it on
 * each call. The caller attaches the callback through setConfirmCallback on the returned object.
 */
package com.syvavia.net.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.syvavia.net.R;
import com.syvavia.net.dialog.base.BaseFullScreenDialogFragment;

/**
 * 尝试另一个VPN的提示窗口
 */
public class TryOtherVPNTipDialog extends BaseFullScreenDialogFragment implements View.OnClickListener {
    private static TryOtherVPNTipDialog instance;
    private View rootView;
    /**
     * Should be set before confirm is pressed; onClick skips it when it is null.
     */
    private Runnable confirmCallback = null;
    public TryOtherVPNTipDialog() {

    }

    private void bindButtons() {
        rootView.findViewById(R.id.alert_button).setOnClickListener(this);
        rootView.findViewById(R.id.alert_confirm_button).setOnClickListener(this);
    }

    private void prepareLayout() {

    }

    /**
     * The first call creates the instance and later calls reuse it, so a callback set on an
     * earlier call stays attached.
     */
    public static TryOtherVPNTipDialog showDialog(FragmentManager manager) {
        if (null == instance) {
            instance = new TryOtherVPNTipDialog();
        }
        instance.show(manager, TryOtherVPNTipDialog.class.getSimpleName());
        return instance;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        prepareLayout();
        // bindButtons needs rootView, which onCreateView has already set by this point in the
        // fragment lifecycle.
        bindButtons();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.alert_button) {
            dismissAllowingStateLoss();
        } else if(id == R.id.alert_confirm_button) {
            // The dialog is dismissed before the callback runs, so the callback starts with the
            // tip already closing.
            dismissAllowingStateLoss();
            if (confirmCallback != null) {
                confirmCallback.run();
            }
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
        // Both buttons bound in bindButtons are looked up in this inflated layout.
        rootView = inflater.inflate(R.layout.common_alert_dialog, container);
        return rootView;
    }

    public void setConfirmCallback(Runnable confirmCallback) {
        this.confirmCallback = confirmCallback;
    }
}
