package brarerex.net.sports.adapter;

import brarerex.net.sports.bean.Commod;

/**
 * Told which product row of a SearchResultAdapter was tapped.
 */
public interface SearchItemListener {
    /**
     * commod is taken from the adapter's list at the tapped position.
     */
    void onItemClick(Commod commod);
}
