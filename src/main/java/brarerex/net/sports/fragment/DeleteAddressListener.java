/*
 * The confirm button deletes the address currently open in the form. AddressChangeCallback then
 * has the addresses reloaded and the form closed.
 */
package brarerex.net.sports.fragment;

import android.content.DialogInterface;

import brarerex.net.sports.network.HttpResultClient;

/**
 * Sure of the delete dialog: the form's address is deleted (Customer/delShAddress).
 */
class DeleteAddressListener implements DialogInterface.OnClickListener {
    private final AddressFragment fragment;

    DeleteAddressListener(AddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new HttpResultClient().deleteAddress(fragment.address.getId(), new AddressChangeCallback(fragment));
    }
}
