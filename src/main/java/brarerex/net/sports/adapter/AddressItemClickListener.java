package brarerex.net.sports.adapter;

import android.view.View;

import brarerex.net.sports.R;
import brarerex.net.sports.bean.Address;

/**
 * A row of the delivery screen's address list picks that address and folds the list.
 */
class AddressItemClickListener implements View.OnClickListener {
    private final AddressAdapter adapter;
    private final Address address;

    AddressItemClickListener(AddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.showAddress(address);
        // Folds the list by clicking the screen's next button, so that button's own handling runs.
        adapter.fragment.getView().findViewById(R.id.receiving_btnNext).performClick();
    }
}
