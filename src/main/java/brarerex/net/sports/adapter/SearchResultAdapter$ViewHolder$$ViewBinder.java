/*
 * ButterKnife binder for the search result row holder. It assigns the image, the TextViews, the
 * tag LinearLayout and the two buttons by id when SearchResultAdapter.ViewHolder calls
 * ButterKnife.bind, and unbind nulls all eleven fields.
 */
package brarerex.net.sports.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class SearchResultAdapter$ViewHolder$$ViewBinder<T extends SearchResultAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which throws if the row layout lacks the id.
   * castView then casts to the field's type, so a missing view, a renamed id or a changed widget
   * type fails at holder creation, with the field's description in the error. Field names and
   * types must stay as assigned here.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.mImg = finder.castView((View) finder.findRequiredView(source, R.id.item_search_img,
        "field 'mImg'"), R.id.item_search_img, "field 'mImg'");
    target.mName = finder.castView((View) finder.findRequiredView(source, R.id.item_search_name,
        "field 'mName'"), R.id.item_search_name, "field 'mName'");
    target.mMinimum = finder.castView((View) finder.findRequiredView(source, R.id.item_search_minimum,
        "field 'mMinimum'"), R.id.item_search_minimum, "field 'mMinimum'");
    target.mCanBeSet = finder.castView((View) finder.findRequiredView(source, R.id.item_search_canBeSet,
        "field 'mCanBeSet'"), R.id.item_search_canBeSet, "field 'mCanBeSet'");
    target.mDelivery = finder.castView((View) finder.findRequiredView(source, R.id.item_search_delivery,
        "field 'mDelivery'"), R.id.item_search_delivery, "field 'mDelivery'");
    target.mTagLayout = finder.castView((View) finder.findRequiredView(source, R.id.item_search_tagLayout,
        "field 'mTagLayout'"), R.id.item_search_tagLayout, "field 'mTagLayout'");
    target.mPrice = finder.castView((View) finder.findRequiredView(source, R.id.item_search_price,
        "field 'mPrice'"), R.id.item_search_price, "field 'mPrice'");
    target.mWholeSalePriceTag = finder.castView((View) finder.findRequiredView(source,
        R.id.item_Search_wholesalePriceTag, "field 'mWholeSalePriceTag'"), R.id.item_Search_wholesalePriceTag,
        "field 'mWholeSalePriceTag'");
    target.mWholesalePrice = finder.castView((View) finder.findRequiredView(source,
        R.id.item_search_wholesalePrice, "field 'mWholesalePrice'"), R.id.item_search_wholesalePrice,
        "field 'mWholesalePrice'");
    target.btnCollection = finder.castView((View) finder.findRequiredView(source, R.id.item_search_collection,
        "field 'btnCollection'"), R.id.item_search_collection, "field 'btnCollection'");
    target.btnAddCar = finder.castView((View) finder.findRequiredView(source, R.id.item_search_addCar,
        "field 'btnAddCar'"), R.id.item_search_addCar, "field 'btnAddCar'");
  }

  /**
   * After this, any access to a bound field of the holder throws a NullPointerException until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.mImg = null;
    target.mName = null;
    target.mMinimum = null;
    target.mCanBeSet = null;
    target.mDelivery = null;
    target.mTagLayout = null;
    target.mPrice = null;
    target.mWholeSalePriceTag = null;
    target.mWholesalePrice = null;
    target.btnCollection = null;
    target.btnAddCar = null;
  }
}
