/*
 * Wires the views of the product details screen into the fields of a CommodDetailsFragment and
 * clears them again. bind looks up each of the 27 views by resource id inside source and stores
 * it, cast, in the matching field. unbind sets the same 27 fields back to null. bind has to run
 * before the fragment touches any of these fields, and after unbind they must not be used until
 * the next bind.
 */
package brarerex.net.sports.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

/**
 * T is bounded by CommodDetailsFragment so the binder can assign the target's package-private view
 * fields directly, without reflection.
 */
public class CommodDetailsFragment$$ViewBinder<T extends brarerex.net.sports.fragment.CommodDetailsFragment> implements ViewBinder<T> {
  /**
   * source is the view the lookups search in. For this fragment that is the inflated layout passed
   * to ButterKnife.bind. Every view is required: findRequiredView throws IllegalStateException
   * naming the field given in its third argument when an id is absent. So one missing id stops the
   * whole bind and leaves the fields after it unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each pair of lines first finds the view,
    // then casts and stores it.
    View view;
    view = finder.findRequiredView(source, R.id.details_layout, "field 'mBodyLayout'");
    // castView casts to the field's declared type, inferred from the assignment (LinearLayout
    // here). A view of another type makes it throw IllegalStateException with the same field
    // description rather than a bare ClassCastException.
    target.mBodyLayout = finder.castView(view, R.id.details_layout, "field 'mBodyLayout'");
    view = finder.findRequiredView(source, R.id.details_bottomLayout, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, R.id.details_bottomLayout, "field 'mBottomLayout'");
    view = finder.findRequiredView(source, R.id.details_viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.details_viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.details_current, "field 'mCurrent'");
    target.mCurrent = finder.castView(view, R.id.details_current, "field 'mCurrent'");
    view = finder.findRequiredView(source, R.id.details_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.details_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.details_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.details_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.details_collection, "field 'mCollection'");
    target.mCollection = finder.castView(view, R.id.details_collection, "field 'mCollection'");
    view = finder.findRequiredView(source, R.id.details_tagLayout, "field 'mTagLayout'");
    target.mTagLayout = finder.castView(view, R.id.details_tagLayout, "field 'mTagLayout'");
    view = finder.findRequiredView(source, R.id.details_wholesalePrice, "field 'mWholesalePrice'");
    target.mWholesalePrice = finder.castView(view, R.id.details_wholesalePrice, "field 'mWholesalePrice'");
    view = finder.findRequiredView(source, R.id.details_company, "field 'mCompany'");
    target.mCompany = finder.castView(view, R.id.details_company, "field 'mCompany'");
    view = finder.findRequiredView(source, R.id.details_orderNumber, "field 'mOrderNumber'");
    target.mOrderNumber = finder.castView(view, R.id.details_orderNumber, "field 'mOrderNumber'");
    view = finder.findRequiredView(source, R.id.details_deliverDate, "field 'mDeliverDate'");
    target.mDeliverDate = finder.castView(view, R.id.details_deliverDate, "field 'mDeliverDate'");
    view = finder.findRequiredView(source, R.id.details_promotionLayout, "field 'mPromotionLayout'");
    target.mPromotionLayout = finder.castView(view, R.id.details_promotionLayout, "field 'mPromotionLayout'");
    view = finder.findRequiredView(source, R.id.details_promotionTitle, "field 'mPromotionTitle'");
    target.mPromotionTitle = finder.castView(view, R.id.details_promotionTitle, "field 'mPromotionTitle'");
    view = finder.findRequiredView(source, R.id.details_promotionNext, "field 'mBtnPromotionNext'");
    target.mBtnPromotionNext = finder.castView(view, R.id.details_promotionNext, "field 'mBtnPromotionNext'");
    view = finder.findRequiredView(source, R.id.details_promotionBodyLayout, "field 'mPromotionBodyLayout'");
    target.mPromotionBodyLayout = finder.castView(view, R.id.details_promotionBodyLayout, "field 'mPromotionBodyLayout'");
    view = finder.findRequiredView(source, R.id.details_promotionBody, "field 'mPromotionBody'");
    target.mPromotionBody = finder.castView(view, R.id.details_promotionBody, "field 'mPromotionBody'");
    view = finder.findRequiredView(source, R.id.details_selectLayout, "field 'mSelectLayout'");
    target.mSelectLayout = finder.castView(view, R.id.details_selectLayout, "field 'mSelectLayout'");
    view = finder.findRequiredView(source, R.id.details_select, "field 'mSelect'");
    target.mSelect = finder.castView(view, R.id.details_select, "field 'mSelect'");
    view = finder.findRequiredView(source, R.id.details_dropLayout, "field 'mDropLayout'");
    target.mDropLayout = finder.castView(view, R.id.details_dropLayout, "field 'mDropLayout'");
    view = finder.findRequiredView(source, R.id.details_dropDown, "field 'mDropDown'");
    target.mDropDown = finder.castView(view, R.id.details_dropDown, "field 'mDropDown'");
    view = finder.findRequiredView(source, R.id.details_dropView, "field 'mDropView'");
    target.mDropView = finder.castView(view, R.id.details_dropView, "field 'mDropView'");
    view = finder.findRequiredView(source, R.id.details_insertLayout, "field 'mInsertLayout'");
    target.mInsertLayout = finder.castView(view, R.id.details_insertLayout, "field 'mInsertLayout'");
    // The slide container uses the id slidedetails, without the details_ prefix the other ids
    // share, so the layout must define it under exactly that name.
    view = finder.findRequiredView(source, R.id.slidedetails, "field 'mSlidedetails'");
    target.mSlidedetails = finder.castView(view, R.id.slidedetails, "field 'mSlidedetails'");
    // Both bottom buttons are cast to Button. The fragment attaches its click listener to them
    // only after bind has filled these fields.
    view = finder.findRequiredView(source, R.id.details_btnSettlement, "field 'mBtnSettlement'");
    target.mBtnSettlement = finder.castView(view, R.id.details_btnSettlement, "field 'mBtnSettlement'");
    view = finder.findRequiredView(source, R.id.details_btnAdd, "field 'mBtnAdd'");
    target.mBtnAdd = finder.castView(view, R.id.details_btnAdd, "field 'mBtnAdd'");
    view = finder.findRequiredView(source, R.id.details_outOfStock, "field 'mOutOfStock'");
    target.mOutOfStock = finder.castView(view, R.id.details_outOfStock, "field 'mOutOfStock'");
  }

  /**
   * Drops every reference bind stored so the fragment no longer holds the view tree. It does not
   * remove listeners or change the views themselves.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the same order bind set them. A field added to bind needs a matching
    // null assignment here.
    target.mBodyLayout = null;
    target.mBottomLayout = null;
    target.mViewPager = null;
    target.mCurrent = null;
    target.mName = null;
    target.mPrice = null;
    target.mCollection = null;
    target.mTagLayout = null;
    target.mWholesalePrice = null;
    target.mCompany = null;
    target.mOrderNumber = null;
    target.mDeliverDate = null;
    target.mPromotionLayout = null;
    target.mPromotionTitle = null;
    target.mBtnPromotionNext = null;
    target.mPromotionBodyLayout = null;
    target.mPromotionBody = null;
    target.mSelectLayout = null;
    target.mSelect = null;
    target.mDropLayout = null;
    target.mDropDown = null;
    target.mDropView = null;
    target.mInsertLayout = null;
    target.mSlidedetails = null;
    target.mBtnSettlement = null;
    target.mBtnAdd = null;
    target.mOutOfStock = null;
  }
}
