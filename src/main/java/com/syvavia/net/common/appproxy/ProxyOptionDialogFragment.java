/*
 * Bottom dialog that imports or exports the bypass list as plain text through the clipboard.
 * Import reads the first clip item and passes it to ProxyConfig.applyConfig. Its result arrives on
 * a pool thread and is relayed to the host through the listener given to setListener. Export
 * copies the output of ProxyConfig.exportConfig. Each action ends by dismissing the dialog, with a
 * short toast for import and export.
 */
package com.syvavia.net.common.appproxy;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.syvavia.net.common.ResourceIds;
import com.syvavia.net.common.widget.BaseDialogFragment;

public class ProxyOptionDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * True while an import is running, so repeated taps start only one import; cleared in both
     * result callbacks.
     */
    private boolean importing;

    private ProxyConfig.ProxyResultCallback listener;

    private void copyToClipboard(String text) {
        Context context = getActivity();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is only a description; the text is what readClipboard reads back.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Proxy Config", text));
    }

    private String readClipboard() {
        String content = "";
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service, the empty string goes to applyConfig, which reports
        // failure.
        if (clipboardManager == null) return content;

        if (clipboardManager.hasPrimaryClip()
                && clipboardManager.getPrimaryClip().getItemCount() > 0) {
            // String.valueOf turns a clip item with no text into the word null, which applyConfig
            // rejects because its first line is not true or false.
            content = String.valueOf(clipboardManager.getPrimaryClip().getItemAt(0).getText());
        }

        if (!TextUtils.isEmpty(content)) return content;

        return "";
    }

    private void readArguments() {
        getArguments();
    }

    private void bindButtons(View view) {
        view.findViewById(ResourceIds.IdRes.rl_proxy_option_cancel).setOnClickListener(this);
        view.findViewById(ResourceIds.IdRes.rl_proxy_option_import).setOnClickListener(this);
        view.findViewById(ResourceIds.IdRes.rl_proxy_option_output).setOnClickListener(this);
    }

    private void configureWindow() {
        // This needs the dialog's window, which exists once the dialog has been created, so it is
        // called from onActivityCreated.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Pins the dialog to the bottom edge at full width, only as tall as its content.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(layoutParams);
        }
    }

    /**
     * Must be set before an import finishes; a null listener is skipped.
     */
    public void setListener(ProxyConfig.ProxyResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        configureWindow();

        bindButtons(getView());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == ResourceIds.IdRes.rl_proxy_option_cancel) {
            dismiss();
        } else if (id == ResourceIds.IdRes.rl_proxy_option_import) {
            if (importing) return;

            importing = true;

            // The clipboard is read on the main thread before the import work moves to the pool.
            String config = readClipboard();
            // The callbacks run on a pool thread, so the UI work is posted to the activity thread;
            // once the fragment has lost its activity, only the host is told.
            ProxyConfig.applyConfig(getContext(), config, new ProxyConfig.ProxyResultCallback() {
                @Override
                public void onSuccess() {
                    // Reset on the pool thread before anything is posted, so a later tap can start
                    // a new import even if the activity is gone.
                    importing = false;

                    final Activity activity = getActivity();
                    if (activity == null) {
                        if (listener != null) listener.onSuccess();
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onSuccess();

                            Toast.makeText(activity, "Import Successful", Toast.LENGTH_SHORT).show();
                            // Dismissing comes after the host has been told and the toast is
                            // shown.
                            dismiss();
                        }
                    });
                }

                @Override
                public void onFailure() {
                    importing = false;

                    final Activity activity = getActivity();
                    if (activity == null) {
                        if (listener != null) listener.onSuccess();
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onSuccess();

                            Toast.makeText(activity, "Import Failed! Please Try Again.", Toast.LENGTH_SHORT).show();
                            dismiss();
                        }
                    });
                }
            });
        } else if (id == ResourceIds.IdRes.rl_proxy_option_output) {
            // Export text always starts with "true" (the stored apps bypass the VPN), then their lines or
            // "null".
            String config = ProxyConfig.exportConfig(getContext());
            copyToClipboard(config);
            Toast.makeText(getContext(), "copy success", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before the content view is added, so it is set
        // here before inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout draw its own shape.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return inflater.inflate(ResourceIds.LayoutRes.dialog_proxy_option, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
