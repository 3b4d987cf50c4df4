/*
 * Connects one order row's layout to the fields of OnOrderAdapter$ViewHolder and later clears
 * them. bind finds each view id in the source with findRequiredView, casts it to the field's
 * declared type with castView and assigns it. unbind sets all twelve fields back to null. The
 * holder's constructor triggers bind through ButterKnife.bind before it attaches the row click
 * listener, so the fields are set by then.
 */
package brarerex.net.sports.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

/**
 * Typed on the holder so subclasses of the order holder can reuse these bindings.
 */
public class OnOrderAdapter$ViewHolder$$ViewBinder<T extends OnOrderAdapter$ViewHolder> implements ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if an id is missing from the row
   * layout. Binding then stops at that field.
   */
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_onOrder_id, "field 'mOrderId'");
    target.mOrderId = finder.castView(view, R.id.item_onOrder_id, "field 'mOrderId'");
    view = finder.findRequiredView(source, R.id.item_onOrder_deliverGoods, "field 'mDeliverGoods'");
    target.mDeliverGoods = finder.castView(view, R.id.item_onOrder_deliverGoods, "field 'mDeliverGoods'");
    view = finder.findRequiredView(source, R.id.item_onOrder_payment, "field 'mPayment'");
    target.mPayment = finder.castView(view, R.id.item_onOrder_payment, "field 'mPayment'");
    view = finder.findRequiredView(source, R.id.item_onOrder_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.item_onOrder_time, "field 'mTime'");
    // insertLayout is the container that bindOrder clears and refills with one child view per
    // goods item.
    view = finder.findRequiredView(source, R.id.item_onOrder_insertLayout, "field 'insertLayout'");
    target.insertLayout = finder.castView(view, R.id.item_onOrder_insertLayout, "field 'insertLayout'");
    view = finder.findRequiredView(source, R.id.item_onOrder_allPrice, "field 'mAllPrice'");
    target.mAllPrice = finder.castView(view, R.id.item_onOrder_allPrice, "field 'mAllPrice'");
    view = finder.findRequiredView(source, R.id.item_onOrder_contact, "field 'mContact'");
    target.mContact = finder.castView(view, R.id.item_onOrder_contact, "field 'mContact'");
    view = finder.findRequiredView(source, R.id.item_onOrder_goodsReceipt, "field 'mGoodsReceipt'");
    target.mGoodsReceipt = finder.castView(view, R.id.item_onOrder_goodsReceipt, "field 'mGoodsReceipt'");
    view = finder.findRequiredView(source, R.id.item_onOrder_cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.item_onOrder_cancel, "field 'mCancel'");
    view = finder.findRequiredView(source, R.id.item_onOrder_again, "field 'mAgain'");
    target.mAgain = finder.castView(view, R.id.item_onOrder_again, "field 'mAgain'");
    // These last two ids have no item_onOrder prefix, but they are looked up the same way.
    // bindOrder writes the total price into both allPrice and mAllPrice.
    view = finder.findRequiredView(source, R.id.allPrice, "field 'allPrice'");
    target.allPrice = finder.castView(view, R.id.allPrice, "field 'allPrice'");
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.phoneNumber, "field 'phoneNumber'");
  }

  /**
   * Releases all view references, including the container that holds the goods rows.
   */
  @Override
  public void unbind(T target) {
    target.mOrderId = null;
    target.mDeliverGoods = null;
    target.mPayment = null;
    target.mTime = null;
    target.insertLayout = null;
    target.mAllPrice = null;
    target.mContact = null;
    target.mGoodsReceipt = null;
    target.mCancel = null;
    target.mAgain = null;
    target.allPrice = null;
    target.phoneNumber = null;
  }
}
