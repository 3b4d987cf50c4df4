package brarerex.net.sports.fragment;

/**
 * The results scrolled to the end: the next page is asked while more pages may follow.
 */
class SearchResultLoadMoreListener implements brarerex.net.sports.view.LoadMoreListener {
    private final SearchResultFragment fragment;

    SearchResultLoadMoreListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (fragment.loadable) {
            // The next page follows from the pages loaded: with 3 pages loaded, page 4 is asked.
            fragment.searchParams.setPage(fragment.loadCount + 1);
            fragment.httpClient();
        } else {
            // Nothing is asked; the load-more state ends at once.
            fragment.mListView.finishLoadMore(false);
        }
    }
}
