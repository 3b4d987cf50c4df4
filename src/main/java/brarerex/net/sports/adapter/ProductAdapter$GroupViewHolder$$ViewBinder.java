/*
 * Connects a product group-row holder to its single name text by id, and clears it on unbind.
 */
package brarerex.net.sports.adapter;

import android.view.View;

import butterknife.ButterKnife;

import brarerex.net.sports.R;

public class ProductAdapter$GroupViewHolder$$ViewBinder<T extends ProductAdapter$GroupViewHolder> implements ButterKnife.ViewBinder<T> {

        @Override
        public void bind(final ButterKnife.Finder finder, final T target, Object source) {
            View view;
            // Reports the quoted field if the id is absent, then casts the view into mName.
            view = finder.findRequiredView(source, R.id.item_product_name, "field 'mName'");
            target.mName = finder.castView(view, R.id.item_product_name, "field 'mName'");
        }

        @Override
        public void unbind(T target) {
            target.mName = null;
        }
    }
