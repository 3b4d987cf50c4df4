package brarerex.net.sports.adapter;

import android.view.View;

/**
 * A tap on an account details row: tells DetailedAdapter.itemListener, when one is set, the row's
 * position at the time of the tap.
 */
class DetailedItemClickListener implements View.OnClickListener {
    private final DetailedAdapter$ViewHolder holder;
    private final View itemView;

    DetailedItemClickListener(DetailedAdapter$ViewHolder holder, View itemView) {
        this.holder = holder;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        if (DetailedAdapter.itemListener != null) {
            // Read at tap time and not checked, so it may be NO_POSITION (-1) while the list
            // changes.
            DetailedAdapter.itemListener.onItemClick(itemView, holder.getAdapterPosition());
        }
    }
}
