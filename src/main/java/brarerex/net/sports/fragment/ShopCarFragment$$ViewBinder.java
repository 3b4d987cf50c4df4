/*
 * Connects the ten view fields of the cart fragment to views in its inflated layout, and clears
 * them again. ShopCarFragment.onCreateView reaches bind through ButterKnife.bind(this, view),
 * passing the inflated layout as source. Its destroyView reaches unbind through
 * ButterKnife.unbind. Outside that span the fields are null, so the fragment may use them only
 * between the two calls.
 */
package brarerex.net.sports.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class ShopCarFragment$$ViewBinder<T extends ShopCarFragment> implements ViewBinder<T> {

  /**
   * Each pair looks up one id under source, then casts the view to the field's type.
   * findRequiredView throws an exception naming the quoted field if the id is absent. castView
   * does the same if the type does not match. One bad id therefore stops binding, with the earlier
   * fields already set.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.notOrders_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.notOrders_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.notOrders_allPrice, "field 'mAllPrice'");
    target.mAllPrice = finder.castView(view, R.id.notOrders_allPrice, "field 'mAllPrice'");
    view = finder.findRequiredView(source, R.id.notOrders_selectAll, "field 'mSelectAll'");
    target.mSelectAll = finder.castView(view, R.id.notOrders_selectAll, "field 'mSelectAll'");
    view = finder.findRequiredView(source, R.id.notOrders_checkOrder, "field 'mCheckOrder'");
    target.mCheckOrder = finder.castView(view, R.id.notOrders_checkOrder, "field 'mCheckOrder'");
    view = finder.findRequiredView(source, R.id.notOrders_notEditLayout, "field 'mNotEditLayout'");
    target.mNotEditLayout = finder.castView(view, R.id.notOrders_notEditLayout, "field 'mNotEditLayout'");
    view = finder.findRequiredView(source, R.id.notOrders_collection, "field 'mCollection'");
    target.mCollection = finder.castView(view, R.id.notOrders_collection, "field 'mCollection'");
    view = finder.findRequiredView(source, R.id.notOrders_delete, "field 'mDelete'");
    target.mDelete = finder.castView(view, R.id.notOrders_delete, "field 'mDelete'");
    view = finder.findRequiredView(source, R.id.notOrders_EditLayout, "field 'mEditLayout'");
    target.mEditLayout = finder.castView(view, R.id.notOrders_EditLayout, "field 'mEditLayout'");
    view = finder.findRequiredView(source, R.id.notOrders_all, "field 'mAll'");
    target.mAll = finder.castView(view, R.id.notOrders_all, "field 'mAll'");
  }

  /**
   * Clears every field that bind sets, so the fragment keeps no reference to a destroyed view
   * hierarchy. When a field is added to bind, it must be added here too.
   */
  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mListView = null;
    target.mAllPrice = null;
    target.mSelectAll = null;
    target.mCheckOrder = null;
    target.mNotEditLayout = null;
    target.mCollection = null;
    target.mDelete = null;
    target.mEditLayout = null;
    target.mAll = null;
  }
}
