/*
 * Connects a product child-row holder to its name text and check icon by id, and clears both on
 * unbind.
 */
package brarerex.net.sports.adapter;

import android.view.View;

import butterknife.ButterKnife;

import brarerex.net.sports.R;

public class ProductAdapter$ChildViewHolder$$ViewBinder<T extends ProductAdapter$ChildViewHolder> implements ButterKnife.ViewBinder<T> {

        @Override
        public void bind(final ButterKnife.Finder finder, final T target, Object source) {
            // Both ids are required: the lookup reports the quoted field if one is missing, and
            // castView converts each view to its field's type.
            View view;
            view = finder.findRequiredView(source, R.id.item_product_child_name, "field 'mName'");
            target.mName = finder.castView(view, R.id.item_product_child_name, "field 'mName'");
            view = finder.findRequiredView(source, R.id.item_product_child_select, "field 'mSelect'");
            target.mSelect = finder.castView(view, R.id.item_product_child_select, "field 'mSelect'");
        }

        /**
         * Nulls both fields so the holder no longer references the child row.
         */
        @Override
        public void unbind(T target) {
            target.mName = null;
            target.mSelect = null;
        }
    }
