package brarerex.net.sports.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import brarerex.net.sports.R;

/**
 * Shows the countdown on the fragment's verification button (looked up by id, so it follows the
 * fragment's current view): the seconds left, or the button's own text again at 0.
 */
class CountdownHandler extends Handler {
    private final Fragment fragment;
    private final int buttonId;

    CountdownHandler(Fragment fragment, int buttonId) {
        // Main looper: ticks are sent from the Timer's thread, and views may only be changed on
        // the main thread.
        super(Looper.getMainLooper());
        this.fragment = fragment;
        this.buttonId = buttonId;
    }

    @Override
    public void handleMessage(Message msg) {
        View view = fragment.getView();
        // A tick that arrives after the view is gone is dropped.
        if (view == null) {
            return;
        }
        // The button is looked up on each tick, so a recreated view still shows the count.
        TextView button = (TextView) view.findViewById(buttonId);
        if (msg.what > 0) {
            button.setText(fragment.getString(R.string.countdown, msg.what));
        } else {
            button.setText(R.string.getVerification);
        }
    }
}
