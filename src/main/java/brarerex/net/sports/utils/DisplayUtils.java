/*
 * Static helpers for screen sizes and views: pixel conversion, status bar height and screen width,
 * window dimming, image loading through Glide, red tag labels and compound drawables. The tag and
 * drawable helpers build on dip2px and drawable, and imageLoad passes the path through Config.url
 * before loading. Sizes are returned in pixels; only dip2px takes dip.
 */
package brarerex.net.sports.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import brarerex.net.sports.R;
import brarerex.net.sports.common.Config;

public class DisplayUtils {

    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 5 dip at density
        // 1.5 is 7.5, plus 0.5 gives 8.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no such dimension resource.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Dims the window behind a popup: 1 is clear.
     */
    public static void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // The value stays on the window until another call sets it, so dimming with 0.5 lasts
        // until a call with 1.
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public static void imageLoad(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(Config.url(url)).into(imageView);
    }

    /**
     * Adds a tag label to the layout.
     */
    public static void addTag(Activity activity, ViewGroup layout, String tag) {
        TextView text = new TextView(activity);
        text.setText(tag);
        text.setTextSize(12);
        text.setTextColor(activity.getResources().getColor(R.color.red));
        text.setBackgroundResource(R.drawable.tag_background);
        // One 4 dip value serves as the side padding and, below, as the right margin that spaces
        // one tag from the next.
        int padding = dip2px(activity, 4);
        text.setPadding(padding, 0, padding, 0);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = padding;
        layout.addView(text, params);
    }

    public static void setDrawableLeft(Context context, int resId, TextView textView) {
        textView.setCompoundDrawables(drawable(context, resId), null, null, null);
    }

    public static void setDrawableTop(Context context, int resId, TextView textView) {
        textView.setCompoundDrawables(null, drawable(context, resId), null, null);
    }

    public static void setDrawableRight(Context context, int resId, TextView textView) {
        textView.setCompoundDrawables(null, null, drawable(context, resId), null);
    }

    private static Drawable drawable(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        // setCompoundDrawables draws nothing for a drawable without bounds, so they are set to its
        // intrinsic minimum size here.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }
}
