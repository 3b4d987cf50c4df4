/*
 * Opens the address form in edit mode for the tapped row: status 2 is set on the Address itself,
 * which is then posted whole as event 22.
 */
package brarerex.net.sports.adapter;

import android.view.View;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.bean.Address;
import brarerex.net.sports.event.EventMessage;

/**
 * Edit of an address row opens the address form on it (event 22, status 2).
 */
class AddressEditClickListener implements View.OnClickListener {
    private final Address address;

    AddressEditClickListener(AddressAdapter adapter, Address address) {
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        // This changes the shared row object, so the status stays on it after the tap.
        address.setApp_Status(2);
        EventMessage message = new EventMessage();
        message.setType(22);
        message.setData(address);
        EventBus.getDefault().post(message);
    }
}
