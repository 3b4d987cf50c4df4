/*
 * Holds the views of one order row so the adapter can fill them without repeated lookups. The
 * constructor passes itself and the row view to ButterKnife.bind, which fills each @Bind field
 * from its id.
 */
package brarerex.net.sports.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import brarerex.net.sports.R;

 class OnOrderAdapter2$ViewHolder {
    @Bind(R.id.item_onOrder_id)
    TextView mOrderId;
    @Bind(R.id.item_onOrder_deliverGoods)
    TextView mDeliverGoods;
    @Bind(R.id.item_onOrder_payment)
    TextView mPayment;
    @Bind(R.id.item_onOrder_time)
    TextView mTime;
    @Bind(R.id.item_onOrder_insertLayout)
    LinearLayout insertLayout;
    @Bind(R.id.item_onOrder_allPrice)
    TextView mAllPrice;
    @Bind(R.id.item_onOrder_contact)
    TextView mContact;
    @Bind(R.id.item_onOrder_goodsReceipt)
    TextView mGoodsReceipt;
    @Bind(R.id.item_onOrder_cancel)
    Button mCancel;
    @Bind(R.id.item_onOrder_again)
    Button mAgain;
    @Bind(R.id.allPrice)
    TextView allPrice;
    @Bind(R.id.phoneNumber)
    TextView phoneNumber;

    /**
     * Expects the inflated order-row view. Every annotated id has to be present in it, since each
     * binding is required.
     */
    public OnOrderAdapter2$ViewHolder(View view) {
        ButterKnife.bind(this,view);
    }
}
