/*
 * Wires the twelve view fields of an order-row holder to the views with matching ids in a source
 * object, and releases them again. bind looks up each id with findRequiredView and casts the
 * result into the target's field with castView. unbind sets the same twelve fields back to null,
 * so the holder stops referencing that row's views.
 */
package brarerex.net.sports.adapter;

import android.view.View;

import butterknife.ButterKnife;

import brarerex.net.sports.R;

public class OnOrderAdapter2$ViewHolder$$ViewBinder<T extends OnOrderAdapter2$ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each pair of statements fetches a view by id, then casts it to the field's declared
        // type. If the lookup fails, the quoted field name is what the finder uses to describe it.
        View view;
        view = finder.findRequiredView(source, R.id.item_onOrder_id, "field 'mOrderId'");
        target.mOrderId = finder.castView(view, R.id.item_onOrder_id, "field 'mOrderId'");
        view = finder.findRequiredView(source, R.id.item_onOrder_deliverGoods, "field 'mDeliverGoods'");
        target.mDeliverGoods = finder.castView(view, R.id.item_onOrder_deliverGoods, "field 'mDeliverGoods'");
        view = finder.findRequiredView(source, R.id.item_onOrder_payment, "field 'mPayment'");
        target.mPayment = finder.castView(view, R.id.item_onOrder_payment, "field 'mPayment'");
        view = finder.findRequiredView(source, R.id.item_onOrder_time, "field 'mTime'");
        target.mTime = finder.castView(view, R.id.item_onOrder_time, "field 'mTime'");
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
        // The last two ids lack the item_onOrder_ prefix but are looked up in the same source in
        // the same way. Both must exist in the row layout, or bind fails like any other required
        // view.
        view = finder.findRequiredView(source, R.id.allPrice, "field 'allPrice'");
        target.allPrice = finder.castView(view, R.id.allPrice, "field 'allPrice'");
        view = finder.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber'");
        target.phoneNumber = finder.castView(view, R.id.phoneNumber, "field 'phoneNumber'");
    }

    /**
     * Nulls every field that bind assigned, in the same order. A field added to bind has to be
     * cleared here as well.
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
