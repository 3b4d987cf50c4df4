/*
 * Only the end of the animation acts, so the slide stays visible while it runs. The container is
 * removed after the slide, not before it.
 */
package brarerex.net.sports.fragment;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the delivery screen's address list once it has slid away.
 */
class HideListAnimationListener implements Animation.AnimationListener {
    private final ReceivingInformationFragment fragment;

    HideListAnimationListener(ReceivingInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE also frees the container's layout space, which INVISIBLE would keep.
        fragment.mAddAddress.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
