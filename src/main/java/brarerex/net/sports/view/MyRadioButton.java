/*
 * RadioButton whose compound drawables are all drawn as squares of one configurable size. The
 * constructor reads a size and up to four side drawables from the AttrIds.myRadioButton
 * attributes. It then passes the drawables to the overridden
 * setCompoundDrawablesWithIntrinsicBounds, which bounds each one to drawableSize before installing
 * it. Because the drawables are applied only after the loop, the size takes effect whatever the
 * attribute order.
 */
package brarerex.net.sports.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import brarerex.net.sports.AttrIds;

public class MyRadioButton extends RadioButton {

	private int drawableSize = 50;// 默认大小为50px

	public MyRadioButton(Context context) {
		this(context, null, 0);
	}

	public MyRadioButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Both shorter constructors chain here with defStyle 0.
	 */
	public MyRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Drawable drawableRight = null;
		Drawable drawableBottom = null;
		Drawable drawableLeft = null;
		Drawable drawableTop = null;
		TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.myRadioButton);
		int len = a.getIndexCount();
		for (int i = 0; i < len; i++) {
			// 根据索引，获得对应的属性
			int attr = a.getIndex(i);
			switch (attr) {
			case 0: // size
				// Falls back to 50px when size has no usable value, as without a size attribute.
				drawableSize = a.getDimensionPixelSize(0, 50);// 默认大小为50px
				break;
			case 1: // top
				drawableTop = a.getDrawable(attr);
				break;
			case 2: // left
				drawableLeft = a.getDrawable(attr);
				break;
			case 3: // bottom
				drawableBottom = a.getDrawable(attr);
				break;
			case 4: // right
				drawableRight = a.getDrawable(attr);
				break;
			}
		}
		// Recycled only after every attribute has been read, since the array must not be used
		// afterwards.
		a.recycle();

		this.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop,
				drawableRight, drawableBottom);
	}

	/**
	 * Ignores each drawable's intrinsic size: a non-null side gets bounds
	 * 0,0,drawableSize,drawableSize, so 50x50 px by default; null sides stay empty.
	 */
	@Override
	public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
		if (left != null) {
			left.setBounds(0, 0, drawableSize, drawableSize);
		}
		if (right != null) {
			right.setBounds(0, 0, drawableSize, drawableSize);
		}
		if (top != null) {
			top.setBounds(0, 0, drawableSize, drawableSize);
		}
		if (bottom != null) {
			bottom.setBounds(0, 0, drawableSize, drawableSize);
		}
		setCompoundDrawables(left, top, right, bottom);
	}
}
