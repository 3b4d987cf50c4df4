/*
 * Fills the three view fields of an OrderPostFragment from a view tree and clears them again, so
 * bind must run before those fields are read.
 */
package brarerex.net.sports.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import brarerex.net.sports.R;

public class OrderPostFragment$$ViewBinder<T extends OrderPostFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in source and cast to the declared type of its field, a TextView or a
   * Button. ButterKnife's findRequiredView throws when an id is absent, and the field name appears
   * in the message.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderPost_orderID, "field 'mOrderID'");
    target.mOrderID = finder.castView(view, R.id.orderPost_orderID, "field 'mOrderID'");
    view = finder.findRequiredView(source, R.id.orderPost_btnLookOrder, "field 'mBtnLookOrder'");
    target.mBtnLookOrder = finder.castView(view, R.id.orderPost_btnLookOrder, "field 'mBtnLookOrder'");
    view = finder.findRequiredView(source, R.id.orderPost_time, "field 'postTime'");
    target.postTime = finder.castView(view, R.id.orderPost_time, "field 'postTime'");
  }

  @Override public void unbind(T target) {
    target.mOrderID = null;
    target.mBtnLookOrder = null;
    target.postTime = null;
  }
}
