/*
 * Treats either the IME search action or an Enter key-down as a search and calls the fragment's
 * saveSearchRecord, returning true to mark the action handled.
 */
package brarerex.net.sports.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's search action in the search box searches, as the search button does.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private final SearchFragment fragment;

    SearchEditorActionListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null for IME actions without a key, so it is checked first; Enter's key-up is
        // not matched, so one press searches once.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            fragment.saveSearchRecord();
            return true;
        }
        // Other actions return false, so the default handling runs.
        return false;
    }
}
