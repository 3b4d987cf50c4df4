/*
 * Extends a swipe-menu RecyclerView with load-more support. Every constructor registers a
 * ScrollListener bound to this view, and setAdapter wraps the caller's adapter in a
 * LoadMoreAdapter that also receives this view. The view holds the state those helpers share:
 * autoLoadMore, loadingMore, loadMorePosition and the listener. finishLoadMore ends a load by
 * storing whether more data remains, refreshing the item at loadMorePosition and clearing
 * loadingMore.
 */
package brarerex.net.sports.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;

import com.tubb.smrv.SwipeMenuRecyclerView;

public class LoadMoreRecyclerView extends SwipeMenuRecyclerView {

	LoadMoreAdapter adapter;
	boolean autoLoadMore=false;
	int loadMorePosition;
	LoadMoreListener loadMoreListener;
	boolean loadingMore;

	public LoadMoreRecyclerView(Context context) {
		super(context);
		initScrollListener();
	}

	public LoadMoreRecyclerView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initScrollListener();

	}

	public LoadMoreRecyclerView(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
		initScrollListener();

	}

	/**
	 * Returns the largest entry; an empty array yields Integer.MIN_VALUE.
	 */
	private int maxValue(final int[] array) {
		int max = Integer.MIN_VALUE;
		for (final int number : array) {
			max = Math.max(max, number);
		}
		return max;
	}

	/**
	 * Asks the current layout manager for the last visible adapter position. Any other manager
	 * type falls back to the last item index, so 10 items give 9.
	 */
	final int getLastVisiblePosition() {
		if (getLayoutManager() instanceof LinearLayoutManager) {
			return ((LinearLayoutManager) getLayoutManager())
					.findLastVisibleItemPosition();
		}
		if (getLayoutManager() instanceof GridLayoutManager) {
			return ((GridLayoutManager) getLayoutManager())
					.findLastVisibleItemPosition();
		}
		if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
			// Staggered grids report one last position per span, so the deepest span wins: spans
			// ending at 7 and 9 give 9.
			final StaggeredGridLayoutManager staggeredGridManager = (StaggeredGridLayoutManager) getLayoutManager();
			final int[] positions = staggeredGridManager
					.findLastVisibleItemPositions(new int[staggeredGridManager.getSpanCount()]);
			return maxValue(positions);
		}
		return getLayoutManager().getItemCount() - 1;
	}

	private void initScrollListener() {

		super.addOnScrollListener(new ScrollListener(this));
	}

	// when loadmore completed
	public void finishLoadMore(final boolean more) {
		setAutoLoadMoreEnable(more);
		if (getAdapter() != null) {
			// Redraws only the row at loadMorePosition rather than the whole list.
			getAdapter().notifyItemChanged(loadMorePosition);
		}
		loadingMore = false;
	}

	@Override
	public void setAdapter(final Adapter adapter) {
		// A null adapter detaches the previous wrapper.
		this.adapter = null;
		if (adapter != null) {

			this.adapter = new LoadMoreAdapter(this, adapter);
		}
		// Passing true to swapAdapter removes and recycles the views held for the old adapter
		// before the new wrapper takes over.
		super.swapAdapter(this.adapter, true);
	}

	public void setAutoLoadMoreEnable(final boolean autoLoadMore) {
		this.autoLoadMore = autoLoadMore;
		Log.e("mAutoLoadMore", String.valueOf(this.autoLoadMore));
		System.out.println("mAutoLoadMore-------------->" + this.autoLoadMore);
	}

	public void setLoadMoreListener(final LoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	public void setLoadingMore(final boolean loadingMore) {
		this.loadingMore = loadingMore;
	}

	private float lastX = 0;
	private float lastY = 0;

}
