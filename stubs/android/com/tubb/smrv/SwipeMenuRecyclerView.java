/*
 * Stand-in for com.tubb.smrv.SwipeMenuRecyclerView (swipemenu-recyclerview, not served by any
 * registry): a plain RecyclerView with the members the app calls. It keeps the interpolators the
 * swipe menus would open and close with; no row here has a swipe menu, so none is drawn.
 */
package com.tubb.smrv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

public class SwipeMenuRecyclerView extends RecyclerView {
    protected Interpolator openInterpolator;
    protected Interpolator closeInterpolator;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOpenInterpolator(Interpolator interpolator) {
        openInterpolator = interpolator;
    }

    public void setCloseInterpolator(Interpolator interpolator) {
        closeInterpolator = interpolator;
    }
}
