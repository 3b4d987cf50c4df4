package brarerex.net.sports.activity;

import brarerex.net.sports.view.MyRadioButton;

/**
 * Event 29: taps the tab that event 40 named (0 home, 1 categories, 2 cart, 3 orders, 4 personal
 * centre), which switches to its screen.
 */
class DelayedTabTask implements Runnable {
    /**
     * Order must match the index event 40 sends: 0 home, 1 categories, 2 cart, 3 orders, 4
     * personal centre.
     */
    private final MainActivity activity;

    DelayedTabTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.pendingTabIndex != null) {
            MyRadioButton[] tabs = {activity.mHome, activity.mClassify, activity.mNotOrders,
                    activity.mOrders, activity.mCenter};
            tabs[activity.pendingTabIndex].performClick();
        }
    }
}
