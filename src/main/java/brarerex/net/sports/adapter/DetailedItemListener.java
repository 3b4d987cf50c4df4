package brarerex.net.sports.adapter;

import android.view.View;

/**
 * Told which account details row was tapped (DetailedAdapter.itemListener).
 */
interface DetailedItemListener {
    /**
     * position may be RecyclerView.NO_POSITION; view is the whole row.
     */
    void onItemClick(View view, int position);
}
