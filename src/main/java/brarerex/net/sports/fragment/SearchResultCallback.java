package brarerex.net.sports.fragment;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

import brarerex.net.sports.adapter.SearchResultAdapter;
import brarerex.net.sports.bean.SearchResult;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.network.ResultCallBack;

/**
 * A page of search results: page 1 replaces the results, a later page is added to them; a page
 * shorter than the page size is the last. The rows are shown in the chosen sort order, the empty
 * view when nothing matched.
 */
class SearchResultCallback extends ResultCallBack {
    private final SearchResultFragment fragment;

    SearchResultCallback(SearchResultFragment fragment) {
        super(SearchResult.class);
        this.fragment = fragment;
    }

    @Override
    public void logicOk(Object obj) {
        SearchResult page = (SearchResult) obj;
        // With no earlier result, or page 1 or below, the answer counts as first, so a refresh
        // replaces the rows rather than appending.
        boolean first = fragment.result == null || fragment.searchParams.getPage() <= 1;
        if (first) {
            fragment.result = page;
            // A copy: commods is sorted in place, while result keeps the server's order for mode
            // 4.
            fragment.commods = new ArrayList<>(page.getData());
            fragment.loadCount = 1;
        } else {
            fragment.result.getData().addAll(page.getData());
            fragment.commods.addAll(page.getData());
            fragment.loadCount++;
        }
        // A full page means more may follow. With pagenum 20, a page of 20 allows another request,
        // while a page of 12 or an empty page ends loading.
        fragment.loadable = page.getData().size() >= fragment.searchParams.getPagenum();
        // The empty view depends on all loaded rows, not only this page.
        fragment.mNoData.setVisibility(fragment.result.getData().isEmpty() ? View.VISIBLE : View.GONE);
        fragment.mListView.finishLoadMore(fragment.loadable);
        if (fragment.adapter == null) {
            fragment.adapter = new SearchResultAdapter(fragment.getActivity());
            fragment.adapter.setItemListener(new CommodItemListener());
        }
        if (!first) {
            // the shown list has grown in place: sorted lists are sorted again as chosen
            if (fragment.sortMode == 2) {
                Collections.sort(fragment.commods, new SalesComparator(fragment));
            } else if (fragment.sortMode == 3) {
                Collections.sort(fragment.commods, fragment.priceAscending
                        ? new PriceDescComparator(fragment) : new PriceAscComparator(fragment));
            }
            // This returns before applySortMode, which would turn the price order round again.
            fragment.adapter.refresh();
            return;
        }
        if (fragment.sortMode == 3) {
            // applySortMode turns the price order round; the chosen one is kept
            fragment.priceAscending = !fragment.priceAscending;
        } else if (fragment.sortMode == 4) {
            // Mode 4 shows the server's order, so the adapter gets result's own list.
            fragment.adapter.setCommods(fragment.result.getData());
            fragment.adapter.refresh();
        }
        fragment.applySortMode();
    }

    @Override
    public void logicFailure(String msg) {
        // Load-more is closed on failure too, and loadable stays as it was, so scrolling can
        // retry.
        fragment.mListView.finishLoadMore(fragment.loadable);
    }

    @Override
    public void resultsFailure(String msg) {
        SportsApplication.showToast(msg);
        fragment.mListView.finishLoadMore(fragment.loadable);
    }
}
