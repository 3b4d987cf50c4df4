/*
 * Binds MainProductFragment's expandable list to the mainProduct_listView view with ButterKnife,
 * failing if the view is absent or of another type, and clears the field on unbind.
 */
package brarerex.net.sports.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class MainProductFragment$$ViewBinder<T extends MainProductFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mainProduct_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mainProduct_listView, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
