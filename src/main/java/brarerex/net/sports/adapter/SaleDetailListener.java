package brarerex.net.sports.adapter;

import android.view.View;

/**
 * Told which sale row was tapped (SaleDetailAdapter.listener).
 */
interface SaleDetailListener {
    /**
     * position may be RecyclerView.NO_POSITION; view is the whole row.
     */
    void onItemClick(View view, int position);
}
