package brarerex.net.sports.fragment;

import android.view.View;

/**
 * Clears the sale search (all rows show again) and hides the keyboard.
 */
class ClearClickListener implements View.OnClickListener {
    private final SaleDetailFragment fragment;

    ClearClickListener(SaleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Emptying the text lets every row show again.
        fragment.mSearch.setText("");
        // Flag 0 hides the keyboard however it was opened.
        fragment.inputMethodManager.hideSoftInputFromWindow(fragment.mSearch.getWindowToken(), 0);
    }
}
