package brarerex.net.sports.common;

import android.content.Context;

import brarerex.net.sports.R;

/**
 * App-wide settings: the stored preferences, the popup flag and the refresh colour.
 */
public class Config {
    private static final String PREFERENCES = "sports";
    /**
     * Static, so it is shared by the whole process until code sets it back.
     */
    public static boolean PopupWindowIsShow = false;

    /**
     * A colour resource id, not a colour value.
     */
    public static final int REFRESHCOLOR = R.color.red;

    public static String getPreferencesValue(Context context, String key) {
        // A missing key reads as an empty string, never null.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setPreferencesValue(Context context, String key, String value) {
        // apply writes in the background, but a read right after still sees the new value.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * The address of a server url: the system property sports.server, when set, takes the place of
     * the server addresses that the code names (the shop's and WeChat's sign-in server); by default
     * they are used as written.
     */
    public static String url(String url) {
        String server = System.getProperty("sports.server");
        // Only the server part at the start is replaced and the rest of the url is kept; the
        // optional 0 lets one pattern match both shop addresses.
        return server == null ? url : url.replaceFirst("^(http://203\\.0\\.113\\.1(0)?|https://api\\.weixin\\.qq\\.com)", server);
    }
}
