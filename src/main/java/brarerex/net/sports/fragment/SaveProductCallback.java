/*
 * On a successful save, posts an event of type 0 on the default EventBus and pops one back-stack
 * entry to leave the main-product screen; failures do nothing.
 */
package brarerex.net.sports.fragment;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.ResultCallBack;

/**
 * mainProduct saved: back to personal data, which fetches the profile again (event 0).
 */
class SaveProductCallback extends ResultCallBack {
    private final MainProductFragment fragment;

    SaveProductCallback(MainProductFragment fragment) {
        super(Object.class);
        this.fragment = fragment;
    }

    @Override
    public void logicOk(Object obj) {
        EventMessage msg = new EventMessage();
        msg.setType(0);
        EventBus.getDefault().post(msg);
        fragment.getFragmentManager().popBackStack();
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
    }
}
