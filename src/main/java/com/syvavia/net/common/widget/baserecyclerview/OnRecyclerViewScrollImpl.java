/*
 * A scroll listener that records the last visible adapter position after each scroll, for linear,
 * grid or staggered layouts. It passes every onScrolled straight on. A state change is reported
 * only when the list is idle, has children, and its last visible position is within two of the
 * item count. The layout manager kind is detected once, on the first scroll, and cached for later
 * casts.
 */
package com.syvavia.net.common.widget.baserecyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class OnRecyclerViewScrollImpl extends RecyclerView.OnScrollListener {

	public enum LAYOUT_MANAGER_TYPE {
		LINEAR,
		GRID,
		STAGGERED_GRID
	}

	protected LAYOUT_MANAGER_TYPE layoutManagerType;

	/**
	 * Set only in onScrolled and starts at 0, so before any scroll a list of two or fewer items
	 * already meets the end test.
	 */
	private int lastVisiblePosition;

	/**
	 * Sized from the span count on first use and reused on every later scroll.
	 */
	private int[] staggeredPositions;

	/**
	 * 0 == RecyclerView.SCROLL_STATE_IDLE
	 */
	private int scrollState = 0;

	/**
	 * 滚动监听
	 */
	public interface ScrollListener {
		/**
		 * 滚动方法
		 *
		 * @param dx           Horizontal 滑动距离
		 * @param dy           Vertical 滑动距离
		 */
		void onScrolled(RecyclerView recyclerView, int dx, int dy);

		void onScrollStateChanged(RecyclerView recyclerView, int newState);
	}

	/**
	 * Expects a non-empty array and returns its largest entry, for example 9 from {7, 9, 8}.
	 */
	private int findMax(int[] lastPositions) {
		int max = lastPositions[0];
		for (int value : lastPositions) {
			if (value > max) {
				max = value;
			}
		}
		return max;
	}


	/**
	 * 实现滑动监听
	 */
	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		scrollState = newState;
		int visibleItemCount, totalItemCount;

		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		visibleItemCount = layoutManager.getChildCount();
		totalItemCount = layoutManager.getItemCount();

		// Example: with 20 items, lastVisiblePosition must be 18 or more while idle, and a list
		// with no children never reports.
		if (visibleItemCount > 0 && scrollState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition >= totalItemCount - 2) {
			if (listener != null) {
				listener.onScrollStateChanged(recyclerView, newState);
			}
		}
	}

	/**
	 * 监听Scroll滚动的实现
	 */
	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);

		// The listener is called before lastVisiblePosition is updated for this scroll.
		if (listener != null) {
			listener.onScrolled(recyclerView, dx, dy);
		}

		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

		// Detection runs once. Any layout manager other than the three handled kinds throws on the
		// first scroll.
		if (layoutManagerType == null) {
			if (layoutManager instanceof LinearLayoutManager) {
				layoutManagerType = LAYOUT_MANAGER_TYPE.LINEAR;
			} else if (layoutManager instanceof GridLayoutManager) {
				layoutManagerType = LAYOUT_MANAGER_TYPE.GRID;
			} else if (layoutManager instanceof StaggeredGridLayoutManager) {
				layoutManagerType = LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
			} else {
				throw new RuntimeException(
						"Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
			}
		}

		switch (layoutManagerType) {
			case LINEAR:
				lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
				break;
			case GRID:
				lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
				break;
			case STAGGERED_GRID:
				StaggeredGridLayoutManager mStaggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;

				if (staggeredPositions == null) {
					staggeredPositions = new int[mStaggeredGridLayoutManager
							.getSpanCount()];
				}
				// Each span fills its own slot, and the largest slot counts as the last visible
				// position.
				mStaggeredGridLayoutManager.findLastVisibleItemPositions(staggeredPositions);
				lastVisiblePosition = findMax(staggeredPositions);
				break;
		}
	}

	/**
	 * ScrollListener
	 */
	private ScrollListener listener;

	/**
	 * Passing null stops all forwarding from this helper.
	 */
	public void setListener(ScrollListener listener) {
		this.listener = listener;
	}
}
