/*
 * Base for dialogs that cover the screen: onCreate sets a title-less style before any dialog is
 * built, and onStart, once the dialog and its window exist, stretches the window to the full
 * screen in both directions.
 */
package com.syvavia.net.dialog.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.syvavia.net.R;

/**
 * A dialog over the whole screen: no title and a transparent window above the dimmed screen, so
 * the subclass's layout places its own card.
 */
public class BaseFullScreenDialogFragment extends DialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is created, hence onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists once the dialog has been created.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
