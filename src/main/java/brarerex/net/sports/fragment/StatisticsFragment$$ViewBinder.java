/*
 * Connects fourteen fields of the statistics fragment, thirteen text views and one button, to
 * views in its layout, and clears them on unbind. StatisticsFragment.onCreateView reaches bind
 * through ButterKnife.bind, with the inflated view as source. Its onDestroyView reaches unbind
 * through ButterKnife.unbind.
 */
package brarerex.net.sports.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class StatisticsFragment$$ViewBinder<T extends StatisticsFragment> implements ViewBinder<T> {

  /**
   * Each pair finds one id under source and casts it to the field's type. A missing id or a wrong
   * type throws an exception naming the quoted field, leaving the fields bound so far set and the
   * rest null.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.statistics_balance, "field 'mBalance'");
    target.mBalance = finder.castView(view, R.id.statistics_balance, "field 'mBalance'");
    view = finder.findRequiredView(source, R.id.statistics_makeAmends, "field 'mMakeAmends'");
    target.mMakeAmends = finder.castView(view, R.id.statistics_makeAmends, "field 'mMakeAmends'");
    view = finder.findRequiredView(source, R.id.statistics_customer, "field 'mCustomer'");
    target.mCustomer = finder.castView(view, R.id.statistics_customer, "field 'mCustomer'");
    view = finder.findRequiredView(source, R.id.statistics_orderNumber, "field 'mOrderNumber'");
    target.mOrderNumber = finder.castView(view, R.id.statistics_orderNumber, "field 'mOrderNumber'");
    view = finder.findRequiredView(source, R.id.statistics_orderPrice, "field 'mOrderPrice'");
    target.mOrderPrice = finder.castView(view, R.id.statistics_orderPrice, "field 'mOrderPrice'");
    view = finder.findRequiredView(source, R.id.statistics_sureDifference, "field 'mSureDifference'");
    target.mSureDifference = finder.castView(view, R.id.statistics_sureDifference, "field 'mSureDifference'");
    view = finder.findRequiredView(source, R.id.statistics_monthOrder, "field 'mMonthOrder'");
    target.mMonthOrder = finder.castView(view, R.id.statistics_monthOrder, "field 'mMonthOrder'");
    view = finder.findRequiredView(source, R.id.statistics_DifferenceOrderPrice, "field 'mDifferenceOrderPrice'");
    target.mDifferenceOrderPrice = finder.castView(view, R.id.statistics_DifferenceOrderPrice, "field 'mDifferenceOrderPrice'");
    view = finder.findRequiredView(source, R.id.statistics_rebatePrice, "field 'mRebatePrice'");
    target.mRebatePrice = finder.castView(view, R.id.statistics_rebatePrice, "field 'mRebatePrice'");
    view = finder.findRequiredView(source, R.id.statistics_nowOrder, "field 'mNowOrder'");
    target.mNowOrder = finder.castView(view, R.id.statistics_nowOrder, "field 'mNowOrder'");
    view = finder.findRequiredView(source, R.id.statistics_rebatePriceAll, "field 'mRebatePriceAll'");
    target.mRebatePriceAll = finder.castView(view, R.id.statistics_rebatePriceAll, "field 'mRebatePriceAll'");
    view = finder.findRequiredView(source, R.id.statistics_yearOrder, "field 'mYearOrder'");
    target.mYearOrder = finder.castView(view, R.id.statistics_yearOrder, "field 'mYearOrder'");
    view = finder.findRequiredView(source, R.id.statistics_yearOrderPrice, "field 'mYearOrderPrice'");
    target.mYearOrderPrice = finder.castView(view, R.id.statistics_yearOrderPrice, "field 'mYearOrderPrice'");
    // statistics_look is the one bound view that the fragment gives a click listener.
    view = finder.findRequiredView(source, R.id.statistics_look, "field 'mLook'");
    target.mLook = finder.castView(view, R.id.statistics_look, "field 'mLook'");
  }

  /**
   * Must clear the same fields that bind sets; a field left out here would keep its view
   * referenced after the view hierarchy is gone.
   */
  @Override public void unbind(T target) {
    target.mBalance = null;
    target.mMakeAmends = null;
    target.mCustomer = null;
    target.mOrderNumber = null;
    target.mOrderPrice = null;
    target.mSureDifference = null;
    target.mMonthOrder = null;
    target.mDifferenceOrderPrice = null;
    target.mRebatePrice = null;
    target.mNowOrder = null;
    target.mRebatePriceAll = null;
    target.mYearOrder = null;
    target.mYearOrderPrice = null;
    target.mLook = null;
  }
}
