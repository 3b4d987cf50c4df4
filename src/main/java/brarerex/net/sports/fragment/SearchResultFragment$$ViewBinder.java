/*
 * Butter Knife binder for SearchResultFragment: bind finds sixteen views by id under the source
 * and casts each into the fragment's matching field, and unbind nulls the same sixteen fields so
 * the fragment stops holding the views. The header widgets, the four sort tabs with their texts,
 * the empty-state text, the result list and the login prompt strip all come from this one source.
 */
package brarerex.net.sports.fragment;

import android.view.View;

import butterknife.ButterKnife;

import brarerex.net.sports.R;

// Generated code from Butter Knife. Do not modify!
public class SearchResultFragment$$ViewBinder<T extends SearchResultFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id fails in findRequiredView with a message naming the
   * field given in the last argument, and a view whose class does not fit the field's declared
   * type fails when it is cast into the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_back, "field 'mBtnBack'");
    target.mBtnBack = finder.castView(view, R.id.search_back, "field 'mBtnBack'");
    view = finder.findRequiredView(source, R.id.search_edt, "field 'mSearchEdt'");
    target.mSearchEdt = finder.castView(view, R.id.search_edt, "field 'mSearchEdt'");
    view = finder.findRequiredView(source, R.id.btn_qrCode, "field 'mQrCode'");
    target.mQrCode = finder.castView(view, R.id.btn_qrCode, "field 'mQrCode'");
    // The id search_softLayout is written into the field sortLayout; the fragment passes this view
    // to its filter popup.
    view = finder.findRequiredView(source, R.id.search_softLayout, "field 'sortLayout'");
    target.sortLayout = finder.castView(view, R.id.search_softLayout, "field 'sortLayout'");
    view = finder.findRequiredView(source, R.id.search_comprehensiveText, "field 'mComprehensiveText'");
    target.mComprehensiveText = finder.castView(view, R.id.search_comprehensiveText, "field 'mComprehensiveText'");
    view = finder.findRequiredView(source, R.id.search_saleVolumesLayout, "field 'mSaleVolumesLayout'");
    target.mSaleVolumesLayout = finder.castView(view, R.id.search_saleVolumesLayout, "field 'mSaleVolumesLayout'");
    view = finder.findRequiredView(source, R.id.search_saleVolumesText, "field 'mSaleVolumesText'");
    target.mSaleVolumesText = finder.castView(view, R.id.search_saleVolumesText, "field 'mSaleVolumesText'");
    view = finder.findRequiredView(source, R.id.search_priceLayout, "field 'mPriceLayout'");
    target.mPriceLayout = finder.castView(view, R.id.search_priceLayout, "field 'mPriceLayout'");
    view = finder.findRequiredView(source, R.id.search_priceText, "field 'mPriceText'");
    target.mPriceText = finder.castView(view, R.id.search_priceText, "field 'mPriceText'");
    view = finder.findRequiredView(source, R.id.search_multipleText, "field 'mMultipleText'");
    target.mMultipleText = finder.castView(view, R.id.search_multipleText, "field 'mMultipleText'");
    view = finder.findRequiredView(source, R.id.search_multipleLayout, "field 'mMultipleLayout'");
    target.mMultipleLayout = finder.castView(view, R.id.search_multipleLayout, "field 'mMultipleLayout'");
    view = finder.findRequiredView(source, R.id.search_noData, "field 'mNoData'");
    target.mNoData = finder.castView(view, R.id.search_noData, "field 'mNoData'");
    // The list field is a LoadMoreRecyclerView, so the view with id search_listView in this layout
    // must be one.
    view = finder.findRequiredView(source, R.id.search_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.search_listView, "field 'mListView'");
    // The login prompt strip and its two controls are bound last; the fragment shows or hides the
    // strip by login state.
    view = finder.findRequiredView(source, R.id.search_loginLookLayout, "field 'mLookLayout'");
    target.mLookLayout = finder.castView(view, R.id.search_loginLookLayout, "field 'mLookLayout'");
    view = finder.findRequiredView(source, R.id.search_login, "field 'mLogin'");
    target.mLogin = finder.castView(view, R.id.search_login, "field 'mLogin'");
    view = finder.findRequiredView(source, R.id.search_loginEsc, "field 'mLoginEsc'");
    target.mLoginEsc = finder.castView(view, R.id.search_loginEsc, "field 'mLoginEsc'");
  }

  /**
   * Fields are cleared in the same order as bound; nothing here touches the views themselves.
   */
  @Override public void unbind(T target) {
    target.mBtnBack = null;
    target.mSearchEdt = null;
    target.mQrCode = null;
    target.sortLayout = null;
    target.mComprehensiveText = null;
    target.mSaleVolumesLayout = null;
    target.mSaleVolumesText = null;
    target.mPriceLayout = null;
    target.mPriceText = null;
    target.mMultipleText = null;
    target.mMultipleLayout = null;
    target.mNoData = null;
    target.mListView = null;
    target.mLookLayout = null;
    target.mLogin = null;
    target.mLoginEsc = null;
  }
}
