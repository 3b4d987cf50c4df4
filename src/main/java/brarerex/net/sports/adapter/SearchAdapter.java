/*
 * List adapter for SearchRecord rows that shows each record's commodity name, reusing rows through
 * a holder stored in the view's tag. Only the last row shows the remove area. Its button gets a
 * RemoveClickListener that holds this adapter, and the adapter also keeps the SearchFragment
 * passed to setFragment.
 */
package brarerex.net.sports.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import brarerex.net.sports.R;
import brarerex.net.sports.common.ListBaseAdapter;
import brarerex.net.sports.db.greendao.SearchRecord;
import brarerex.net.sports.fragment.SearchFragment;

public class SearchAdapter extends ListBaseAdapter<SearchRecord> {

    SearchFragment fragment;

    public void setFragment(SearchFragment fragment){
        this.fragment = fragment;
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.item_search, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mName.setText(getItem(position).getCommodName());
        // True only for the final record. For example, with 3 records only position 2 shows the
        // remove area.
        if ((position + 1) == getData().size()){
            holder.mRemoveLayout.setVisibility(View.VISIBLE);
        }else {
            holder.mRemoveLayout.setVisibility(View.GONE);
        }

        // A new listener is attached on every call because recycled rows pass through here again.
        holder.mRemove.setOnClickListener(new RemoveClickListener(this));


        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_search_name)
        TextView mName;
        @Bind(R.id.item_Search_remove)
        TextView mRemove;
        @Bind(R.id.item_search_removeLayout)
        LinearLayout mRemoveLayout;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

}
