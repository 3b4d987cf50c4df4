/*
 * Keeps the name view of one product group row, bound by ButterKnife in the constructor.
 */
package brarerex.net.sports.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import brarerex.net.sports.R;

class ProductAdapter$GroupViewHolder {

    @Bind(R.id.item_product_name)
    TextView mName;

    ProductAdapter$GroupViewHolder(View view) {
        ButterKnife.bind(this,view);
    }
}
