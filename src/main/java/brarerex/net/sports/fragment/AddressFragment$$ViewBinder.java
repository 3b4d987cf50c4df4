/*
 * View binder for AddressFragment. bind looks up each required view by ID in the inflated layout
 * and casts it into the fragment's matching package-private field. unbind sets those fields back
 * to null so the fragment stops holding views after its view is destroyed.
 */
package brarerex.net.sports.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class AddressFragment$$ViewBinder<T extends AddressFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the ID is missing from the layout, and the quoted field
    // description is used in that error. This is why every bound ID must exist in
    // fragment_address.
    view = finder.findRequiredView(source, R.id.address_consignee, "field 'mConsignee'");
    target.mConsignee = finder.castView(view, R.id.address_consignee, "field 'mConsignee'");
    view = finder.findRequiredView(source, R.id.address_mobile, "field 'mMobile'");
    target.mMobile = finder.castView(view, R.id.address_mobile, "field 'mMobile'");
    view = finder.findRequiredView(source, R.id.address_area, "field 'mArea'");
    target.mArea = finder.castView(view, R.id.address_area, "field 'mArea'");
    view = finder.findRequiredView(source, R.id.address_street, "field 'mStreet'");
    target.mStreet = finder.castView(view, R.id.address_street, "field 'mStreet'");
    view = finder.findRequiredView(source, R.id.address_btnDelete, "field 'mBtnDelete'");
    target.mBtnDelete = finder.castView(view, R.id.address_btnDelete, "field 'mBtnDelete'");
  }

  /**
   * Reached through ButterKnife.unbind in AddressFragment.destroyView. A field added to bind must
   * also be cleared here.
   */
  @Override public void unbind(T target) {
    target.mConsignee = null;
    target.mMobile = null;
    target.mArea = null;
    target.mStreet = null;
    target.mBtnDelete = null;
  }
}
