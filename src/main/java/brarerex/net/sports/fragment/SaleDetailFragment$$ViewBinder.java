/*
 * Binds SaleDetailFragment's search field, swipe-menu recycler view and clear icon by id, and
 * nulls all three on unbind. Each lookup is required and typed. A layout lacking one of these ids,
 * or holding another widget class under it, fails during binding with the field's description in
 * the message.
 */
package brarerex.net.sports.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tubb.smrv.SwipeMenuRecyclerView;

import brarerex.net.sports.R;

public class SaleDetailFragment$$ViewBinder<T extends SaleDetailFragment> implements ViewBinder<T>
{
    @Override
    public void bind(Finder finder, final T target, Object source)
    {
        View view;
        view = (View) finder.findRequiredView(source, R.id.sale_search, "field 'mSearch'");
        target.mSearch = (EditText) finder.castView(view, R.id.sale_search, "field 'mSearch'");
        view = (View) finder.findRequiredView(source, R.id.sale_recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (SwipeMenuRecyclerView) finder.castView(view, R.id.sale_recyclerView, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.mClear, "field 'mClear'");
        target.mClear = (ImageView) finder.castView(view, R.id.mClear, "field 'mClear'");
    }

    @Override
    public void unbind(T target)
    {
        target.mSearch  = null;
        target.mRecyclerView  = null;
        target.mClear  = null;
    }
}
