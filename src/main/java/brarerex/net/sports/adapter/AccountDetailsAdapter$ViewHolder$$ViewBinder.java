/*
 * Fills the holder for an account detail row. bind finds the time, price, type and full price text
 * views in source and assigns them to the holder's fields, and unbind sets them back to null.
 */
package brarerex.net.sports.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class AccountDetailsAdapter$ViewHolder$$ViewBinder<T extends AccountDetailsAdapter$ViewHolder> implements ViewBinder<T> {
  /**
   * Every view is required, so a row layout missing one of these ids fails here at bind time
   * rather than later.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_accountDetails_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.item_accountDetails_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.item_details_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.item_details_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.item_details_type, "field 'mType'");
    target.mType = finder.castView(view, R.id.item_details_type, "field 'mType'");
    view = finder.findRequiredView(source, R.id.item_details_allPrice, "field 'mAllPrice'");
    target.mAllPrice = finder.castView(view, R.id.item_details_allPrice, "field 'mAllPrice'");
  }

  @Override public void unbind(T target) {
    target.mTime = null;
    target.mPrice = null;
    target.mType = null;
    target.mAllPrice = null;
  }
}
