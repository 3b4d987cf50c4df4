package brarerex.net.sports.fragment;

import android.widget.PopupWindow;

import brarerex.net.sports.utils.DisplayUtils;

/**
 * The statistics menu closed: the screen is no longer dimmed.
 */
class DismissListener implements PopupWindow.OnDismissListener {
    private final StatisticsFragment fragment;

    DismissListener(StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        // Alpha 1 undoes the dimming, however the menu was closed.
        DisplayUtils.backgroundAlpha(fragment.getActivity(), 1F);
    }
}
