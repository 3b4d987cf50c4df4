package brarerex.net.sports.fragment;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The resend countdown of a verification code button (login, register, WeChat binding): 60
 * seconds means idle; while a CountdownTask runs it counts down to 0 and is idle again.
 */
class VerificationCountdown extends Timer {
    private volatile int seconds = 60;
    private TimerTask task;

    VerificationCountdown() {
        // A daemon timer, so its thread does not keep the process alive.
        super(true);
    }

    int getSeconds() {
        return seconds;
    }

    @Override
    public void schedule(TimerTask task, long delay, long period) {
        this.task = task;
        super.schedule(task, delay, period);
    }

    /**
     * One second less; at 0 the task stops and the countdown is idle again.
     *
     * @return the seconds left, 0 when it ended
     */
    int tick() {
        // From the idle 60, the first tick gives 59 and the 60th reaches 0, which resets to 60.
        seconds--;
        if (seconds <= 0) {
            stopCountdown();
            return 0;
        }
        return seconds;
    }

    /**
     * Stops a running countdown; it is idle again.
     */
    void stopCountdown() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        // Back to 60 so that getSeconds reads as idle again.
        seconds = 60;
    }
}
