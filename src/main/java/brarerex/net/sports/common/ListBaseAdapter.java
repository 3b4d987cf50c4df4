/*
 * Base list adapter that keeps its items in one list and builds each row through the subclass's
 * getRealView. setData replaces the whole list and asks the list view to redraw.
 */
package brarerex.net.sports.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items; subclasses make each row in getRealView.
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {
    private List<T> data = new ArrayList<T>();

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        // The list is kept as passed, not copied, so later changes by the caller appear after the
        // next notify.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so setData(null) clears the view instead of failing here.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        // Assumes position is below getCount; with a null list the count is 0, so a list view asks
        // for no item.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when setData changes the order of
        // items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getRealView(position, convertView, parent);
    }

    protected LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }

    protected abstract View getRealView(int position, View convertView, ViewGroup parent);
}
