package brarerex.net.sports.view;

/**
 * Told by LoadMoreRecyclerView when its list has been scrolled to the end and the next page should
 * be loaded; the loader calls finishLoadMore when that page is in.
 */
public interface LoadMoreListener {
    /**
     * Load the next page here, then call finishLoadMore.
     */
    void onLoadMore();
}
