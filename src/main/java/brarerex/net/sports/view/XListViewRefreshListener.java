package brarerex.net.sports.view;

import android.view.View;
import android.widget.AbsListView;

/**
 * Scroll listener of an XListView: the list's scrolling, and onRefresh when the list is refreshed.
 */
public interface XListViewRefreshListener extends AbsListView.OnScrollListener {
    /**
     * Receives the refreshed view; scrolling arrives through AbsListView's listener.
     */
    void onRefresh(View view);
}
