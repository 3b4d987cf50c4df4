/*
 * Binds the search bar and the insert container from the layout into a SpecialFragment, and nulls
 * both on unbind. Each lookup throws an exception naming the quoted field if the id is missing or
 * the view has the wrong type.
 */
package brarerex.net.sports.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class SpecialFragment$$ViewBinder<T extends SpecialFragment> implements ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
    target.searchLayout = finder.castView(view, R.id.search_layout, "field 'searchLayout'");
    view = finder.findRequiredView(source, R.id.home_insert, "field 'mInsert'");
    target.mInsert = finder.castView(view, R.id.home_insert, "field 'mInsert'");
  }

  @Override public void unbind(T target) {
    target.searchLayout = null;
    target.mInsert = null;
  }
}
