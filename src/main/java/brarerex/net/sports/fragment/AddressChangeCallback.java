package brarerex.net.sports.fragment;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.ResultCallBack;

/**
 * Answer of Customer/addShAddress, saveShAddress and delShAddress: the delivery screen reloads its addresses (event 26) and the form closes.
 */
class AddressChangeCallback extends ResultCallBack {
    private final AddressFragment fragment;

    AddressChangeCallback(AddressFragment fragment) {
        // Object.class: the answer's content is never read; only success matters here.
        super(Object.class);
        this.fragment = fragment;
    }

    @Override
    public void logicOk(Object obj) {
        EventMessage message = new EventMessage();
        message.setType(26);
        EventBus.getDefault().post(message);
        // The form closes only on success; on either failure it stays open.
        fragment.getFragmentManager().popBackStack();
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
    }
}
