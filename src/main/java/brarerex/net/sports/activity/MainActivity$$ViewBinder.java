/*
 * Looks up each view that MainActivity's bound fields expect in the given source, casts it to the
 * field's type and assigns it, then clears the same fields on unbind. bind has to run before the
 * activity reads these fields, which is why ButterKnife.bind(this) in MainActivity.onCreate comes
 * before initView.
 */
package brarerex.net.sports.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so a
    // missing view shows up at bind time instead of as a later null field.
    view = finder.findRequiredView(source, R.id.main_bottomLayout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.main_bottomLayout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.main_home, "field 'mHome'");
    target.mHome = finder.castView(view, R.id.main_home, "field 'mHome'");
    // The id main_classfly feeds the field mClassify; the description string names the field, not
    // the id.
    view = finder.findRequiredView(source, R.id.main_classfly, "field 'mClassify'");
    target.mClassify = finder.castView(view, R.id.main_classfly, "field 'mClassify'");
    view = finder.findRequiredView(source, R.id.main_notOrders, "field 'mNotOrders'");
    target.mNotOrders = finder.castView(view, R.id.main_notOrders, "field 'mNotOrders'");
    view = finder.findRequiredView(source, R.id.main_orders, "field 'mOrders'");
    target.mOrders = finder.castView(view, R.id.main_orders, "field 'mOrders'");
    view = finder.findRequiredView(source, R.id.main_center, "field 'mCenter'");
    target.mCenter = finder.castView(view, R.id.main_center, "field 'mCenter'");
    view = finder.findRequiredView(source, R.id.main_failureLayout, "field 'mFailureLayout'");
    target.mFailureLayout = finder.castView(view, R.id.main_failureLayout, "field 'mFailureLayout'");
    view = finder.findRequiredView(source, R.id.main_restart, "field 'mBtnRestart'");
    target.mBtnRestart = finder.castView(view, R.id.main_restart, "field 'mBtnRestart'");
  }

  /**
   * Sets every field that bind filled back to null, so the target holds no view references until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.bottomLayout = null;
    target.mHome = null;
    target.mClassify = null;
    target.mNotOrders = null;
    target.mOrders = null;
    target.mCenter = null;
    target.mFailureLayout = null;
    target.mBtnRestart = null;
  }
}
