package brarerex.net.sports.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView with a footer that loads the next page: setPullLoadEnable turns loading on or off and
 * sets the footer's state; startLoadMore shows it loading, turns loading off until the next
 * setPullLoadEnable and tells the load listener.
 */
public class XListView extends ListView {
    public XListViewFooter footerView;
    public boolean pullLoadEnabled;
    private XListViewLoadListener loadListener;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footerView = new XListViewFooter(context);
        footerView.setState(XListViewFooter.STATE_NORMAL);
        // Added as not selectable and with no data, starting in the load more state.
        addFooterView(footerView, null, false);
    }

    public void setXListViewListener(XListViewLoadListener listener) {
        loadListener = listener;
    }

    /**
     * @param enable whether the end of the list loads the next page
     * @param state  the footer's state: 0 load more, 1 no more
     */
    public void setPullLoadEnable(boolean enable, int state) {
        // The state goes to the footer as is; see the STATE values in XListViewFooter.
        pullLoadEnabled = enable;
        footerView.setState(state);
    }

    public void startLoadMore() {
        pullLoadEnabled = false;
        // The footer shows loading before the listener runs.
        footerView.setState(XListViewFooter.STATE_LOADING);
        if (loadListener != null) {
            loadListener.onLoadMore();
        }
    }
}
