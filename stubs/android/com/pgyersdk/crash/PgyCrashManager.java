/*
 * Stand-in for the Pgyer crash-report SDK (not served by any registry): it only notes that a
 * context registered; nothing is sent anywhere.
 */
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {
    private static Context registered;

    public static void register(Context context) {
        registered = context;
    }

    public static boolean isRegistered() {
        return registered != null;
    }
}
