/*
 * Shows one message in a centered dialog with a close control, opened by showResult with the
 * location chosen in RequestLocationDialog. The constructor stores the message both in a field and
 * in the fragment arguments under the key message. setupViews reads the arguments back when they
 * exist, so the text shown follows the arguments. onCreateView inflates the layout and clears the
 * window background before onActivityCreated fills the text and sizes the window.
 */
package com.syvavia.net.server.newlocation;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.syvavia.net.R;

public class RequestLocationResultDialog extends DialogFragment {

    /**
     * Resolves to tag_for_RequestLocationResultDialog and is passed to showNow.
     */
    public static final String TAG = "tag_for_" + RequestLocationResultDialog.class.getSimpleName();

    /**
     * Text to display; overwritten from the arguments in setupViews whenever arguments are set.
     */
    private String message;

    /**
     * The no-argument form is what the system uses when recreating the fragment; message then
     * comes only from the saved arguments.
     */
    public RequestLocationResultDialog() {
    }

    /**
     * The message is also kept in the arguments, so a fragment that the system recreates shows it
     * again.
     */
    public RequestLocationResultDialog(String message) {
        this.message = message;
        Bundle args = new Bundle();
        // The key must match the one read in setupViews, or the recreated dialog shows no text.
        args.putString("message", message);
        setArguments(args);
    }

    private void setupViews(View view) {
        TextView msgView = view.findViewById(R.id.location_request_result_message);
        // If arguments exist but lack the key, getString returns null and the TextView shows
        // nothing.
        if (getArguments() != null) message = getArguments().getString("message");
        msgView.setText(message);

        // Tapping the close view dismisses the dialog; because onCreate sets it cancelable, back
        // also closes it.
        view.findViewById(R.id.location_request_close_view)
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void configureWindow() {

        Window window = getDialog().getWindow();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams lp = window.getAttributes();

        // Centered, 80% of the screen width, height fits the content
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        lp.gravity = Gravity.CENTER;
        // Same width rule as the list dialog: on a 1080-pixel-wide display, 1080 * 8 / 10 = 864.
        lp.width = dm.widthPixels * 8 / 10;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
    }

    public static void showResult(FragmentManager fragmentManager, String message) {
        // The constructor packs the message into the arguments; showNow then attaches the fragment
        // before returning.
        RequestLocationResultDialog dialog = new RequestLocationResultDialog(message);
        dialog.showNow(fragmentManager, TAG);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View view = getView();
        // getView() is the view from onCreateView, so setupViews can find the message and close
        // views in it.
        setupViews(view);

        configureWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bd_dialog_new_request_result, container);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }
}
