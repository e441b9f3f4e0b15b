/*
 * Shows a full-screen progress dialog that counts from 0 to 100 percent over eight seconds, then
 * closes and runs a completion callback. The animator is built and started in onActivityCreated,
 * and its updates write into the text view found in onViewCreated. The cancel button stops it
 * early, closes the dialog and runs the same callback. stopAnimator is shared by cancel and
 * onDestroyView, so no listener fires after either has run.
 */
package com.syvavia.net.dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvavia.net.dialog.base.BaseFullScreenDialogFragment;
import com.syvavia.net.R;

/**
 * 智能连接前的进度界面
 */
public class PreSmartConnectDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener {
    private static PreSmartConnectDialogFragment instance;
    private TextView progressText;
    /**
     * Null before onActivityCreated and again after stopAnimator; stopAnimator checks for null, so
     * calling it twice is harmless.
     */
    private ValueAnimator animator;

    public PreSmartConnectDialogFragment() {

    }

    private Runnable completionCallback;

    /**
     * Should be set before the animation ends or cancel is pressed; both skip it when it is null,
     * as in a fragment that the system recreated.
     */
    public void setCompletionCallback(Runnable completionCallback) {
        this.completionCallback = completionCallback;
    }

    private View rootView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (null != dialog) {
            // Neither a touch outside nor the back key closes the dialog, so from the user's side
            // it ends only when the animation ends or cancel is pressed.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        // 进度条动画
        animator = ValueAnimator.ofInt(0, 100);
        // Runs 0 to 100 over 8000 ms with accelerate-decelerate easing, so the percentage moves
        // slowly near both ends and fastest in the middle. Example: at the four-second mark the
        // value is 50.
        animator.setDuration(8000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // 动画完成，关闭dialog并回调
                dismissAllowingStateLoss();
                if (completionCallback != null) completionCallback.run();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                // ofInt makes the animated value an Integer, so the text shows whole percents such
                // as 37%.
                progressText.setText(animation.getAnimatedValue().toString() + "%");
            }
        });
        animator.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                // Stopping first removes the listeners, so the cancel inside stopAnimator does not
                // also reach onAnimationEnd and run the callback a second time.
                stopAnimator();
                dismissAllowingStateLoss();
                if (completionCallback != null) completionCallback.run();
                break;
            default:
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
        rootView = inflater.inflate(com.syvavia.net.R.layout.dialog_pre_smart_connect, container);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Found here, before onActivityCreated starts the animator whose updates write into this
        // text view.
        progressText = view.findViewById(com.syvavia.net.R.id.progress_text);
        view.findViewById(R.id.cancel_button).setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // Stops the animation before the view is torn down, so no update writes to a destroyed
        // text view and the end listener cannot dismiss or call back afterwards.
        stopAnimator();
        super.onDestroyView();
    }

    private void stopAnimator() {
        if (animator != null) {
            // Listeners are removed before cancel because cancel notifies them, and onAnimationEnd
            // would then dismiss the dialog and run the callback.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }
}
