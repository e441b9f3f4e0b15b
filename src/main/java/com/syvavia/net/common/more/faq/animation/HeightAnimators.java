/*
 * Animates a view's height by running an integer ValueAnimator from start to end and writing each
 * frame's value into the view's layout params height. Re-setting the params makes the view lay out
 * again at the new height on every frame.
 */
package com.syvavia.net.common.more.faq.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 根据view的高度做动画
 */
public class HeightAnimators {

    /**
     * 创建view的高度变化动画
     */
    public static Animator createHeightAnimator(View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new HeightUpdateListener(view));
        return animator;
    }

    /**
     * 设置view高度的变化监听
     */
    public static class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private final View viewParam;

        public HeightUpdateListener(View view) {
            viewParam = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            ViewGroup.LayoutParams lp = viewParam.getLayoutParams();
            // ofInt produces boxed Integer values, so this cast unboxes the current frame's
            // height.
            lp.height = (int) animation.getAnimatedValue();
            viewParam.setLayoutParams(lp);
        }
    }
}
