/*
 * Fills OnOrderFragment's seven view fields from its inflated layout and clears them in unbind.
 * Each id is required, and the quoted field name labels the error raised when a view is missing or
 * cannot be cast. mMoveView is stored without a cast because its field is a plain View, so any
 * view type fits.
 */
package brarerex.net.sports.fragment;

import android.view.View;

import butterknife.ButterKnife;

import brarerex.net.sports.R;

public class OnOrderFragment$$ViewBinder<T extends OnOrderFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.onOrder_executing, "field 'mExecuting'");
    target.mExecuting = finder.castView(view, R.id.onOrder_executing, "field 'mExecuting'");
    view = finder.findRequiredView(source, R.id.onOrder_complete, "field 'mComplete'");
    target.mComplete = finder.castView(view, R.id.onOrder_complete, "field 'mComplete'");
    view = finder.findRequiredView(source, R.id.onOrder_cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.onOrder_cancel, "field 'mCancel'");
    view = finder.findRequiredView(source, R.id.onOrder_moveView, "field 'mMoveView'");
    target.mMoveView = view;
    view = finder.findRequiredView(source, R.id.onOrder_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.onOrder_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.onOrder_emptyLayout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.onOrder_emptyLayout, "field 'mEmptyLayout'");
  }

  /**
   * Nulls the same seven fields that bind filled, so none keeps a view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mExecuting = null;
    target.mComplete = null;
    target.mCancel = null;
    target.mMoveView = null;
    target.mListView = null;
    target.mEmptyLayout = null;
  }
}
