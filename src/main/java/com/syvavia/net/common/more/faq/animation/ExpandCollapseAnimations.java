/*
 * Runs an accordion-style expand and collapse for RecyclerView items, where at most one adapter
 * position is open at a time, tracked by ExpandHelper. bind applies the stored state without
 * animation whenever a holder is bound. toggle changes the state with animation and also collapses
 * the previously open holder if it is still laid out. expand and collapse first set the visibility
 * of the holder's animated view, then animate the whole item's height over 300 ms using
 * ItemExpandAnimators. expand additionally fades the view in once the height change ends, and the
 * callback receives true after an expand and false after a collapse.
 */
package com.syvavia.net.common.more.faq.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 执行展开或折叠试图的操作类
 */
public class ExpandCollapseAnimations {

    /**
     * 折叠当前的view
     */
    public static void collapse(final RecyclerView.ViewHolder viewHolder,
                                final View view,
                                final boolean animate,
                                final AnimationCallback callback){
        // The view is hidden before the animator is built, because the animator re-measures the
        // item at creation time; the target height therefore excludes the view, and the item
        // shrinks from its current height to that smaller one.
        if (animate) {
            view.setVisibility(View.GONE);
            Animator animator = ItemExpandAnimators.createItemExpandAnimator(viewHolder);
            animator.addListener(new AnimatorListenerAdapter() {

                // Cancel and end both leave the view gone with alpha 0, so the next expand's fade
                // starts from fully transparent, and both report a collapse (false) to the
                // callback.
                @Override
                public void onAnimationCancel(Animator animation) {
                    // Restore item state.
                    view.setVisibility(View.GONE);
                    view.setAlpha(0);

                    if (callback != null) {
                        callback.onAnimationFinished(viewHolder,false);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Restore item state.
                    view.setVisibility(View.GONE);
                    view.setAlpha(0);

                    if (callback != null) {
                        callback.onAnimationFinished(viewHolder,false);
                    }
                }
            });
            animator.setDuration(300);
            animator.start();
        } else {
            // Without animation the final state is applied at once; bind uses this path, so
            // rebinding a recycled holder never starts an animator.
            view.setVisibility(View.GONE);
            view.setAlpha(0);
        }
    }


    /**
     * 展开当前的view
     */
    public static void expand(final RecyclerView.ViewHolder viewHolder,
                              final View view,
                              final boolean animate,
                              final AnimationCallback callback) {
        // A null animated view makes expand do nothing at all, including not calling the callback.
        if (view == null) return;

        if (animate) {
            // Made visible before measuring so the target height includes it; its alpha stays
            // where collapse left it (0), so it is invisible until the fade below runs.
            view.setVisibility(View.VISIBLE);
            Animator animator = ItemExpandAnimators.createItemExpandAnimator(viewHolder);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The fade to alpha 1 starts only after the height animation ends, and its own
                    // RecyclableStateListener keeps the holder from being recycled while it fades;
                    // the callback fires as soon as the fade starts, not when it finishes.
                    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1);
                    alphaAnimator.addListener(new ItemExpandAnimators.RecyclableStateListener(viewHolder));
                    alphaAnimator.start();

                    if (callback != null) {
                        callback.onAnimationFinished(viewHolder,true);
                    }
                }
            });
            animator.setDuration(300);
            animator.start();
        } else {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(1);
        }
    }

    /**
     * 动画执行完成的接口
     */
    public interface AnimationCallback<VH extends RecyclerView.ViewHolder & AnimatedItem> {
        // 从折叠到展开，expand true，从展开到折叠， false。
        void onAnimationFinished(VH viewHolder, boolean expand);
    }

    /**
     * 需要展开或折叠的对象
     */
    public interface AnimatedItem {
        // 需要做动画的视图对象
        View getAnimatedView();
    }

    /**
     * 控制试图展开或折叠的帮助类
     */
    public static class ExpandHelper<VH extends RecyclerView.ViewHolder & AnimatedItem>{

        /**
         * -1 means no item is expanded; because only one position is stored, opening another item
         * implicitly closes the previous one.
         */
        private int expandedPosition = -1; // 刚开始是折叠的

        /**
         * 根据位置绑定展开或折叠的状态
         */
        public void bind(VH viewHolder, int position){
            // Example: with expandedPosition 3, the holder bound at position 3 is shown expanded
            // and holders at every other position are collapsed, so a recycled holder never keeps
            // the open state of its previous position.
            if ( expandedPosition == position ) {
                // 当前是选中的状态，那么就是展开状态
                ExpandCollapseAnimations.expand(viewHolder,viewHolder.getAnimatedView(),false,null);
            } else {
                // 当前是折叠的状态
                ExpandCollapseAnimations.collapse(viewHolder,viewHolder.getAnimatedView(),false,null);
            }
        }

        /**
         * 当前是否展开的状态
         */
        public boolean isExpanded(VH viewHolder) {
            return expandedPosition == viewHolder.getPosition();
        }

        /**
         * 展开或折叠
         */
        public void toggle(VH viewHolder,AnimationCallback callback) {
            // Tapping the open item collapses it and clears the state to -1.
            if ( expandedPosition == viewHolder.getPosition() ) {
                expandedPosition = -1;
                ExpandCollapseAnimations.collapse(viewHolder,viewHolder.getAnimatedView(),true,callback);
            } else {
                // Example: position 2 is open and the user taps 5, so 5 becomes the expanded
                // position and expands; the holder at 2 is collapsed only if it is still found,
                // otherwise bind collapses it when it is next bound.
                int oldPosition = expandedPosition;
                expandedPosition = viewHolder.getPosition();
                ExpandCollapseAnimations.expand(viewHolder,viewHolder.getAnimatedView(),true,callback);
                // Assumes the item view is attached directly to a RecyclerView; the cast fails
                // otherwise.
                RecyclerView parent = (RecyclerView) viewHolder.itemView.getParent();
                RecyclerView.ViewHolder old = parent.findViewHolderForAdapterPosition(oldPosition);
                if (old != null) {
                    // The old holder is cast to AnimatedItem, and the same callback also receives
                    // false for this collapse.
                    ExpandCollapseAnimations.collapse(old,((AnimatedItem) old).getAnimatedView(),true,callback);
                }
            }
        }
    }
}
