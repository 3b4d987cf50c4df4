/*
 * Shows the order-submitted screen for one order. onCreateView inflates the layout and binds three
 * views. onInit sets the title, reads the order id from the arguments and wires the look-order
 * button. httpClient reports that id through payOk, passing a PayOkCallback that holds this
 * fragment. A click on the look-order button posts an EventMessage of type 30 on the default
 * EventBus.
 */
package brarerex.net.sports.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.R;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.HttpResultClient;

/**
 * Description: 订单提交成功页面
 */
public class OrderPostFragment extends BaseFragment {

    @Bind(R.id.orderPost_orderID)
    TextView mOrderID;
    @Bind(R.id.orderPost_btnLookOrder)
    Button mBtnLookOrder;
    @Bind(R.id.orderPost_time)
    TextView postTime;
    /**
     * Stays 0 until onInit copies it from the arguments, so httpClient sends 0 if it is called
     * first.
     */
    private int orderId;

    @Override
    public void httpClient() {
        HttpResultClient httpResultClient = new HttpResultClient();
        httpResultClient.payOk(orderId, new PayOkCallback(this));
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_orderpost, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onInit() {
        showTitle();
        mTxTitle.setText(R.string.postSuccess);
        // Unboxes the stored Object to int. A missing key gives null and a NullPointerException,
        // and a value that is not an Integer gives a ClassCastException.
        orderId = (int) getArguments().get("OrderPostFragment");
        mBtnLookOrder.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void destroyView() {
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.title_btnBack:
                getFragmentManager().popBackStack();
                break;
            case R.id.orderPost_btnLookOrder:
                EventMessage eventMessage = new EventMessage();
                eventMessage.setType(30);
                EventBus.getDefault().post(eventMessage);
                break;
        }
    }
}
