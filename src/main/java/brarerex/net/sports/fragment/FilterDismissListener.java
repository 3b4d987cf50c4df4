package brarerex.net.sports.fragment;

import android.widget.PopupWindow;

import brarerex.net.sports.utils.DisplayUtils;

/**
 * The filter popup closed: the screen behind it is no longer dimmed.
 */
class FilterDismissListener implements PopupWindow.OnDismissListener {
    private final SearchResultFragment fragment;

    FilterDismissListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        // Runs however the popup closes, so the screen always returns to full alpha 1.
        DisplayUtils.backgroundAlpha(fragment.getActivity(), 1f);
    }
}
