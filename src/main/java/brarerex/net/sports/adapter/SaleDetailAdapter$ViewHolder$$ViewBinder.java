/*
 * ButterKnife binder for the sale detail row holder. It fills the holder's twelve TextView fields
 * and its subtotal LinearLayout with views looked up by id in the inflated row, and unbind clears
 * them again. ButterKnife finds this class by name when SaleDetailAdapter.ViewHolder calls
 * ButterKnife.bind(this, itemView), so bind runs once for each holder, inside its constructor. The
 * fields must keep the names and types used here, because the binder assigns them directly.
 */
package brarerex.net.sports.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class SaleDetailAdapter$ViewHolder$$ViewBinder<T extends SaleDetailAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which throws if the row layout has no view with
   * that id. castView then casts the view to the field's declared type. Both name the field in
   * their error message, so a renamed id or a changed widget type fails at holder creation rather
   * than later in onBindViewHolder.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.mOrder = finder.castView((View) finder.findRequiredView(source, R.id.item_saleOrder,
        "field 'mOrder'"), R.id.item_saleOrder, "field 'mOrder'");
    target.mTime = finder.castView((View) finder.findRequiredView(source, R.id.item_saleTime,
        "field 'mTime'"), R.id.item_saleTime, "field 'mTime'");
    target.mName = finder.castView((View) finder.findRequiredView(source, R.id.item_saleName,
        "field 'mName'"), R.id.item_saleName, "field 'mName'");
    target.mPhone = finder.castView((View) finder.findRequiredView(source, R.id.item_salePhone,
        "field 'mPhone'"), R.id.item_salePhone, "field 'mPhone'");
    target.mAddress = finder.castView((View) finder.findRequiredView(source, R.id.item_saleAddress,
        "field 'mAddress'"), R.id.item_saleAddress, "field 'mAddress'");
    target.mDetailDetailed = finder.castView((View) finder.findRequiredView(source,
        R.id.item_saleDetailDetailed, "field 'mDetailDetailed'"), R.id.item_saleDetailDetailed,
        "field 'mDetailDetailed'");
    target.mDetailPrice = finder.castView((View) finder.findRequiredView(source, R.id.item_saleDetailPrice,
        "field 'mDetailPrice'"), R.id.item_saleDetailPrice, "field 'mDetailPrice'");
    target.mPartnerPrice = finder.castView((View) finder.findRequiredView(source, R.id.item_partnerPrice,
        "field 'mPartnerPrice'"), R.id.item_partnerPrice, "field 'mPartnerPrice'");
    target.mSubtotal = finder.castView((View) finder.findRequiredView(source, R.id.item_saleSubtotal,
        "field 'mSubtotal'"), R.id.item_saleSubtotal, "field 'mSubtotal'");
    target.mSubtotalDetailed = finder.castView((View) finder.findRequiredView(source,
        R.id.item_sale_SubtotalDetailed, "field 'mSubtotalDetailed'"), R.id.item_sale_SubtotalDetailed,
        "field 'mSubtotalDetailed'");
    target.mSubtotalSalePrice = finder.castView((View) finder.findRequiredView(source,
        R.id.item_SubtotalSalePrice, "field 'mSubtotalSalePrice'"), R.id.item_SubtotalSalePrice,
        "field 'mSubtotalSalePrice'");
    target.mSubtotalPartnerPrice = finder.castView((View) finder.findRequiredView(source,
        R.id.item_SubtotalPartnerPrice, "field 'mSubtotalPartnerPrice'"), R.id.item_SubtotalPartnerPrice,
        "field 'mSubtotalPartnerPrice'");
    target.mSubtotalLayout = finder.castView((View) finder.findRequiredView(source,
        R.id.item_saleSubtotalLayout, "field 'mSubtotalLayout'"), R.id.item_saleSubtotalLayout,
        "field 'mSubtotalLayout'");
  }

  /**
   * Sets every bound field back to null so the holder stops referencing its views. Any field
   * access after this throws a NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mOrder = null;
    target.mTime = null;
    target.mName = null;
    target.mPhone = null;
    target.mAddress = null;
    target.mDetailDetailed = null;
    target.mDetailPrice = null;
    target.mPartnerPrice = null;
    target.mSubtotal = null;
    target.mSubtotalDetailed = null;
    target.mSubtotalSalePrice = null;
    target.mSubtotalPartnerPrice = null;
    target.mSubtotalLayout = null;
  }
}
