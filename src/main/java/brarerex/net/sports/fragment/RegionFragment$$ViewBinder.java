/*
 * Binds RegionFragment's selected-region label and region list by id, and nulls both on unbind.
 * Either view missing from the layout, or being of another class, makes binding fail with that
 * field's description in the error.
 */
package brarerex.net.sports.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class RegionFragment$$ViewBinder<T extends RegionFragment> implements ViewBinder<T>
{
    @Override
    public void bind(Finder finder, final T target, Object source)
    {
        View view;
        view = (View) finder.findRequiredView(source, R.id.item_region_name, "field 'mSelectText'");
        target.mSelectText = (TextView) finder.castView(view, R.id.item_region_name, "field 'mSelectText'");
        view = (View) finder.findRequiredView(source, R.id.region_listView, "field 'mListView'");
        target.mListView = (ListView) finder.castView(view, R.id.region_listView, "field 'mListView'");
    }

    @Override
    public void unbind(T target)
    {
        // Must mirror the fields assigned in bind.
        target.mSelectText  = null;
        target.mListView  = null;
    }
}
