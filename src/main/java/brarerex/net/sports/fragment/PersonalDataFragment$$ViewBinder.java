/*
 * Fills twelve view fields of a PersonalDataFragment from a view tree and clears them again. Eight
 * of the fields are TextViews and four are LinearLayouts. Each id is found with findRequiredView,
 * which throws when the id is absent, and castView then converts the view to the declared type of
 * its field.
 */
package brarerex.net.sports.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import brarerex.net.sports.R;

public class PersonalDataFragment$$ViewBinder<T extends PersonalDataFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so the layout must contain all twelve ids. Binding stops at the
   * first missing id, and fields later in the sequence stay unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.personal_mName, "field 'mMName'");
    target.mMName = finder.castView(view, R.id.personal_mName, "field 'mMName'");
    view = finder.findRequiredView(source, R.id.personal_qrCode, "field 'personalQrCode'");
    target.personalQrCode = finder.castView(view, R.id.personal_qrCode, "field 'personalQrCode'");
    view = finder.findRequiredView(source, R.id.personal_mPhone, "field 'mMPhone'");
    target.mMPhone = finder.castView(view, R.id.personal_mPhone, "field 'mMPhone'");
    view = finder.findRequiredView(source, R.id.personal_mCompany, "field 'mMCompany'");
    target.mMCompany = finder.castView(view, R.id.personal_mCompany, "field 'mMCompany'");
    view = finder.findRequiredView(source, R.id.personal_mMainProduct, "field 'mMMainProduct'");
    target.mMMainProduct = finder.castView(view, R.id.personal_mMainProduct, "field 'mMMainProduct'");
    view = finder.findRequiredView(source, R.id.personal_mLocation, "field 'mMLocation'");
    target.mMLocation = finder.castView(view, R.id.personal_mLocation, "field 'mMLocation'");
    // The main-product, location and credit layouts are bound as LinearLayout, so those ids must
    // name LinearLayouts or subclasses of it.
    view = finder.findRequiredView(source, R.id.personal_mainProductLayout, "field 'mMainProductLayout'");
    target.mMainProductLayout = finder.castView(view, R.id.personal_mainProductLayout, "field 'mMainProductLayout'");
    view = finder.findRequiredView(source, R.id.personal_locationLayout, "field 'mLocationLayout'");
    target.mLocationLayout = finder.castView(view, R.id.personal_locationLayout, "field 'mLocationLayout'");
    view = finder.findRequiredView(source, R.id.personal_creditLayout, "field 'mCreditLayout'");
    target.mCreditLayout = finder.castView(view, R.id.personal_creditLayout, "field 'mCreditLayout'");
    // mPeriod, mCredit and mCreditLeft are TextViews, and the fragment's onInit gives them no
    // click listener.
    view = finder.findRequiredView(source, R.id.personal_period, "field 'mPeriod'");
    target.mPeriod = finder.castView(view, R.id.personal_period, "field 'mPeriod'");
    view = finder.findRequiredView(source, R.id.personal_mCredit, "field 'mCredit'");
    target.mCredit = finder.castView(view, R.id.personal_mCredit, "field 'mCredit'");
    view = finder.findRequiredView(source, R.id.personal_mCreditLeft, "field 'mCreditLeft'");
    target.mCreditLeft = finder.castView(view, R.id.personal_mCreditLeft, "field 'mCreditLeft'");
  }

  /**
   * Nulls the same twelve fields that bind set; reading any of them after unbind gives null.
   */
  @Override public void unbind(T target) {
    target.mMName = null;
    target.personalQrCode = null;
    target.mMPhone = null;
    target.mMCompany = null;
    target.mMMainProduct = null;
    target.mMLocation = null;
    target.mMainProductLayout = null;
    target.mLocationLayout = null;
    target.mCreditLayout = null;
    target.mPeriod = null;
    target.mCredit = null;
    target.mCreditLeft = null;
  }
}
