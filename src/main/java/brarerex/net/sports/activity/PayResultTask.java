package brarerex.net.sports.activity;

import brarerex.net.sports.event.EventMessage;

/**
 * After a successful payment (request 103): opens the order list (event 30).
 */
class PayResultTask implements Runnable {
    private final MainActivity activity;

    PayResultTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EventMessage message = new EventMessage();
        message.setType(30);
        activity.onEventMainThread(message);
    }
}
