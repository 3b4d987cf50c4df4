package brarerex.net.sports.fragment;

import brarerex.net.sports.R;
import brarerex.net.sports.bean.Statistics;
import brarerex.net.sports.network.ResultCallBack;

/**
 * accCount answered: fills the figures, each with its label.
 */
class AccountStaticCallback extends ResultCallBack {
    private final StatisticsFragment fragment;

    AccountStaticCallback(StatisticsFragment fragment) {
        super(Statistics.class);
        this.fragment = fragment;
    }

    @Override
    public void logicOk(Object obj) {
        Statistics s = (Statistics) obj;
        StatisticsFragment f = fragment;
        f.statistics = s;
        f.mBalance.setText(f.getString(R.string.statisticsBalance, s.getBalance()));
        f.mMakeAmends.setText(f.getString(R.string.statisticsMakeAmends, s.getMake_amends()));
        f.mCustomer.setText(f.getString(R.string.statisticsCustomer, s.getCustomer()));
        f.mOrderNumber.setText(f.getString(R.string.statisticsOrderNumber, s.getOrder_number()));
        f.mOrderPrice.setText(f.getString(R.string.statisticsOrderPrice, s.getOrder_price()));
        f.mSureDifference.setText(f.getString(R.string.statisticsSureDifference, s.getSure_difference()));
        f.mMonthOrder.setText(f.getString(R.string.statisticsMonthOrder, s.getMonth_order()));
        f.mDifferenceOrderPrice.setText(f.getString(R.string.statisticsMonthOrderPrice, s.getMonth_order_price()));
        f.mRebatePrice.setText(f.getString(R.string.statisticsRebatePrice, s.getRebate_price()));
        f.mNowOrder.setText(f.getString(R.string.statisticsNowOrder, s.getNow_order()));
        f.mRebatePriceAll.setText(f.getString(R.string.statisticsRebatePriceAll, s.getRebate_price_all()));
        f.mYearOrder.setText(f.getString(R.string.statisticsYearOrder, s.getYear_order()));
        f.mYearOrderPrice.setText(f.getString(R.string.statisticsYearOrderPrice, s.getYear_order_price()));
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
    }
}
