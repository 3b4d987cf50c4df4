package brarerex.net.sports.fragment;

import android.view.View;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.event.EventMessage;

/**
 * The search box of the categories tapped: the search screen opens (event 6).
 */
class SearchClickListener implements View.OnClickListener {
    private final ClassFragment fragment;

    SearchClickListener(ClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Opening the search screen is left to whoever handles event 6; this listener only posts
        // it.
        EventMessage event = new EventMessage();
        event.setType(6);
        EventBus.getDefault().post(event);
    }
}
