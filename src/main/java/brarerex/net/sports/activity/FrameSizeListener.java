package brarerex.net.sports.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import brarerex.net.sports.view.SizeChangedListener;

/**
 * Once the back stack has changed (a switch done, or a screen's back button or the back key popped
 * it), takes the screen the container shows as the current one; not before, so a switch still on
 * its way stays current. On each measure of the container, has the bottom bar follow the current
 * screen: shown on the five tab screens, hidden elsewhere (through uiHandler, after the pass).
 */
class FrameSizeListener implements SizeChangedListener, FragmentManager.OnBackStackChangedListener {
    private final MainActivity activity;

    FrameSizeListener(MainActivity activity) {
        this.activity = activity;
        // Registers itself here, so creating the listener is enough for back-stack changes to
        // reach it.
        activity.getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public void onBackStackChanged() {
        // When several fragments are visible, the last visible one in the manager's list becomes
        // current.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                activity.currentFragment = fragment;
            }
        }
    }

    @Override
    public void onMeasured() {
        boolean tab = activity.currentFragment == activity.homeFragment
                || activity.currentFragment == activity.classFragment
                || activity.currentFragment == activity.notOrdersFragment
                || activity.currentFragment == activity.onOrderFragment
                || activity.currentFragment == activity.personalCenterFragment;
        // Posted rather than applied at once, so the visibility change lands after the current
        // measure pass.
        activity.uiHandler.sendEmptyMessage(tab ? 0 : 1);
    }
}
