/*
 * Keeps the views of one order row for the RecyclerView. The constructor binds every annotated
 * field from the item view through ButterKnife. It then makes the whole row clickable with an
 * OrderItemClickListener that gets this holder and the view.
 */
package brarerex.net.sports.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import brarerex.net.sports.R;

/**
 * Extends RecyclerView.ViewHolder, so the recycler owns itemView and reuses the holder across
 * positions.
 */
class OnOrderAdapter$ViewHolder extends RecyclerView.ViewHolder {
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
         * Binding must come before the click listener is attached, so the listener sees a holder
         * whose fields are already filled.
         */
        public OnOrderAdapter$ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new OrderItemClickListener(this,itemView));
        }
    }
