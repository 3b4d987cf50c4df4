package brarerex.net.sports.view;

/**
 * Told by an XListView when its footer starts loading the next page.
 */
public interface XListViewLoadListener {
    /**
     * Called once for each startLoadMore, after the footer shows loading.
     */
    void onLoadMore();
}
