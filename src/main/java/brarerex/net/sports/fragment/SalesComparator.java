/*
 * Sorts commodities by getSales, highest first, by comparing b before a; sales of 3 and 40 put the
 * 40 item first.
 */
package brarerex.net.sports.fragment;

import java.util.Comparator;

import brarerex.net.sports.bean.Commod;

/**
 * Best selling first.
 */
class SalesComparator implements Comparator<Commod> {
    private final SearchResultFragment fragment;

    SalesComparator(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Commod a, Commod b) {
        return Integer.compare(b.getSales(), a.getSales());
    }
}
