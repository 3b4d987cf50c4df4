/*
 * Connects the QR scanning screen to its layout. bind looks up each view by id in source, casts it
 * to the field's type and stores it on the target activity. unbind clears the same eight fields,
 * so the activity drops its view references.
 */
package brarerex.net.sports.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class QRCodeActivity$$ViewBinder<T extends QRCodeActivity> implements ViewBinder<T> {
  /**
   * Each lookup is required, so an id missing from the layout, or a view of the wrong type, stops
   * binding with an error. The quoted field name is only used in that error message.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qrcode_ZXingScannerView, "field 'mScannerView'");
    target.mScannerView = finder.castView(view, R.id.qrcode_ZXingScannerView, "field 'mScannerView'");
    view = finder.findRequiredView(source, R.id.title_btnBack, "field 'titleBtnBack'");
    target.titleBtnBack = finder.castView(view, R.id.title_btnBack, "field 'titleBtnBack'");
    view = finder.findRequiredView(source, R.id.title_txLeft, "field 'titleTxLeft'");
    target.titleTxLeft = finder.castView(view, R.id.title_txLeft, "field 'titleTxLeft'");
    view = finder.findRequiredView(source, R.id.title_txTitle, "field 'titleTxTitle'");
    target.titleTxTitle = finder.castView(view, R.id.title_txTitle, "field 'titleTxTitle'");
    view = finder.findRequiredView(source, R.id.title_btnRight, "field 'titleBtnRight'");
    target.titleBtnRight = finder.castView(view, R.id.title_btnRight, "field 'titleBtnRight'");
    view = finder.findRequiredView(source, R.id.title_txRight, "field 'titleTxRight'");
    target.titleTxRight = finder.castView(view, R.id.title_txRight, "field 'titleTxRight'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.qrcode_fileAlbum, "field 'qrcodeFileAlbum'");
    target.qrcodeFileAlbum = finder.castView(view, R.id.qrcode_fileAlbum, "field 'qrcodeFileAlbum'");
  }

  /**
   * Must clear exactly the fields that bind sets; a field added to bind but not here keeps its
   * view alive after unbinding.
   */
  @Override public void unbind(T target) {
    target.mScannerView = null;
    target.titleBtnBack = null;
    target.titleTxLeft = null;
    target.titleTxTitle = null;
    target.titleBtnRight = null;
    target.titleTxRight = null;
    target.titleLayout = null;
    target.qrcodeFileAlbum = null;
  }
}
