/*
 * Shows the delivery address and the amounts for an order being checked out, lets the user pick or
 * add an address and a payment method, and submits the order. onCreateView inflates and binds the
 * views and registers with EventBus. onInit then reads the CheckOrderInfo from the arguments and
 * fills in the amounts. httpClient requests the address list through an AddressListCallback.
 * showAddress records the chosen address id, which submitOrder later sends with the goods, the
 * note, the pay type and a signed timestamp. A type-26 event on the bus reloads the addresses, and
 * destroyView undoes both the binding and the bus registration.
 */
package brarerex.net.sports.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.List;

import brarerex.net.sports.R;
import brarerex.net.sports.adapter.AddressAdapter;
import brarerex.net.sports.bean.Address;
import brarerex.net.sports.bean.CheckOrderInfo;
import brarerex.net.sports.bean.PostOrder;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.HttpResultClient;
import brarerex.net.sports.utils.AppUtils;
import brarerex.net.sports.utils.MD5Utils;

public class ReceivingInformationFragment extends BaseFragment
{

    @Bind(R.id.receiving_name)
    TextView          mName;
    @Bind(R.id.receiving_phone)
    TextView          mPhone;
    @Bind(R.id.receiving_address)
    TextView          mAddress;
    @Bind(R.id.receiving_btnNext)
    ImageView         mBtnNext;
    @Bind(R.id.receiving_addAddress)
    LinearLayout      mAddAddress;
    @Bind(R.id.receiving_addressListView)
    ListView          mAddressListView;
    @Bind(R.id.receiving_add)
    LinearLayout      mAddAddressLayout;
    @Bind(R.id.receiving_availableBalance)
    TextView          mAvailableBalance;
    @Bind(R.id.receiving_orderHint)
    EditText          mOrderHint;
    @Bind(R.id.receiving_AlsoNeedToPay)
    TextView          mAlsoNeedToPay;
    @Bind(R.id.payType)
    RadioGroup        mGroup;
    @Bind(R.id.receiving_settlementOrder)
    Button            mSettlementOrder;
    @Bind(R.id.orderMoney)
    TextView          orderMoney;
    List<Address>     addressList;
    AddressAdapter    addressAdapter;
    private CheckOrderInfo checkOrderInfo;
    /**
     * Stays empty until showAddress runs, so an order submitted before any address is chosen
     * carries an empty address id.
     */
    String addressId = "";
    /**
     * Returned by getOrderId. Nothing in this class assigns it, so it stays 0 unless other code in
     * the package sets it.
     */
    int orderId;

    @Override
    protected void onInit()
    {
        showTitle();
        // The arguments must hold a CheckOrderInfo under this key. Otherwise checkOrderInfo is
        // null and the amount lines at the end of this method throw.
        checkOrderInfo = (CheckOrderInfo) getArguments().get("ReceivingInformationFragment");
        System.out.println("订单数据-----------> " + new Gson().toJson(checkOrderInfo));
        mBtnLeft.setImageResource(R.mipmap.btn_black_back);
        mTxTitle.setText(R.string.receivingInformation);
        // The back button gets a click listener but stays hidden, so the title-bar back case in
        // onViewClick cannot be reached by tapping it here.
        mBtnLeft.setVisibility(View.GONE);
        mBtnLeft.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
        mAddAddressLayout.setOnClickListener(this);
        mSettlementOrder.setOnClickListener(this);
        // The balance and the total are both formatted by AppUtils.spannableText. The total fills
        // two views: the order amount and the amount still to pay.
        AppUtils.spannableText(getContext(), checkOrderInfo.getBalance(), mAvailableBalance);
        AppUtils.spannableText(getContext(), checkOrderInfo.getTotlePrice(), orderMoney);
        AppUtils.spannableText(getContext(), checkOrderInfo.getTotlePrice(), mAlsoNeedToPay);
    }

    @Override
    public void httpClient()
    {
        HttpResultClient resultClient = new HttpResultClient();
        // The reply is handled by an AddressListCallback built with this fragment.
        resultClient.addressList(new AddressListCallback(this));
    }

    @Override
    protected void destroyView()
    {
        ButterKnife.unbind(this);
        // Pairs with the register call in onCreateView. Without it the bus keeps a reference to
        // this fragment and would deliver events after its views are unbound.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater)
    {
        View v = inflater.inflate(R.layout.fragment_receivinginformation, null);
        ButterKnife.bind(this, v);
        // Registering is what lets onEventMainThread receive the type-26 messages that trigger an
        // address reload.
        EventBus.getDefault().register(this);
        ((ScrollView) v.findViewById(R.id.receiving_ScrollView)).smoothScrollTo(0, 0);
        return v;
    }

    @Override
    protected void onViewClick(View view)
    {
        switch (view.getId())
        {
            case R.id.title_btnBack:
                getFragmentManager().popBackStack();
                break;
            case R.id.receiving_btnNext:
                // The panel's visibility serves as the open/closed state. GONE means the tap opens
                // it, and any other state means the tap closes it.
                if (mAddAddress.getVisibility() == View.GONE)
                {
                    // Opening shows the panel at once. The list then slides down from one
                    // list-height above while the arrow turns from 0 to 90 degrees.
                    mAddAddress.setVisibility(View.VISIBLE);
                    mBtnNext.startAnimation(createRotateAnimation(true));
                    mAddressListView.startAnimation(createTranslateAnimation(true));
                }
                else
                {
                    mBtnNext.startAnimation(createRotateAnimation(false));
                    Animation animation = createTranslateAnimation(false);
                    // When closing, the panel is still visible at this point. The listener built
                    // with this fragment receives the slide-up animation's events.
                    animation.setAnimationListener(new HideListAnimationListener(this));
                    mAddressListView.startAnimation(animation);
                }
                break;
            case R.id.receiving_add:
                // Posts a type-22 message carrying a new Address with app status 1 for whichever
                // subscriber handles that type. This fragment itself reacts only to type 26.
                EventMessage eventMessage = new EventMessage();
                Address address = new Address();
                address.setApp_Status(1);
                eventMessage.setData(address);
                eventMessage.setType(22);
                EventBus.getDefault().post(eventMessage);
                break;
            case R.id.receiving_settlementOrder:
                // Each radio button maps to a pay-type code: wechat 0, alipay 1, cash on delivery
                // 2, receiving_afterthefirstshipment 3, balance 4. With no button checked, the
                // returned id matches no case and nothing is sent.
                switch (mGroup.getCheckedRadioButtonId())
                {
                    case R.id.receiving_wechat:
                        submitOrder(0);
                        break;
                    case R.id.receiving_alipay:
                        submitOrder(1);
                        break;
                    case R.id.receiving_cashOnDelivery:
                        submitOrder(2);
                        break;
                    case R.id.receiving_afterthefirstshipment:
                        submitOrder(3);
                        break;
                    case R.id.receiving_balance:
                        // Balance payment is refused when the balance is below the total. For
                        // example, balance 50 against total 80 shows a toast, while balance 80
                        // against total 80 goes through with code 4.
                        if (checkOrderInfo.getBalance()<checkOrderInfo.getTotlePrice())
                            Toast.makeText(getActivity(),"余额不足",Toast.LENGTH_SHORT).show();
                        else
                            submitOrder(4);
                        break;
                }
                break;
        }
    }

    private Animation createRotateAnimation(boolean open)
    {
        // Opening rotates from 0 to 90 degrees about the view's centre, and closing rotates from
        // 90 back to 0. fillAfter keeps the end angle, so the arrow stays turned after 200 ms.
        Animation animation = new RotateAnimation(open ? 0f : 90f, open ? 90f : 0f
                , Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        return animation;
    }

    private Animation createTranslateAnimation(boolean open)
    {
        // Only Y moves, measured in the list's own height. Opening goes from -1 (one full height
        // above) to 0, and closing goes from 0 to -1. fillAfter holds the end position after 300
        // ms.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f
                , Animation.RELATIVE_TO_SELF, 0f
                , Animation.RELATIVE_TO_SELF, open ? -1f : 0f
                , Animation.RELATIVE_TO_SELF, open ? 0f : -1f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        return animation;
    }

    public void showAddress(Address address)
    {
        // Keeps the id for submitOrder. The address line is the province, city, area and street
        // joined with no separator.
        addressId = address.getId();
        mName.setText(address.getName());
        mPhone.setText(address.getPhone());
        mAddress.setText(address.getProvince() + address.getCity() + address.getArea() + address.getStreet());
    }

    /**
     * The order placed last, for the success page after its online payment.
     */
    public int getOrderId()
    {
        return orderId;
    }

    public void onEventMainThread(EventMessage eventMessage)
    {
        // Only type 26 reloads the address list. Every other message type is ignored here.
        if (eventMessage.getType() == 26)
            httpClient();

    }

    private void submitOrder(int payType)
    {
        PostOrder postOrder= new PostOrder();
        postOrder.setToken(SportsApplication.getInstance().getCurrentUser().getToken());
        postOrder.setProdects(checkOrderInfo.getGoodsInfo());
        postOrder.setNote(mOrderHint.getText().toString());
        postOrder.setPay_type(payType);
        postOrder.setAddress_id(addressId);
        // Whole seconds since the epoch, truncated by integer division. The same value is set as
        // the time field and also goes into the sign.
        long time = System.currentTimeMillis() / 1000;
        postOrder.setTime(time);
        // The request is signed with an MD5 of the shared key and the timestamp in seconds
        postOrder.setSign(MD5Utils.get32MD5Value("YOUR_SIGN_KEY" + time));
        // The whole PostOrder is serialised to JSON. An OrderCallback built with this fragment
        // receives the reply.
        new HttpResultClient().createOrder(getContext(),
                new Gson().toJson(postOrder),
                new OrderCallback(this));
    }

}
