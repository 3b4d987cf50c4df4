/*
 * Wraps the prepared order information in an event of type 32 and posts it on the default
 * EventBus. The fragment argument is taken but not stored, so either cart screen can pass itself.
 */
package brarerex.net.sports.fragment;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.bean.CheckOrderInfo;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.ResultCallBack;

/**
 * Answer of Cart/prepareOrder for either cart screen: the delivery screen opens on the order's
 * information (event 32).
 */
class SubmitOrderCallback extends ResultCallBack {

    SubmitOrderCallback(BaseFragment fragment) {
        // Parses the answer as CheckOrderInfo, and that object is passed on as the event data.
        super(CheckOrderInfo.class);
    }

    @Override
    public void logicOk(Object obj) {
        EventMessage message = new EventMessage();
        message.setType(32);
        message.setData(obj);
        EventBus.getDefault().post(message);
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
    }
}
