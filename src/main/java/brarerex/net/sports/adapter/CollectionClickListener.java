package brarerex.net.sports.adapter;

import android.view.View;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.R;
import brarerex.net.sports.bean.Commod;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.greendao.User;
import brarerex.net.sports.event.EventMessage;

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
        User user = SportsApplication.getInstance().getCurrentUser();
        if (user == null) {
            EventMessage message = new EventMessage();
            message.setType(15);
            EventBus.getDefault().post(message);
            return;
        }
        Commod commod = adapter.commods.get(position);
        adapter.collectCommod(user.getToken(), commod);
        commod.setIs_sc(!commod.is_sc());
        holder.btnCollection.setText(commod.is_sc() ? R.string.cancelCollection : R.string.collection);
    }
}
