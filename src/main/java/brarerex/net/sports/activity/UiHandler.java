package brarerex.net.sports.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Shows the bottom bar for message 0 (a tab screen) and hides it for 1 (any other screen).
 */
class UiHandler extends Handler {
    private final MainActivity activity;

    UiHandler(MainActivity activity) {
        // Main looper, so the bar changes on the UI thread whichever thread sends.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every what other than 0 hides the bar.
        activity.bottomLayout.setVisibility(msg.what == 0 ? View.VISIBLE : View.GONE);
    }
}
