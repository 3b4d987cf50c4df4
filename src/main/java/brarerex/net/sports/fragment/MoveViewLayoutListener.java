/*
 * Places the underline under the first order tab once the tabs have been measured. It reads the
 * first tab's width and sets the line's left and right margins from it.
 */
package brarerex.net.sports.fragment;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Once the order list's tabs are measured, puts the moving underline under the first tab.
 */
class MoveViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final OnOrderFragment fragment;

    MoveViewLayoutListener(OnOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first, so it runs only once and later layouts do not reset the
        // margins.
        fragment.mMoveView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int width = fragment.mExecuting.getMeasuredWidth();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment.mMoveView.getLayoutParams();
        // The line spans three fifths of a tab with a fifth on each side: width 300 gives left 60
        // and right 660, in a row three tabs wide.
        layoutParams.leftMargin = width / 5;
        layoutParams.rightMargin = width * 2 + width / 5;
        fragment.mMoveView.setLayoutParams(layoutParams);
    }
}
