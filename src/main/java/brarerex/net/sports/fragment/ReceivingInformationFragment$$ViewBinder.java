/*
 * Wires the receiving-information screen's thirteen widgets into the fragment's fields, and clears
 * them again. ButterKnife.bind(this, v) in the fragment reaches bind with the inflated layout as
 * the source. Each field comes from a required lookup followed by a cast to the field's declared
 * class. A layout missing one of these ids, or holding a different widget class under one,
 * therefore fails during binding with an error that carries the field's description string. unbind
 * nulls the same thirteen fields, so the fragment keeps no views once its layout is gone.
 */
package brarerex.net.sports.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class ReceivingInformationFragment$$ViewBinder<T extends ReceivingInformationFragment> implements ViewBinder<T>
{
    @Override
    public void bind(Finder finder, final T target, Object source)
    {
        // One scratch variable is reused for every lookup. Each pair of lines finds the view by id
        // and then casts it, passing the same id and description to both calls so either error
        // names the right field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.receiving_name, "field 'mName'");
        target.mName = (TextView) finder.castView(view, R.id.receiving_name, "field 'mName'");
        view = (View) finder.findRequiredView(source, R.id.receiving_phone, "field 'mPhone'");
        target.mPhone = (TextView) finder.castView(view, R.id.receiving_phone, "field 'mPhone'");
        view = (View) finder.findRequiredView(source, R.id.receiving_address, "field 'mAddress'");
        target.mAddress = (TextView) finder.castView(view, R.id.receiving_address, "field 'mAddress'");
        view = (View) finder.findRequiredView(source, R.id.receiving_btnNext, "field 'mBtnNext'");
        target.mBtnNext = (ImageView) finder.castView(view, R.id.receiving_btnNext, "field 'mBtnNext'");
        view = (View) finder.findRequiredView(source, R.id.receiving_addAddress, "field 'mAddAddress'");
        target.mAddAddress = (LinearLayout) finder.castView(view, R.id.receiving_addAddress, "field 'mAddAddress'");
        view = (View) finder.findRequiredView(source, R.id.receiving_addressListView, "field 'mAddressListView'");
        target.mAddressListView = (ListView) finder.castView(view, R.id.receiving_addressListView, "field 'mAddressListView'");
        // The id receiving_add feeds mAddAddressLayout, while receiving_addAddress feeds
        // mAddAddress. The fragment uses the first as the add-address tap target and the second as
        // the panel it shows and hides, so swapping them breaks both.
        view = (View) finder.findRequiredView(source, R.id.receiving_add, "field 'mAddAddressLayout'");
        target.mAddAddressLayout = (LinearLayout) finder.castView(view, R.id.receiving_add, "field 'mAddAddressLayout'");
        view = (View) finder.findRequiredView(source, R.id.receiving_availableBalance, "field 'mAvailableBalance'");
        target.mAvailableBalance = (TextView) finder.castView(view, R.id.receiving_availableBalance, "field 'mAvailableBalance'");
        view = (View) finder.findRequiredView(source, R.id.receiving_orderHint, "field 'mOrderHint'");
        target.mOrderHint = (EditText) finder.castView(view, R.id.receiving_orderHint, "field 'mOrderHint'");
        view = (View) finder.findRequiredView(source, R.id.receiving_AlsoNeedToPay, "field 'mAlsoNeedToPay'");
        target.mAlsoNeedToPay = (TextView) finder.castView(view, R.id.receiving_AlsoNeedToPay, "field 'mAlsoNeedToPay'");
        // payType is the radio group whose checked button the fragment turns into a numeric
        // payment code when the order is submitted.
        view = (View) finder.findRequiredView(source, R.id.payType, "field 'mGroup'");
        target.mGroup = (RadioGroup) finder.castView(view, R.id.payType, "field 'mGroup'");
        view = (View) finder.findRequiredView(source, R.id.receiving_settlementOrder, "field 'mSettlementOrder'");
        target.mSettlementOrder = (Button) finder.castView(view, R.id.receiving_settlementOrder, "field 'mSettlementOrder'");
        view = (View) finder.findRequiredView(source, R.id.orderMoney, "field 'orderMoney'");
        target.orderMoney = (TextView) finder.castView(view, R.id.orderMoney, "field 'orderMoney'");
    }

    @Override
    public void unbind(T target)
    {
        // These must match the fields bind assigns. A field added to bind but left out here keeps
        // its view after unbinding.
        target.mName  = null;
        target.mPhone  = null;
        target.mAddress  = null;
        target.mBtnNext  = null;
        target.mAddAddress  = null;
        target.mAddressListView  = null;
        target.mAddAddressLayout  = null;
        target.mAvailableBalance  = null;
        target.mOrderHint  = null;
        target.mAlsoNeedToPay  = null;
        target.mGroup  = null;
        target.mSettlementOrder  = null;
        target.orderMoney  = null;
    }
}
