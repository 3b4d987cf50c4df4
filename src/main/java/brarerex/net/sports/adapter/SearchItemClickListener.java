package brarerex.net.sports.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import brarerex.net.sports.view.LoadMoreAdapter;

/**
 * A product row tapped: the item listener is told its product, found through the list the row
 * is in (a LoadMoreRecyclerView wraps the adapter).
 */
class SearchItemClickListener implements View.OnClickListener {
    private final SearchResultAdapter.ViewHolder holder;
    private final View view;

    SearchItemClickListener(SearchResultAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The row's parent is taken to be a RecyclerView; its adapter may be the load-more
        // wrapper.
        RecyclerView.Adapter adapter = ((RecyclerView) view.getParent()).getAdapter();
        if (adapter instanceof LoadMoreAdapter) {
            // Unwrapped so commods comes from the SearchResultAdapter inside.
            adapter = ((LoadMoreAdapter) adapter).getAdapter();
        }
        int position = holder.getAdapterPosition();
        // NO_POSITION is skipped, e.g. a tap while the row is being removed.
        if (SearchResultAdapter.itemListener != null && position != RecyclerView.NO_POSITION) {
            SearchResultAdapter.itemListener.onItemClick(((SearchResultAdapter) adapter).commods.get(position));
        }
    }
}
