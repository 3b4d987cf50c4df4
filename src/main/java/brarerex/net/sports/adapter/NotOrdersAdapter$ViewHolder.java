/*
 * Holds the views of one row in the not-ordered cart list, so a recycled row can be filled again
 * without new lookups. The constructor fills every annotated field through ButterKnife from the
 * row's root view. The adapter stores the holder as the root view's tag.
 */
package brarerex.net.sports.adapter;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import brarerex.net.sports.R;

class NotOrdersAdapter$ViewHolder{
        @Bind(R.id.item_notOrders_select)
        ImageView mSelect;
        @Bind(R.id.item_notOrders_img)
        ImageView mImg;
        @Bind(R.id.item_notOrders_name)
        TextView mName;
        @Bind(R.id.item_notOrders_company)
        TextView mCompany;
        @Bind(R.id.item_notOrders_canBeSet)
        TextView mCanBeSet;
        @Bind(R.id.item_notOrders_delivery)
        TextView mDelivery;
        @Bind(R.id.item_notOrders_price)
        TextView mPrice;
        @Bind(R.id.item_notOrders_remove)
        Button mRemove;
        @Bind(R.id.item_notOrders_edtNumber)
        EditText mEdtNumber;
        @Bind(R.id.item_notOrders_add)
        Button mAdd;
        @Bind(R.id.item_notorders_line)
        View mLine;
        /**
         * The text watcher currently attached to mEdtNumber. getRealView removes it before it sets
         * new text and then replaces it, so a reused row only reacts to edits for its current
         * item.
         */
        TextWatcher watcher;
        /**
         * Binding happens here, so every annotated field is set once the constructor returns.
         */
        NotOrdersAdapter$ViewHolder(View rootView){
            ButterKnife.bind(this, rootView);
        }
}
