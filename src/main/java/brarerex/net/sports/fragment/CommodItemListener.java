package brarerex.net.sports.fragment;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.adapter.SearchItemListener;
import brarerex.net.sports.bean.Commod;
import brarerex.net.sports.event.EventMessage;

/**
 * A product row tapped: its details open (event 10 with the product id).
 */
class CommodItemListener implements SearchItemListener {
    @Override
    public void onItemClick(Commod commod) {
        EventMessage message = new EventMessage();
        message.setType(10);
        message.setData(commod.getProduct_id());
        // Only the product id is sent; the handler of event 10 opens the details.
        EventBus.getDefault().post(message);
    }
}
