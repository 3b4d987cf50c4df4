/*
 * Compares the arguments swapped, b before a, so Double.compare gives a falling price order;
 * prices 9.9 and 12.5 put the 12.5 item first.
 */
package brarerex.net.sports.fragment;

import java.util.Comparator;

import brarerex.net.sports.bean.Commod;

/**
 * Dearest first, by the user's price.
 */
class PriceDescComparator implements Comparator<Commod> {
    private final SearchResultFragment fragment;

    PriceDescComparator(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Commod a, Commod b) {
        return Double.compare(b.getCusprices(), a.getCusprices());
    }
}
