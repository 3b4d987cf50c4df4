package brarerex.net.sports.activity;

import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.fragment.ReceivingInformationFragment;

/**
 * After a successful payment (request 103): opens the success page (event 12) on the order the
 * delivery screen placed, whose payok tells the server it is paid.
 */
class PayResultTask implements Runnable {
    private final MainActivity activity;

    PayResultTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Looked up by its class name as tag; the delivery screen must still be added, since its
        // order id is read.
        ReceivingInformationFragment fragment = (ReceivingInformationFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ReceivingInformationFragment.class.getName());
        EventMessage message = new EventMessage();
        message.setType(12);
        message.setData(fragment.getOrderId());
        // Handled directly, not through the event bus.
        activity.onEventMainThread(message);
    }
}
