/*
 * Orders commodities by getCusprices, lowest first, using Double.compare; for example, prices 12.5
 * and 9.9 put the 9.9 item first.
 */
package brarerex.net.sports.fragment;

import java.util.Comparator;

import brarerex.net.sports.bean.Commod;

/**
 * Cheapest first, by the user's price.
 */
class PriceAscComparator implements Comparator<Commod> {
    private final SearchResultFragment fragment;

    PriceAscComparator(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Commod a, Commod b) {
        return Double.compare(a.getCusprices(), b.getCusprices());
    }
}
