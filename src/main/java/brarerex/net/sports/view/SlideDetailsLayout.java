/*
 * Keeps the whole slide state in one float, offset, which touch handling and slideTo change only
 * through setOffset; setOffset asks for a new layout and reports the move, and onLayout places
 * child i at i times the height minus offset. With a height of 1000, offset 0 puts the first child
 * at 0 and the second at 1000, below the view, while offset 1000 puts them at -1000 and 0. The
 * touch code and the listener use the first two children.
 */
package brarerex.net.sports.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two panes on top of each other: the first fills the layout; pulling up at its end (or open())
 * slides the second, the detail pane, in; pulling down at the top of the second slides it out.
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        CLOSE, OPEN
    }

    /**
     * Told when the detail pane has opened or closed, and of every move between.
     */
    public interface OnSlideDetailsListener {
        void onStatusChanged(Status status);

        /**
         * Called on every offset change: leftRate is always 0, and topRate is offset over height,
         * from 0 closed to 1 open.
         */
        void onPositionChanged(View first, View second, float leftRate, float topRate);
    }

    private OnSlideDetailsListener listener;
    private Status status = Status.CLOSE;
    /** How far the panes are pulled up: 0 closed, the height open. */
    private float offset;
    private float downY;
    private float downOffset;
    /**
     * Smallest move in pixels that counts as a drag rather than a tap.
     */
    private final int touchSlop;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.listener = listener;
    }

    public void open(boolean smooth) {
        slideTo(Status.OPEN, smooth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // When open and no animator is set, the offset follows the current height, so after a
        // resize the detail pane still fills the view.
        if (status == Status.OPEN && animator == null) {
            offset = getHeight();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = i * getHeight() - (int) offset;
            child.layout(0, top, r - l, top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downOffset = offset;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) < touchSlop) {
                    return false;
                }
                // Closed: intercept only an upward drag once the first pane cannot scroll further
                // down. Open: intercept only a downward drag once the second pane is at its top.
                // Returning true sends the rest of the gesture to onTouchEvent.
                return status == Status.CLOSE ? dy < 0 && !getChildAt(0).canScrollVertically(1)
                        : dy > 0 && !getChildAt(1).canScrollVertically(-1);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset follows the finger from downOffset, clamped to 0..height: closed with
                // height 1000, a drag up of 300 (dy -300) gives offset 300.
                setOffset(Math.max(0, Math.min(getHeight(), downOffset - (ev.getY() - downY))));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // a fifth of the height pulled is enough to switch panes
                float pulled = Math.abs(offset - downOffset);
                Status other = status == Status.CLOSE ? Status.OPEN : Status.CLOSE;
                // With height 1000 the threshold is 200: a pull of 300 switches to the other
                // status, and a pull of 150 slides back to the current one.
                slideTo(pulled > getHeight() / 5f ? other : status, true);
                return true;
            default:
                return false;
        }
    }

    private ValueAnimator animator;

    private void slideTo(Status to, boolean smooth) {
        float target = to == Status.OPEN ? getHeight() : 0;
        // The status and its listener change at once, before the slide runs; asking for the
        // current status only moves the offset.
        if (status != to) {
            status = to;
            if (listener != null) {
                listener.onStatusChanged(status);
            }
        }
        if (animator != null) {
            animator.cancel();
        }
        if (!smooth) {
            setOffset(target);
            return;
        }
        // Starts from the current offset, so a released drag carries on from where the finger left
        // it.
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
                // Clearing the field on the last frame lets onLayout tie the offset to the height
                // again.
                if (animation.getAnimatedFraction() >= 1f) {
                    animator = null;
                }
            }
        });
        animator.start();
    }

    private void setOffset(float offset) {
        this.offset = offset;
        requestLayout();
        // With height 0, before the first layout, the rate would divide by zero, so no report is
        // made then.
        if (listener != null && getChildCount() > 1 && getHeight() > 0) {
            listener.onPositionChanged(getChildAt(0), getChildAt(1), 0, offset / getHeight());
        }
    }
}
