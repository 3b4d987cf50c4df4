/*
 * Connects one cart row's layout to the fields of NotOrdersAdapter$ViewHolder and later clears
 * them. bind looks up each view id in the source view with findRequiredView, then casts the result
 * to the field's declared type with castView and stores it in the holder. unbind sets every one of
 * those eleven fields back to null. The holder's constructor reaches this binder through
 * ButterKnife.bind.
 */
package brarerex.net.sports.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

/**
 * Generic over the holder type, so a subclass of the holder can reuse the same bindings.
 */
public class NotOrdersAdapter$ViewHolder$$ViewBinder<T extends NotOrdersAdapter$ViewHolder> implements ViewBinder<T> {
  /**
   * Stores each view in the field of the same name. findRequiredView fails with the given
   * description if the row layout has no view with that id.
   */
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_notOrders_select, "field 'mSelect'");
    target.mSelect = finder.castView(view, R.id.item_notOrders_select, "field 'mSelect'");
    view = finder.findRequiredView(source, R.id.item_notOrders_img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.item_notOrders_img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.item_notOrders_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.item_notOrders_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.item_notOrders_company, "field 'mCompany'");
    target.mCompany = finder.castView(view, R.id.item_notOrders_company, "field 'mCompany'");
    view = finder.findRequiredView(source, R.id.item_notOrders_canBeSet, "field 'mCanBeSet'");
    target.mCanBeSet = finder.castView(view, R.id.item_notOrders_canBeSet, "field 'mCanBeSet'");
    view = finder.findRequiredView(source, R.id.item_notOrders_delivery, "field 'mDelivery'");
    target.mDelivery = finder.castView(view, R.id.item_notOrders_delivery, "field 'mDelivery'");
    view = finder.findRequiredView(source, R.id.item_notOrders_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.item_notOrders_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.item_notOrders_remove, "field 'mRemove'");
    target.mRemove = finder.castView(view, R.id.item_notOrders_remove, "field 'mRemove'");
    view = finder.findRequiredView(source, R.id.item_notOrders_edtNumber, "field 'mEdtNumber'");
    target.mEdtNumber = finder.castView(view, R.id.item_notOrders_edtNumber, "field 'mEdtNumber'");
    view = finder.findRequiredView(source, R.id.item_notOrders_add, "field 'mAdd'");
    target.mAdd = finder.castView(view, R.id.item_notOrders_add, "field 'mAdd'");
    // mLine is declared as a plain View, so it is stored without the castView step.
    view = finder.findRequiredView(source, R.id.item_notorders_line, "field 'mLine'");
    target.mLine = view;
  }

  /**
   * Drops every view reference so the holder no longer keeps the row's views alive.
   */
  @Override
  public void unbind(T target) {
    target.mSelect = null;
    target.mImg = null;
    target.mName = null;
    target.mCompany = null;
    target.mCanBeSet = null;
    target.mDelivery = null;
    target.mPrice = null;
    target.mRemove = null;
    target.mEdtNumber = null;
    target.mAdd = null;
    target.mLine = null;
  }
}
