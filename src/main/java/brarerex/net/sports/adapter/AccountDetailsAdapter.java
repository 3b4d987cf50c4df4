/*
 * Supplies rows for a list of strings. A new row is inflated from item_accountdetails only when no
 * recycled view is offered, and its holder is kept in the view's tag so a reused row skips the
 * view lookups.
 */
package brarerex.net.sports.adapter;

import android.view.View;
import android.view.ViewGroup;

import brarerex.net.sports.R;
import brarerex.net.sports.common.ListBaseAdapter;

public class AccountDetailsAdapter extends ListBaseAdapter<String> {

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final AccountDetailsAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.item_accountdetails,null);
            holder=new AccountDetailsAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AccountDetailsAdapter$ViewHolder) convertView.getTag();
        }

        return convertView;
    }
}
