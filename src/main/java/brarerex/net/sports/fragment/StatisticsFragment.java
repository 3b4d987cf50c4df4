/*
 * Shows account statistics under a black title bar, with a popup menu and a look button.
 * httpClient requests the figures through HttpResultClient.accountStatic, and
 * AccountStaticCallback receives this fragment to handle the reply. The right title button opens
 * MenuPopupWindow and dims the screen. The look button posts an EventBus message of type 20.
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
import brarerex.net.sports.bean.Statistics;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.HttpResultClient;
import brarerex.net.sports.utils.DisplayUtils;
import brarerex.net.sports.view.MenuPopupWindow;

public class StatisticsFragment extends BaseFragment {

    @Bind(R.id.statistics_balance)
    TextView mBalance;
    @Bind(R.id.statistics_makeAmends)
    TextView mMakeAmends;
    @Bind(R.id.statistics_customer)
    TextView mCustomer;

    @Bind(R.id.statistics_orderNumber)
    TextView mOrderNumber;
    @Bind(R.id.statistics_orderPrice)
    TextView mOrderPrice;
    @Bind(R.id.statistics_sureDifference)
    TextView mSureDifference;

    @Bind(R.id.statistics_monthOrder)
    TextView mMonthOrder;
    @Bind(R.id.statistics_DifferenceOrderPrice)
    TextView mDifferenceOrderPrice;
    @Bind(R.id.statistics_rebatePrice)
    TextView mRebatePrice;

    @Bind(R.id.statistics_nowOrder)
    TextView mNowOrder;
    @Bind(R.id.statistics_rebatePriceAll)
    TextView mRebatePriceAll;

    @Bind(R.id.statistics_yearOrder)
    TextView mYearOrder;
    @Bind(R.id.statistics_yearOrderPrice)
    TextView mYearOrderPrice;

    @Bind(R.id.statistics_look)
    Button mLook;

    Statistics statistics;

    @Override
    public void httpClient() {
        new HttpResultClient().accountStatic(new AccountStaticCallback(this));
    }

    @Override
    protected void onInit() {

        showTitle();
        // The title bar is recoloured for a dark background: black bar, white back icon and white
        // title text.
        mLayout.setBackgroundResource(R.color.black);
        mBtnLeft.setBackgroundResource(R.mipmap.btn_white_back);
        mTxTitle.setTextColor(getContext().getResources().getColor(R.color.white));
        mTxTitle.setText(R.string.dataStatistics);
        mBtnRight.setImageResource(R.mipmap.statistics_infomation);

        // The fragment itself listens to these three views, and onViewClick picks the action by
        // view id.
        mBtnLeft.setOnClickListener(this);
        mBtnRight.setOnClickListener(this);
        mLook.setOnClickListener(this);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_statistics, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.title_btnBack:
                getFragmentManager().popBackStack();
                break;
            case R.id.title_btnRight:
                // The popup is shown next to the right button and the activity is dimmed to alpha
                // 0.5; DismissListener receives this fragment for the dismiss.
                MenuPopupWindow menuPopupWindow = new MenuPopupWindow(getActivity(), mBtnRight);
                menuPopupWindow.show();
                DisplayUtils.backgroundAlpha(getActivity(), 0.5F);
                menuPopupWindow.setOnDismissListener(new DismissListener(this));
                break;
            case R.id.statistics_look:

                // Type 20 reaches any registered subscriber. This fragment does not register with
                // EventBus, so it only sends.
                EventMessage message = new EventMessage();
                message.setType(20);
                EventBus.getDefault().post(message);
                break;
        }
    }

    @Override
    protected void destroyView() {

    }

    /**
     * The binding is released after the superclass runs, while destroyView is left empty.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
