package brarerex.net.sports.adapter;

import android.view.View;

import brarerex.net.sports.R;
import brarerex.net.sports.bean.Commod;
import brarerex.net.sports.db.greendao.User;

/**
 * Collect of a row tapped: the product is collected or uncollected (Collection) and the label
 * follows; without a user the login screen opens.
 */
class CollectionClickListener implements View.OnClickListener {
    private final SearchResultAdapter adapter;
    private final int position;
    private final SearchResultAdapter.ViewHolder holder;

    CollectionClickListener(SearchResultAdapter adapter, int position, SearchResultAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        User user = SearchResultAdapter.signedInUser();
        if (user == null) {
            return;
        }
        // Uses the position bound with the row when it was shown.
        Commod commod = adapter.commods.get(position);
        // Called before is_sc flips, so it gets the state from before the tap.
        adapter.collectCommod(user.getToken(), commod);
        // The label flips at once, without waiting for the server's answer.
        commod.setIs_sc(!commod.is_sc());
        holder.btnCollection.setText(commod.is_sc() ? R.string.cancelCollection : R.string.collection);
    }
}
