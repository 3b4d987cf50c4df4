package brarerex.net.sports.adapter;

import android.view.View;

/**
 * A tap on a sale row: tells SaleDetailAdapter.listener, when one is set, the row's position at
 * the time of the tap.
 */
class SaleItemClickListener implements View.OnClickListener {
    private final SaleDetailAdapter.ViewHolder holder;
    private final View itemView;

    SaleItemClickListener(SaleDetailAdapter.ViewHolder holder, View itemView) {
        this.holder = holder;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        if (SaleDetailAdapter.listener != null) {
            // Read at tap time and not checked, so it may be NO_POSITION (-1) while the list
            // changes.
            SaleDetailAdapter.listener.onItemClick(itemView, holder.getAdapterPosition());
        }
    }
}
