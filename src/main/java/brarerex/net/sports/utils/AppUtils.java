package brarerex.net.sports.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import java.util.Locale;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * The whole string must match: 13812345678 passes, while 12812345678 and 138123456789 fail.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A mainland mobile number: 11 digits starting with 1 and 3 to 9.
     */
    public static boolean isPhone(String phone) {
        // null gives false rather than an exception.
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * Shows a price with a small currency sign and two decimals.
     */
    public static void spannableText(Context context, double price, TextView textView) {
        // Locale.US keeps a dot as the decimal sign, so 12.5 shows as ¥12.50 in every locale.
        SpannableString text = new SpannableString("¥" + String.format(Locale.US, "%.2f", price));
        // Only the first character, the sign, is shrunk to 70%.
        text.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    /**
     * Whether storage may be written; if not, it is asked for with request 102.
     */
    public static boolean isStorage(Activity activity) {
        return isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, 102);
    }

    /**
     * Whether the camera may be used; if not, it is asked for with the given request code.
     */
    public static boolean isCamera(Activity activity, int requestCode) {
        return isGranted(activity, Manifest.permission.CAMERA, requestCode);
    }

    /**
     * When permission is missing this returns false right after asking; the answer reaches the
     * activity's onRequestPermissionsResult with requestCode.
     */
    private static boolean isGranted(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
