package brarerex.net.sports.activity;

import android.support.v4.app.FragmentTransaction;

/**
 * Event 37: takes the WeChat screen away once its work is done.
 */
class DelayedTransactionTask implements Runnable {
    private final MainActivity activity;
    private final FragmentTransaction transaction;

    DelayedTransactionTask(MainActivity activity, FragmentTransaction transaction) {
        this.activity = activity;
        this.transaction = transaction;
    }

    @Override
    public void run() {
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        transaction.remove(activity.weChatFragment).commitAllowingStateLoss();
    }
}
