/*
 * RecyclerView holder for one fund detail row, holding its four text views.
 */
package brarerex.net.sports.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import brarerex.net.sports.R;

class DetailedAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.item_detailed_time)          TextView mTime;
    @Bind(R.id.item_detailed_price)         TextView mPrice;
    @Bind(R.id.item_detailed_tag)           TextView mTag;
    @Bind(R.id.item_detailed_balance)       TextView mBalance;
    public DetailedAdapter$ViewHolder(View view) {
        // RecyclerView.ViewHolder needs the item view before the views inside it are bound.
        super(view);
        ButterKnife.bind(this,view);
        // The row's click listener is created once here and receives both this holder and the row
        // view.
        view.setOnClickListener(new DetailedItemClickListener(this,view));
    }
}
