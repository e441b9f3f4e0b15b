/*
 * A vertical RecyclerView that installs a LinearLayoutManager with fixed size when it is built.
 * Scroll events can pass through an OnRecyclerViewScrollImpl helper that is registered with this
 * view as its listener. This view then hands them to the caller's listener, delaying state changes
 * by 200 ms. scrollToPositionWithOffset smooth-scrolls a position to the top edge. When the target
 * is below the visible rows, a second listener re-runs it after the next scroll state change.
 * Detaching from the window drops the helper, and re-attaching builds it again.
 */
package com.syvavia.net.common.widget.baserecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.net.common.utils.HandlerUtils;

public class BaseRecyclerView extends RecyclerView implements OnRecyclerViewScrollImpl.ScrollListener {

	public BaseRecyclerView(Context context) {
		this(context, null);
	}

	public BaseRecyclerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private OnRecyclerViewScrollImpl scrollImpl;

	private OnRecyclerViewScrollImpl.ScrollListener scrollListener;

	/**
	 * Stays true after detach, so onAttachedToWindow knows to rebuild the helper.
	 */
	private boolean hasScrollListener;

	// 目标位置在可见范围之后时，滚动停止后需再次定位
	private boolean pendingScroll;

	/**
	 * The target saved when the requested position lies past the last visible row.
	 */
	private int pendingPosition;

	private RecyclerView.OnScrollListener pendingScrollListener;

	public BaseRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupLayoutManager();
	}

	private void setupLayoutManager() {
		// Tells RecyclerView that adapter content changes never alter this view's own size.
		this.setHasFixedSize(true);
		this.setLayoutManager(new LinearLayoutManager(getContext()));
	}

	// 设置滚动监听
	public BaseRecyclerView setScrollListener(OnRecyclerViewScrollImpl.ScrollListener listener) {
		this.scrollListener = listener;
		if (scrollImpl == null) {
			scrollImpl = new OnRecyclerViewScrollImpl();
		} else {
			// Taking the old registration off before adding it again keeps the helper registered
			// only once.
			removeOnScrollListener(scrollImpl);
		}
		addOnScrollListener(scrollImpl);
		// The helper reports to this view, not to the caller's listener, so events pass through
		// the two overrides below.
		scrollImpl.setListener(this);
		hasScrollListener = true;
		return this;
	}

	// 滚动到指定位置，使该项位于顶部
	public void scrollToPositionWithOffset(int position) {
		// The pending-scroll listener is added once, on the first call, and reused afterwards.
		if (pendingScrollListener == null) {
			pendingScrollListener = new RecyclerView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
					super.onScrollStateChanged(recyclerView, newState);
					// The flag is cleared before the nested call, so the retry runs once unless
					// the target is still out of range.
					if (pendingScroll) {
						pendingScroll = false;
						scrollToPositionWithOffset(pendingPosition);
					}
				}
			};
			addOnScrollListener(pendingScrollListener);
		}
		// The first and last attached children give the visible adapter range that the three cases
		// below are checked against.
		int firstItem = getChildAdapterPosition(getChildAt(0));
		int lastItem = getChildAdapterPosition(getChildAt(getChildCount() - 1));
		if (position < firstItem) {
			smoothScrollToPosition(position);
		} else if (position <= lastItem) {
			// Example: firstItem 10, lastItem 15, position 12 gives itemIndex 2, and scrolling by
			// that child's top moves it to the top edge.
			int itemIndex = position - firstItem;
			if (itemIndex < 0 || itemIndex >= getChildCount()) {
				return;
			}
			int top = getChildAt(itemIndex).getTop();
			smoothScrollBy(0, top);
		} else {
			// A plain smooth scroll only brings a lower target into view, so the position is saved
			// for the listener above to place it again.
			smoothScrollToPosition(position);
			pendingPosition = position;
			pendingScroll = true;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Only rebuilds the helper if setScrollListener was called and a detach has since cleared
		// it.
		if (hasScrollListener && scrollImpl == null) {
			setScrollListener(scrollListener);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// The helper is only taken off if a listener was set; re-attaching or a later
		// setScrollListener builds a new one.
		if (hasScrollListener) {
			// Nulling the helper makes the state-change override stop forwarding until the next
			// attach.
			removeOnScrollListener(scrollImpl);
			scrollImpl = null;
		}
		super.onDetachedFromWindow();
	}

	/**
	 * The helper only reaches here when the list is idle near its end. The event is then posted
	 * 200 ms later, and scrollListener is read when the delay ends, so a listener set in the
	 * meantime receives it.
	 */
	@Override
	public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
		if (scrollImpl != null) {
			HandlerUtils.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (scrollListener != null) {
						scrollListener.onScrollStateChanged(recyclerView, newState);
					}
				}
			}, 200);
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		// Scroll offsets go out at once, with no delay.
		if (scrollListener != null) {
			scrollListener.onScrolled(recyclerView, dx, dy);
		}
	}

}
