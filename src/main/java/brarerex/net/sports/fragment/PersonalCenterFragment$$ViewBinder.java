/*
 * Fills ten view fields of a PersonalCenterFragment from a view tree and clears them again. Each
 * id is found with findRequiredView, which throws when the id is absent. castView then converts
 * the view to the declared type of its field: nine are TextViews and mSignOut is a Button. A
 * layout that gives one of these ids a view of another type fails in castView.
 */
package brarerex.net.sports.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import brarerex.net.sports.R;

public class PersonalCenterFragment$$ViewBinder<T extends PersonalCenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for every lookup. Each find-and-cast pair touches only its own
   * field, so the pairs do not depend on one another.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.center_headPortrait, "field 'mHeadPortrait'");
    target.mHeadPortrait = finder.castView(view, R.id.center_headPortrait, "field 'mHeadPortrait'");
    view = finder.findRequiredView(source, R.id.center_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.center_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.center_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.center_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.center_collection, "field 'mCollection'");
    target.mCollection = finder.castView(view, R.id.center_collection, "field 'mCollection'");
    view = finder.findRequiredView(source, R.id.center_personalData, "field 'mPersonalData'");
    target.mPersonalData = finder.castView(view, R.id.center_personalData, "field 'mPersonalData'");
    view = finder.findRequiredView(source, R.id.center_statistics, "field 'mStatistics'");
    target.mStatistics = finder.castView(view, R.id.center_statistics, "field 'mStatistics'");
    view = finder.findRequiredView(source, R.id.center_details, "field 'mDetails'");
    target.mDetails = finder.castView(view, R.id.center_details, "field 'mDetails'");
    view = finder.findRequiredView(source, R.id.center_commission, "field 'mCommission'");
    target.mCommission = finder.castView(view, R.id.center_commission, "field 'mCommission'");
    view = finder.findRequiredView(source, R.id.center_signOut, "field 'mSignOut'");
    target.mSignOut = finder.castView(view, R.id.center_signOut, "field 'mSignOut'");
    view = finder.findRequiredView(source, R.id.center_statu, "field 'mStatu'");
    target.mStatu = finder.castView(view, R.id.center_statu, "field 'mStatu'");
  }

  /**
   * Nulls all ten fields set by bind, so the fragment keeps no reference to the old view tree; any
   * of these fields read afterwards is null.
   */
  @Override public void unbind(T target) {
    target.mHeadPortrait = null;
    target.mName = null;
    target.mPhone = null;
    target.mCollection = null;
    target.mPersonalData = null;
    target.mStatistics = null;
    target.mDetails = null;
    target.mCommission = null;
    target.mSignOut = null;
    target.mStatu = null;
  }
}
