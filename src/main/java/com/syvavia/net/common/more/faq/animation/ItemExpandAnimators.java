/*
 * Builds height animators for RecyclerView items and for plain views. Each one records the current
 * measured height, then re-measures the view using its parent's width as the limit and an
 * unbounded height to get its natural content height, and animates between the two through
 * HeightAnimators. For items, RecyclableStateListener pins the holder while the animation runs. On
 * end, LayoutParamsRestorer sets match-parent width and wrap-content height, so later content
 * changes resize the view normally. Callers must change child visibility before calling, because
 * the target height is fixed when the animator is created.
 */
package com.syvavia.net.common.more.faq.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 具体创建动画的类，展开，折叠等
 */
public class ItemExpandAnimators {

    /**
     * 创建一个对视图扩展的动画
     * */
    public static Animator createItemExpandAnimator(RecyclerView.ViewHolder viewHolder) {
        // The parent is needed for its measured width; an item that is not attached throws instead
        // of animating.
        View parentView = (View) viewHolder.itemView.getParent();

        if (parentView == null) {
            throw new IllegalStateException("Cannot animate the activity_summary of a view that has no parent");
        }

        // Save original values
        final int originalHeight = viewHolder.itemView.getMeasuredHeight();

        // Measure off screen to identify value to animate to
        // 测量屏幕上的试图大小
        viewHolder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(parentView.getMeasuredWidth(),
                        View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // Example: an item drawn 120 px tall whose hidden child was just made visible may now
        // measure 300, giving an animation from 120 to 300.
        final int targetHeight = viewHolder.itemView.getMeasuredHeight();

        Animator heightAnimator = HeightAnimators.createHeightAnimator(viewHolder.itemView,originalHeight,targetHeight);
        // The recycle pin and the layout restore are separate listeners on the same height
        // animator.
        heightAnimator.addListener(new RecyclableStateListener(viewHolder));
        heightAnimator.addListener(new LayoutParamsRestorer(viewHolder.itemView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return heightAnimator;
    }


    /**
     * 创建一个对视图扩展的动画
     * */
    public static Animator createViewHeightAnimator(View view) {

        // Same measuring as for items, but there is no holder here, so nothing is pinned against
        // recycling.
        View parentView = (View) view.getParent();

        if (parentView == null) {
            throw new IllegalStateException("Cannot animate the activity_summary of a view that has no parent");
        }

        // Save original values
        final int originalHeight = view.getMeasuredHeight();

        // Measure off screen to identify value to animate to
        // 测量屏幕上的试图大小
        view.measure(
                View.MeasureSpec.makeMeasureSpec(parentView.getMeasuredWidth(),
                        View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        final int targetHeight = view.getMeasuredHeight();

        Animator heightAnimator = HeightAnimators.createHeightAnimator(view,originalHeight,targetHeight);
        heightAnimator.addListener(new LayoutParamsRestorer(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return heightAnimator;
    }

    /**
     * 使视图可被回收的监听类
     */
    public static class RecyclableStateListener extends AnimatorListenerAdapter {

        private final RecyclerView.ViewHolder holder;

        public RecyclableStateListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        /**
         * Together with onAnimationStart, this releases the recycle pin; RecyclerView counts
         * setIsRecyclable(false) calls, so each one must be paired with a true.
         */
        @Override
        public void onAnimationCancel(Animator animation) {
            // Inform recycler view that it can safely reuse contents
            holder.setIsRecyclable(true);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Inform recycler view that it can safely reuse contents
            holder.setIsRecyclable(true);
        }

        /**
         * Keeps RecyclerView from rebinding this holder to other data while its height is still
         * changing.
         */
        @Override
        public void onAnimationStart(Animator animation) {
            // Prevent recycler view from recycling this item until the animation has finished
            holder.setIsRecyclable(false);
        }
    }

    /**
     * 设置试图LayoutParams的变化监听类
     */
    public static class LayoutParamsRestorer extends AnimatorListenerAdapter {

        private final View view;
        private final int targetWidth;
        private final int targetHeight;

        public LayoutParamsRestorer(View view, int targetWidth, int targetHeight) {
            this.view = view;
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
        }

        /**
         * Replaces the fixed pixel height left by the last animation frame with the stored sizes;
         * createItemExpandAnimator and createViewHeightAnimator pass match-parent and
         * wrap-content.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            // Restore view state
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = targetWidth;
            lp.height = targetHeight;
            view.setLayoutParams(lp);
        }
    }
}
