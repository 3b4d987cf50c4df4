package brarerex.net.sports;

/**
 * The attribute ids that custom views read with obtainStyledAttributes, in ascending id order
 * (attrs.xml declares them in this order).
 */
public class AttrIds {
    /** MyRadioButton: size, top, left, bottom, right. */
    public static final int[] myRadioButton = {R.attr.drawableSize, R.attr.drawableTop,
            R.attr.drawableLeft, R.attr.drawableBottom, R.attr.drawableRight};
}
