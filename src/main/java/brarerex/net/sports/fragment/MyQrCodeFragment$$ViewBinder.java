/*
 * Binds the QR screen's name, address and type text views and its code image view to their
 * qrcode_* ids with ButterKnife, and nulls all four on unbind.
 */
package brarerex.net.sports.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class MyQrCodeFragment$$ViewBinder<T extends MyQrCodeFragment> implements ViewBinder<T> {
  /**
   * Binding stops at the first id that is missing or belongs to another widget type, with an error
   * naming that field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qrcode_Name, "field 'mName'");
    target.mName = finder.castView(view, R.id.qrcode_Name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.qrcode_address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.qrcode_address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.qrcode_type, "field 'mType'");
    target.mType = finder.castView(view, R.id.qrcode_type, "field 'mType'");
    view = finder.findRequiredView(source, R.id.qrcode_code, "field 'mCode'");
    target.mCode = finder.castView(view, R.id.qrcode_code, "field 'mCode'");
  }

  @Override public void unbind(T target) {
    target.mName = null;
    target.mAddress = null;
    target.mType = null;
    target.mCode = null;
  }
}
