/*
 * Builds the footer row in code and changes its look by state: setState shows the progress wheel
 * only for STATE_LOADING and picks the hint string for each of the three states, and XListView
 * creates the footer and calls setState.
 */
package brarerex.net.sports.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import brarerex.net.sports.R;

/**
 * Footer of an XListView: a progress wheel while loading and a hint (load more, loading, no more).
 */
public class XListViewFooter extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_NO_MORE = 1;
    public static final int STATE_LOADING = 2;

    public TextView hintView;
    private ProgressBar progressBar;

    public XListViewFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = getResources().getDimensionPixelSize(R.dimen.xlistview_footerPadding);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        // The wheel is sized from the padding dimension, twice the padding each way: a padding of
        // 10 px gives a 20 by 20 wheel.
        addView(progressBar, new LayoutParams(padding * 2, padding * 2));
        hintView = new TextView(context);
        hintView.setTextColor(getResources().getColor(R.color.gray));
        addView(hintView);
    }

    public void setState(int state) {
        progressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        // A value that is none of the three states hides the wheel but leaves the hint text as it
        // was.
        switch (state) {
            case STATE_NORMAL:
                hintView.setText(R.string.xlistview_loadMore);
                break;
            case STATE_NO_MORE:
                hintView.setText(R.string.xlistview_noMore);
                break;
            case STATE_LOADING:
                hintView.setText(R.string.xlistview_loading);
                break;
        }
    }
}
