package brarerex.net.sports.adapter;

import android.view.View;

/**
 * Told which account details row was tapped (DetailedAdapter.sharedHelper).
 */
interface DetailedAdapterHelper {
    void onItemClick(View view, int position);
}
