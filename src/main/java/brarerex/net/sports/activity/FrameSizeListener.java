package brarerex.net.sports.activity;

import brarerex.net.sports.view.SizeChangedListener;

/**
 * On each measure of the screen container, has the bottom bar follow the current screen: shown
 * on the five tab screens, hidden elsewhere (through uiHandler, after the pass).
 */
class FrameSizeListener implements SizeChangedListener {
    private final MainActivity activity;

    FrameSizeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        boolean tab = activity.currentFragment == activity.homeFragment
                || activity.currentFragment == activity.classFragment
                || activity.currentFragment == activity.notOrdersFragment
                || activity.currentFragment == activity.onOrderFragment
                || activity.currentFragment == activity.personalCenterFragment;
        activity.uiHandler.sendEmptyMessage(tab ? 0 : 1);
    }
}
