/*
 * Fills the statistics screen once Customer/accCount answers. The base ResultCallBack is given
 * Statistics.class, and logicOk receives the parsed Statistics, stores it on the fragment and
 * writes each figure into its text view through a format string. It reads the fragment's
 * package-visible views directly, so it must stay in the same package, and those views must be
 * bound before the answer comes.
 */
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
        // Passes Statistics.class to ResultCallBack; the cast in logicOk depends on this class
        // matching.
        super(Statistics.class);
        this.fragment = fragment;
    }

    @Override
    public void logicOk(Object obj) {
        Statistics s = (Statistics) obj;
        // Kept on the fragment so it can use the figures after this callback returns.
        fragment.statistics = s;
        fragment.mBalance.setText(fragment.getString(R.string.statisticsBalance, s.getBalance()));
        fragment.mMakeAmends.setText(fragment.getString(R.string.statisticsMakeAmends, s.getMake_amends()));
        // The counts (customers, orders this month, today and this year) are ints while the
        // amounts are strings, so each string resource's placeholder must match its kind.
        fragment.mCustomer.setText(fragment.getString(R.string.statisticsCustomer, s.getCustomer()));
        fragment.mOrderNumber.setText(fragment.getString(R.string.statisticsOrderNumber, s.getOrder_number()));
        fragment.mOrderPrice.setText(fragment.getString(R.string.statisticsOrderPrice, s.getOrder_price()));
        fragment.mSureDifference.setText(fragment.getString(R.string.statisticsSureDifference, s.getSure_difference()));
        fragment.mMonthOrder.setText(fragment.getString(R.string.statisticsMonthOrder, s.getMonth_order()));
        fragment.mDifferenceOrderPrice.setText(fragment.getString(R.string.statisticsMonthOrderPrice, s.getMonth_order_price()));
        fragment.mRebatePrice.setText(fragment.getString(R.string.statisticsRebatePrice, s.getRebate_price()));
        fragment.mNowOrder.setText(fragment.getString(R.string.statisticsNowOrder, s.getNow_order()));
        fragment.mRebatePriceAll.setText(fragment.getString(R.string.statisticsRebatePriceAll, s.getRebate_price_all()));
        fragment.mYearOrder.setText(fragment.getString(R.string.statisticsYearOrder, s.getYear_order()));
        fragment.mYearOrderPrice.setText(fragment.getString(R.string.statisticsYearOrderPrice, s.getYear_order_price()));
    }

    /**
     * Left empty: on a logic failure the views keep whatever text they showed before.
     */
    @Override
    public void logicFailure(String msg) {
    }

    /**
     * Also empty: when the request fails, the figures are not cleared or changed.
     */
    @Override
    public void resultsFailure(String msg) {
    }
}
