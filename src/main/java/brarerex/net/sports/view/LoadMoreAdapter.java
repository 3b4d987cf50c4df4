/*
 * Puts a footer view type behind a wrapped RecyclerView adapter. Counts, view types, holder
 * creation and binding go to the wrapped adapter, except at the position just past its items,
 * where a centred loading text shows. Whether that row exists follows the owning
 * LoadMoreRecyclerView's autoLoadMore flag at each count.
 */
package brarerex.net.sports.view;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import brarerex.net.sports.R;

/**
 * Wraps a list's adapter and adds a "loading" row at the end while auto loading is on; the
 * wrapped adapter's changes are passed on.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must differ from every view type the wrapped adapter returns, or its rows would be taken for
     * the footer.
     */
    private static final int TYPE_FOOTER = -404;
    private final LoadMoreRecyclerView view;
    private final RecyclerView.Adapter adapter;

    LoadMoreAdapter(LoadMoreRecyclerView view, RecyclerView.Adapter adapter) {
        this.view = view;
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only a full data change of the wrapped adapter is relayed, as a full change of
                // this one.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The wrapped adapter.
     */
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + (view.autoLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 wrapped items and autoLoadMore on, the count is 11 and position 10 is the
        // footer; with it off, position 10 is never asked for.
        return position == adapter.getItemCount() ? TYPE_FOOTER : adapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return adapter.onCreateViewHolder(parent, viewType);
        }
        TextView footer = new TextView(parent.getContext());
        footer.setText(R.string.loadingMore);
        footer.setGravity(Gravity.CENTER);
        // These are pixels, not dip.
        footer.setPadding(0, 20, 0, 20);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            adapter.onBindViewHolder(holder, position);
        }
    }
}
