/*
 * Binds HomeFragment's search field, QR button and insert container to their views by resource id
 * through ButterKnife's Finder, and sets all three fields back to null on unbind.
 */
package brarerex.net.sports.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error when the id is missing from the tree, and the
    // quoted field name appears in that error.
    view = finder.findRequiredView(source, R.id.search_edt, "field 'searchEdt'");
    target.searchEdt = finder.castView(view, R.id.search_edt, "field 'searchEdt'");
    view = finder.findRequiredView(source, R.id.btn_qrCode, "field 'btnQrCode'");
    target.btnQrCode = finder.castView(view, R.id.btn_qrCode, "field 'btnQrCode'");
    view = finder.findRequiredView(source, R.id.home_insert, "field 'mInsert'");
    target.mInsert = finder.castView(view, R.id.home_insert, "field 'mInsert'");
  }

  @Override public void unbind(T target) {
    target.searchEdt = null;
    target.btnQrCode = null;
    target.mInsert = null;
  }
}
