/*
 * Binds CollectionFragment's search box and list to their views by id, casting each to its field's
 * type. unbind nulls both fields, so neither view outlives the layout.
 */
package brarerex.net.sports.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class CollectionFragment$$ViewBinder<T extends CollectionFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collection_search, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.collection_search, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.collection_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.collection_listView, "field 'mListView'");
  }

  /**
   * Reached through ButterKnife.unbind in CollectionFragment.onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mEditText = null;
    target.mListView = null;
  }
}
