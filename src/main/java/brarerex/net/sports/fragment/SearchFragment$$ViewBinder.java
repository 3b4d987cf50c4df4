/*
 * Butter Knife binder for SearchFragment: bind looks up the back button, search box, search
 * trigger and list view by id under the given source and writes each into the fragment's field,
 * and unbind sets those same four fields back to null.
 */
package brarerex.net.sports.fragment;

import android.view.View;

import butterknife.ButterKnife;

import brarerex.net.sports.R;

// Generated code from Butter Knife. Do not modify!
public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a missing id fails in findRequiredView with a message naming the
   * field, and a view of the wrong class fails when it is cast into the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.search_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.search_edt, "field 'mSearchEdt'");
    target.mSearchEdt = finder.castView(view, R.id.search_edt, "field 'mSearchEdt'");
    view = finder.findRequiredView(source, R.id.search_search, "field 'mSearch'");
    target.mSearch = finder.castView(view, R.id.search_search, "field 'mSearch'");
    view = finder.findRequiredView(source, R.id.search_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.search_listView, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.mSearchEdt = null;
    target.mSearch = null;
    target.mListView = null;
  }
}
