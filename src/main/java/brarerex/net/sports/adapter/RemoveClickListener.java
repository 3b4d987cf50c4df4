package brarerex.net.sports.adapter;

import android.view.View;

import java.util.ArrayList;

import brarerex.net.sports.db.dao.SearchRecordDao;
import brarerex.net.sports.db.greendao.SearchRecord;

/**
 * Clear of the search history tapped: every stored search word is removed.
 */
class RemoveClickListener implements View.OnClickListener {
    private final SearchAdapter adapter;

    RemoveClickListener(SearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Stored words go first; a fresh empty list then clears the rows shown.
        new SearchRecordDao().deleteAll();
        adapter.setData(new ArrayList<SearchRecord>());
    }
}
