package brarerex.net.sports.view;

import android.support.v7.widget.RecyclerView;

/**
 * Asks the list's LoadMoreListener for the next page once the last item is shown, while auto
 * loading is on and no load is running.
 */
class ScrollListener extends RecyclerView.OnScrollListener {
    private final LoadMoreRecyclerView view;

    ScrollListener(LoadMoreRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (view.loadMoreListener == null || !view.autoLoadMore || view.loadingMore || view.getAdapter() == null) {
            return;
        }
        int last = view.getLastVisiblePosition();
        if (last >= view.getAdapter().getItemCount() - 1) {
            // Marked as loading before the listener is called, so scrolls during the load return
            // at the check above.
            view.setLoadingMore(true);
            view.loadMorePosition = last;
            view.loadMoreListener.onLoadMore();
        }
    }
}
