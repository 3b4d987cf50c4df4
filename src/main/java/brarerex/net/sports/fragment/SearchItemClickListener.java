package brarerex.net.sports.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * A history row tapped: its word goes into the search box and is searched again.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
    private final SearchFragment fragment;

    SearchItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The word is set first, so the search runs on it.
        fragment.mSearchEdt.setText(fragment.adapter.getItem(position).getCommodName());
        fragment.saveSearchRecord();
    }
}
