/*
 * Shows the personal-data screen. onCreateView binds the views and registers the fragment on the
 * default EventBus, and onInit sets up the title bar and the click listeners. httpClient asks
 * HttpResultClient.userInfo for the profile, passing a UserInfoCallback that holds this fragment,
 * and a type 0 message triggers that request again. Taps on the QR-code, main-product and location
 * rows post EventMessage types 31, 23 and 24, and the back button pops the back stack.
 */
package brarerex.net.sports.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.R;
import brarerex.net.sports.bean.PersonalData;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.HttpResultClient;

/**
 * Description:  个人资料
 */
public class PersonalDataFragment extends BaseFragment {


    @Bind(R.id.personal_mName)
    TextView mMName;
    @Bind(R.id.personal_qrCode)
    LinearLayout personalQrCode;
    @Bind(R.id.personal_mPhone)
    TextView mMPhone;
    @Bind(R.id.personal_mCompany)
    TextView mMCompany;
    @Bind(R.id.personal_mMainProduct)
    TextView mMMainProduct;
    @Bind(R.id.personal_mLocation)
    TextView mMLocation;
    @Bind(R.id.personal_mainProductLayout)
    LinearLayout mMainProductLayout;
    @Bind(R.id.personal_locationLayout)
    LinearLayout mLocationLayout;
    @Bind(R.id.personal_creditLayout)
    LinearLayout mCreditLayout;
    @Bind(R.id.personal_period)
    TextView mPeriod;
    @Bind(R.id.personal_mCredit)
    TextView mCredit;
    @Bind(R.id.personal_mCreditLeft)
    TextView mCreditLeft;

    PersonalData personalData;

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_personal, null);
        ButterKnife.bind(this, view);
        // Matched by the unregister in destroyView; while the fragment is registered, each type 0
        // message calls httpClient.
        EventBus.getDefault().register(this);
        return view;
    }

    public void onEventMainThread(EventMessage event) {
        switch (event.getType()) {
            // Only type 0 is handled, and it sends the userInfo request again.
            case 0:
                httpClient();
        }
    }

    @Override
    protected void onInit() {
        showTitle();
        // Sets the image of the left title button. The lines after it route clicks from that
        // button, the right title text and three rows to this fragment.
        mBtnLeft.setImageResource(R.mipmap.btn_black_back);
        mTxTitle.setText(R.string.personalData);
        mBtnLeft.setOnClickListener(this);
        mTxRight.setOnClickListener(this);
        personalQrCode.setOnClickListener(this);
        mMainProductLayout.setOnClickListener(this);
        mLocationLayout.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // destroyView also unbinds; either call leaves the twelve view fields null.
        ButterKnife.unbind(this);
    }

    @Override
    public void httpClient() {
        HttpResultClient httpClient = new HttpResultClient();
        httpClient.userInfo(new UserInfoCallback(this));
    }

    @Override
    protected void onViewClick(View v) {
        // One message object is made per click. Each handled row sets its own type and posts it,
        // while back and any other id post nothing.
        EventMessage eventMessage = new EventMessage();
        switch (v.getId()) {
            case R.id.personal_qrCode:
                //个人二维码
                eventMessage.setType(31);
                EventBus.getDefault().post(eventMessage);
                break;
            case R.id.personal_mainProductLayout:
                //主营产品
                eventMessage.setType(23);
                EventBus.getDefault().post(eventMessage);
                break;
            case R.id.personal_locationLayout:
                //所在区域
                eventMessage.setType(24);
                EventBus.getDefault().post(eventMessage);
                break;
            case R.id.title_btnBack:
                getFragmentManager().popBackStack();
                break;
        }
    }

    @Override
    protected void destroyView() {
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
