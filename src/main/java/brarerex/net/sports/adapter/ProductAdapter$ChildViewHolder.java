/*
 * Keeps the name and check icon of one product child row, bound by ButterKnife from the view
 * passed to the constructor.
 */
package brarerex.net.sports.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import brarerex.net.sports.R;

class ProductAdapter$ChildViewHolder {

    @Bind(R.id.item_product_child_name)
    TextView mName;
    @Bind(R.id.item_product_child_select)
    ImageView mSelect;

    ProductAdapter$ChildViewHolder(View view) {
        ButterKnife.bind(this,view);
    }
}
