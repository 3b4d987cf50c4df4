package brarerex.net.sports.adapter;

import android.view.View;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.event.EventMessage;

/**
 * "Log in to see the price" tapped: the login screen opens (event 15).
 */
class LoginClickListener implements View.OnClickListener {
    private final SearchResultAdapter adapter;

    LoginClickListener(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        EventMessage message = new EventMessage();
        // Event 15 carries no data; it only opens the login screen.
        message.setType(15);
        EventBus.getDefault().post(message);
    }
}
