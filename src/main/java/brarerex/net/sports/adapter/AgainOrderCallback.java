/*
 * Handles the answer to buying a paid order again: on success it posts a bare event 17 with no
 * data so the cart opens; a server that is not reached shows a toast, and a refusal is not acted
 * on.
 */
package brarerex.net.sports.adapter;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.ResultCallBack;

/**
 * Answer of Order/again: the goods are back in the cart, which opens (event 17).
 */
class AgainOrderCallback extends ResultCallBack {

    AgainOrderCallback() {
        super(Object.class);
    }

    @Override
    public void logicOk(Object obj) {
        EventMessage message = new EventMessage();
        message.setType(17);
        EventBus.getDefault().post(message);
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
        SportsApplication.showToast(msg);
    }
}
