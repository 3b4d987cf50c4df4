/*
 * Keeps the reason text and selection icon of one cancel-reason row, filled by ButterKnife.bind in
 * the constructor from the given row view.
 */
package brarerex.net.sports.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import brarerex.net.sports.R;

class OrderCancelAdapter$ViewHolder {
    @Bind(R.id.item_orderCancel_tx)
    TextView mText;
    @Bind(R.id.item_orderCancel_select)
    ImageView mSelect;

    OrderCancelAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
