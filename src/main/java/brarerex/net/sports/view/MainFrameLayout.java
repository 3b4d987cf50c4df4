/*
 * FrameLayout that lays out exactly like its parent class but notifies a SizeChangedListener after
 * every measure pass; the listener is installed through setOnSizeChangedListener.
 */
package brarerex.net.sports.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MainFrameLayout extends FrameLayout{

	public MainFrameLayout(Context context) {
		super(context);
	}

	public MainFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MainFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Called without a null check, so a listener must be set before the first measure pass or
		// this throws a NullPointerException.
		sizeChangedListener.onMeasured();
	}
	public void setOnSizeChangedListener(SizeChangedListener sizeChangedListener) {
		this.sizeChangedListener = sizeChangedListener;
	}
	public SizeChangedListener sizeChangedListener;
}
