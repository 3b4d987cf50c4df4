package brarerex.net.sports.fragment;

import android.os.Handler;

import java.util.TimerTask;

/**
 * One tick of a VerificationCountdown: sends the seconds left to the screen's CountdownHandler.
 */
class CountdownTask extends TimerTask {
    private final VerificationCountdown countdown;
    private final Handler handler;

    CountdownTask(VerificationCountdown countdown, Handler handler) {
        this.countdown = countdown;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Runs on the Timer's thread; the handler shows the seconds left on the main thread.
        handler.sendEmptyMessage(countdown.tick());
    }
}
