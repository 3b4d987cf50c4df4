/*
 * Fills the holder for a fund detail row. bind finds the time, amount, tag and balance text views
 * by id in source and stores them on the holder, and unbind clears all four.
 */
package brarerex.net.sports.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class DetailedAdapter$ViewHolder$$ViewBinder<T extends DetailedAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so a layout missing one of these ids, or holding a different view
    // type, fails during binding.
    view = finder.findRequiredView(source, R.id.item_detailed_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.item_detailed_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.item_detailed_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.item_detailed_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.item_detailed_tag, "field 'mTag'");
    target.mTag = finder.castView(view, R.id.item_detailed_tag, "field 'mTag'");
    view = finder.findRequiredView(source, R.id.item_detailed_balance, "field 'mBalance'");
    target.mBalance = finder.castView(view, R.id.item_detailed_balance, "field 'mBalance'");
  }

  @Override public void unbind(T target) {
    target.mTime = null;
    target.mPrice = null;
    target.mTag = null;
    target.mBalance = null;
  }
}
