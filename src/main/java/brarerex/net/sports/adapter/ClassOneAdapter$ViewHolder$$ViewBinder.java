/*
 * Fills the holder for a first-level category row. bind finds the row layout, the indicator view
 * and the name text by id in source, and unbind clears the three fields again.
 */
package brarerex.net.sports.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class ClassOneAdapter$ViewHolder$$ViewBinder<T extends ClassOneAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.classOne_Layout, "field 'classOneLayout'");
    target.classOneLayout = finder.castView(view, R.id.classOne_Layout, "field 'classOneLayout'");
    view = finder.findRequiredView(source, R.id.classOne_view, "field 'classOneView'");
    // classOneView is typed as a plain View, so it is stored without a cast.
    target.classOneView = view;
    view = finder.findRequiredView(source, R.id.classOne_name, "field 'classOneName'");
    target.classOneName = finder.castView(view, R.id.classOne_name, "field 'classOneName'");
  }

  @Override public void unbind(T target) {
    target.classOneLayout = null;
    target.classOneView = null;
    target.classOneName = null;
  }
}
