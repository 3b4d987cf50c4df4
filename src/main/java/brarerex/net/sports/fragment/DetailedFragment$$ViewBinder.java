/*
 * Looks up the one required view, the list with id detailed_recyclerView, in source and stores it
 * in the fragment's mRecyclerView. A missing or wrongly typed view throws IllegalStateException,
 * and unbind sets the field back to null.
 */
package brarerex.net.sports.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class DetailedFragment$$ViewBinder<T extends brarerex.net.sports.fragment.DetailedFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detailed_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.detailed_recyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
