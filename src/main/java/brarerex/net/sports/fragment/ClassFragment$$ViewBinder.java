/*
 * Connects ClassFragment's four annotated view fields to the inflated layout and later releases
 * them. bind looks up each id in source and casts the view to the field's declared type; unbind
 * nulls the same fields so the fragment keeps no views after its layout is torn down.
 */
package brarerex.net.sports.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class ClassFragment$$ViewBinder<T extends ClassFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name is what its error
    // message shows.
    view = finder.findRequiredView(source, R.id.search_edt, "field 'mSearch'");
    target.mSearch = finder.castView(view, R.id.search_edt, "field 'mSearch'");
    view = finder.findRequiredView(source, R.id.btn_qrCode, "field 'mBtnQrCode'");
    target.mBtnQrCode = finder.castView(view, R.id.btn_qrCode, "field 'mBtnQrCode'");
    view = finder.findRequiredView(source, R.id.class_oneListView, "field 'mOneListView'");
    target.mOneListView = finder.castView(view, R.id.class_oneListView, "field 'mOneListView'");
    view = finder.findRequiredView(source, R.id.class_insertLayout, "field 'mInsertLayout'");
    target.mInsertLayout = finder.castView(view, R.id.class_insertLayout, "field 'mInsertLayout'");
  }

  @Override public void unbind(T target) {
    target.mSearch = null;
    target.mBtnQrCode = null;
    target.mOneListView = null;
    target.mInsertLayout = null;
  }
}
