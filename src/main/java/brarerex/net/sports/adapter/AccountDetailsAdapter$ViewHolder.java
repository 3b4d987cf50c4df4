/*
 * Holds the four text views of an account detail row; the constructor binds them from the row view
 * it is given.
 */
package brarerex.net.sports.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import brarerex.net.sports.R;

class AccountDetailsAdapter$ViewHolder {
    @Bind(R.id.item_accountDetails_time)  TextView mTime;         //时间
    @Bind(R.id.item_details_price)        TextView mPrice;        //减少价钱
    @Bind(R.id.item_details_type)         TextView mType;         //购买类型
    @Bind(R.id.item_details_allPrice)     TextView mAllPrice;     //购买全价
    /**
     * Must be given the inflated row itself, because all four ids are looked up inside it.
     */
    AccountDetailsAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
