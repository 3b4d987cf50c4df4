/*
 * Stand-in for the Pgyer update-check SDK (not served by any registry): it only notes that an
 * activity registered for the update check; there is never an update to offer.
 */
package com.pgyersdk.update;

import android.app.Activity;

public class PgyUpdateManager {
    private static Activity registered;

    public static void register(Activity activity) {
        registered = activity;
    }

    public static boolean isRegistered() {
        return registered != null;
    }
}
