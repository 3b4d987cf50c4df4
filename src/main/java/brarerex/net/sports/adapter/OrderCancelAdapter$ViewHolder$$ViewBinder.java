/*
 * Connects an order-cancel row holder to its reason text and selection icon by id, and clears both
 * on unbind.
 */
package brarerex.net.sports.adapter;

import android.view.View;

import butterknife.ButterKnife;

import brarerex.net.sports.R;

public class OrderCancelAdapter$ViewHolder$$ViewBinder<T extends OrderCancelAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {

        @Override
        public void bind(final ButterKnife.Finder finder, final T target, Object source) {
            // findRequiredView reports the quoted field if the id is absent. castView then
            // converts the view to the field's TextView or ImageView type.
            View view;
            view = finder.findRequiredView(source, R.id.item_orderCancel_tx, "field 'mText'");
            target.mText = finder.castView(view, R.id.item_orderCancel_tx, "field 'mText'");
            view = finder.findRequiredView(source, R.id.item_orderCancel_select, "field 'mSelect'");
            target.mSelect = finder.castView(view, R.id.item_orderCancel_select, "field 'mSelect'");
        }

        /**
         * Clears both fields that bind set, dropping the holder's hold on the row.
         */
        @Override
        public void unbind(T target) {
            target.mText = null;
            target.mSelect = null;
        }
    }
