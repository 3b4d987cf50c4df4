package brarerex.net.sports.activity;

import android.content.DialogInterface;

import brarerex.net.sports.utils.AppUtils;

/**
 * The update notice's button: asks for storage again (request 102, whose answer registers the
 * update check).
 */
class StorageDeniedListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    StorageDeniedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and button index are ignored; every button asks for storage again.
        AppUtils.isStorage(activity);
    }
}
