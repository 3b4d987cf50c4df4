package brarerex.net.sports.activity;

import android.support.v4.app.Fragment;

import brarerex.net.sports.view.SizeChangedListener;

/**
 * On each measure of the screen container, takes the screen it shows as the current one (also
 * after a screen's back button or the back key popped the back stack), and has the bottom bar
 * follow it: shown on the five tab screens, hidden elsewhere (through uiHandler, after the pass).
 */
class FrameSizeListener implements SizeChangedListener {
    private final MainActivity activity;

    FrameSizeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                activity.currentFragment = fragment;
            }
        }
        boolean tab = activity.currentFragment == activity.homeFragment
                || activity.currentFragment == activity.classFragment
                || activity.currentFragment == activity.notOrdersFragment
                || activity.currentFragment == activity.onOrderFragment
                || activity.currentFragment == activity.personalCenterFragment;
        activity.uiHandler.sendEmptyMessage(tab ? 0 : 1);
    }
}
