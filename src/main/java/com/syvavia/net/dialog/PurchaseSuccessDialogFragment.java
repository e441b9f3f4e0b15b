/*
 * Shows a full-screen success dialog whose two buttons both close it and finish the host activity.
 * The static showDialog creates one instance on its first call and shows that same object on every
 * later call. onCreateView stores the inflated root, and onActivityCreated then uses it to bind
 * the buttons.
 */
package com.syvavia.net.dialog;

import android.app.Activity;
import android.app.Dialog;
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

public class PurchaseSuccessDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener {
    private Context appContext;
    /**
     * Set by the first showDialog call and never cleared in this class.
     */
    private static PurchaseSuccessDialogFragment instance;
    private View rootView;

    public PurchaseSuccessDialogFragment() {

    }

    public static PurchaseSuccessDialogFragment showDialog(FragmentManager manager) {
        if (null == instance) {
            instance = new PurchaseSuccessDialogFragment();
        }
        instance.show(manager, PurchaseSuccessDialogFragment.class.getSimpleName());
        return instance;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (null != dialog) {
            // The back key can close the dialog, but a touch outside cannot. Closing by back does
            // not finish the activity, since only the button handler does that.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
        }
        prepareLayout();
        bindButtons();
    }

    private void prepareLayout() {

    }

    private void bindButtons() {
        rootView.findViewById(R.id.cancel_button).setOnClickListener(this);
        rootView.findViewById(R.id.confirm_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons lead to the same result: the dialog closes, then the activity finishes if
        // the fragment is still attached.
        if(id == R.id.cancel_button || id == R.id.confirm_button) {
            dismissAllowingStateLoss();
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (null == appContext) {
            appContext = inflater.getContext();
        }
        // The stored root is what bindButtons searches for both buttons.
        rootView = inflater.inflate(R.layout.dialog_purchase_success, container);
        return rootView;
    }
}
