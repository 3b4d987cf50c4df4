/*
 * Binds ImagFragment's mImg to the img_img view with ButterKnife, with an error if that view is
 * missing, and sets it back to null on unbind.
 */
package brarerex.net.sports.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class ImagFragment$$ViewBinder<T extends ImagFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img_img, "field 'mImg'");
  }

  @Override public void unbind(T target) {
    target.mImg = null;
  }
}
