/*
 * Fills the delivery screen from the address list answer. The list is stored on the fragment. An
 * empty list only posts the request to open the form, and returns. Otherwise a new adapter backs
 * the list view, the view's height is set by hand to fit every row, and one address is picked to
 * show through showAddress.
 */
package brarerex.net.sports.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.List;

import brarerex.net.sports.adapter.AddressAdapter;
import brarerex.net.sports.bean.Address;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.ResultCallBack;

/**
 * Answer of User/reciveAddr for the delivery screen: the list of addresses, as tall as its rows,
 * and the default address shown; with no address the form opens for a first one (event 22,
 * status 0).
 */
class AddressListCallback extends ResultCallBack {
    private final ReceivingInformationFragment fragment;

    AddressListCallback(ReceivingInformationFragment fragment) {
        super(new TypeToken<List<Address>>() {
        }.getType());
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void logicOk(Object obj) {
        fragment.addressList = (List<Address>) obj;
        // The early return leaves addressAdapter and the list view as they were before this
        // answer.
        if (fragment.addressList.isEmpty()) {
            Address address = new Address();
            address.setApp_Status(0);
            EventMessage message = new EventMessage();
            message.setType(22);
            message.setData(address);
            EventBus.getDefault().post(message);
            return;
        }
        fragment.addressAdapter = new AddressAdapter();
        fragment.addressAdapter.setFragment(fragment);
        fragment.addressAdapter.setData(fragment.addressList);
        fragment.mAddressListView.setAdapter(fragment.addressAdapter);
        // measure(0, 0) gives each row its unconstrained size, and a divider is added after every
        // row, including the last: three 100px rows with 2px dividers give 306px.
        int height = 0;
        for (int i = 0; i < fragment.addressList.size(); i++) {
            View item = fragment.addressAdapter.getView(i, null, fragment.mAddressListView);
            item.measure(0, 0);
            height += item.getMeasuredHeight() + fragment.mAddressListView.getDividerHeight();
        }
        ViewGroup.LayoutParams params = fragment.mAddressListView.getLayoutParams();
        params.height = height;
        fragment.mAddressListView.setLayoutParams(params);

        // The last address whose status is "1" wins; if none has it, the first address stays the
        // one shown.
        Address shown = fragment.addressList.get(0);
        for (Address address : fragment.addressList) {
            if ("1".equals(address.getStatus())) {
                shown = address;
            }
        }
        fragment.showAddress(shown);
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
    }
}
