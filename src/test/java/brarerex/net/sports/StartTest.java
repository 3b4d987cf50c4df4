/*
 * Checks how MainActivity starts and navigates: which tab and screen show at launch, how the cart
 * and order tabs send a signed-out user to login, and what back does on tabs and on deeper
 * screens. It also covers how a failed request swaps in the failure layout until Reload or a good
 * answer, when the update check registers, and how a scanned or album-picked QR code becomes a
 * search. Tests act by clicks, key events and posted event messages, and call settle after each so
 * that server answers are handled.
 */
package brarerex.net.sports;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pgyersdk.update.PgyUpdateManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import brarerex.net.sports.activity.MainActivity;
import brarerex.net.sports.activity.QRCodeActivity;
import brarerex.net.sports.common.Config;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.fragment.ClassFragment;
import brarerex.net.sports.fragment.CommodDetailsFragment;
import brarerex.net.sports.fragment.HomeFragment;
import brarerex.net.sports.fragment.LoginFragment;
import brarerex.net.sports.fragment.NotOrdersFragment;
import brarerex.net.sports.fragment.OnOrderFragment;
import brarerex.net.sports.fragment.PersonalCenterFragment;
import brarerex.net.sports.fragment.RegionFragment;
import brarerex.net.sports.fragment.RegisterFragment;
import brarerex.net.sports.fragment.SearchResultFragment;
import brarerex.net.sports.view.LoadingDialog;
import de.greenrobot.event.EventBus;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 3: the program starts in MainActivity, switches its tabs and states, handles back, the
 * update check and the QR scan.
 */
public class StartTest extends ServerTestCase {

    /** Notes the types of the events posted. */
    public static class Events {
        /**
         * Registered on the EventBus inside a test to record the type of every EventMessage
         * posted, such as the 36 that back sends.
         */
        final List<Integer> types = new ArrayList<>();

        /**
         * The greenrobot EventBus finds subscriber methods by the public name onEvent and the
         * event's parameter type, so this signature must stay as it is.
         */
        public void onEvent(EventMessage event) {
            types.add(event.getType());
        }
    }

    private static void tap(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Taps a view of the screen shown. */
    private static void tapShown(MainActivity activity, int id) throws Exception {
        shown(activity).getView().findViewById(id).performClick();
        settle();
    }

    /** The back key, pressed and released. */
    private static void back(Activity activity) throws Exception {
        // Both down and up are sent. The exit test shows that a second down alone can already
        // finish the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    private static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static boolean checked(Activity activity, int id) {
        return ((RadioButton) activity.findViewById(id)).isChecked();
    }

    /**
     * Holds the real server address while serverDown(true) is in effect.
     */
    private static String serverAddress;

    /** Points the server setting at an address nothing answers, or back at the stub server. */
    private static void serverDown(boolean down) {
        // The address is saved only on the way down, so each serverDown(false) must follow a
        // serverDown(true).
        if (down) {
            serverAddress = System.getProperty("sports.server");
        }
        System.setProperty("sports.server", down ? "http://127.0.0.1:1" : serverAddress);
    }

    @Test
    public void launchShowsHomeTab() throws Exception {
        MainActivity activity = launch();
        // Launch shows the home fragment with its radio checked, the bottom bar and frame visible,
        // and no failure layout.
        assertTrue(shown(activity) instanceof HomeFragment);
        assertTrue(checked(activity, R.id.main_home));
        assertTrue(visible(activity, R.id.main_bottomLayout));
        assertTrue(visible(activity, R.id.main_frameLayout));
        assertFalse(visible(activity, R.id.main_failureLayout));
    }

    @Test
    public void tabsSwitchScreensAndCartAndOrdersNeedAUser() throws Exception {
        MainActivity activity = launch();
        tap(activity, R.id.main_classfly);
        assertTrue(shown(activity) instanceof ClassFragment);
        // Without a user, the cart and order tabs open login, keep the class radio checked, and
        // hide the bottom bar until a tab that needs no user is chosen.
        tap(activity, R.id.main_notOrders);
        assertTrue(shown(activity) instanceof LoginFragment);
        assertTrue(checked(activity, R.id.main_classfly));
        assertFalse(checked(activity, R.id.main_notOrders));
        assertFalse(visible(activity, R.id.main_bottomLayout));
        tap(activity, R.id.main_orders);
        assertTrue(shown(activity) instanceof LoginFragment);
        assertTrue(checked(activity, R.id.main_classfly));
        tap(activity, R.id.main_center);
        assertTrue(shown(activity) instanceof PersonalCenterFragment);
        assertTrue(visible(activity, R.id.main_bottomLayout));

        // signIn only writes the user into the app, so the same running activity now opens the
        // cart and order screens.
        signIn("13800138000");
        tap(activity, R.id.main_notOrders);
        assertTrue(shown(activity) instanceof NotOrdersFragment);
        assertTrue(checked(activity, R.id.main_notOrders));
        tap(activity, R.id.main_orders);
        assertTrue(shown(activity) instanceof OnOrderFragment);
        tap(activity, R.id.main_home);
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    /** Screens left by their back button or the back key: the next tab shows only its screen. */
    @Test
    public void screenLeftByBackThenTabShowsOnlyTheTab() throws Exception {
        MainActivity activity = launch();
        tap(activity, R.id.main_notOrders);
        // The login screen's own back button returns to home and brings the bottom bar back.
        tapShown(activity, R.id.login_back);
        assertTrue(shown(activity) instanceof HomeFragment);
        assertTrue(visible(activity, R.id.main_bottomLayout));
        tap(activity, R.id.main_classfly);
        assertTrue(shown(activity) instanceof ClassFragment);

        tap(activity, R.id.main_orders);
        tapShown(activity, R.id.login_register);
        assertTrue(shown(activity) instanceof RegisterFragment);
        // The back key on register steps back one screen, to login, and not to a tab.
        back(activity);
        assertTrue(shown(activity) instanceof LoginFragment);
        tap(activity, R.id.main_center);
        assertTrue(shown(activity) instanceof PersonalCenterFragment);

        // Event 24 opens a screen with a title back button. After it is left that way, tapping
        // home must show only the home fragment, which shown checks by requiring exactly one
        // visible fragment.
        post(24, null);
        tapShown(activity, R.id.title_btnBack);
        tap(activity, R.id.main_home);
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void requestShowsLoadingAndFailureLayoutUntilRestart() throws Exception {
        MainActivity activity;
        // The finally block restores the address even if launch throws, so later steps reach the
        // server.
        serverDown(true);
        try {
            activity = launch();
        } finally {
            serverDown(false);
        }
        assertEquals(activity.getString(R.string.httpFailure), ShadowToast.getTextOfLatestToast());
        assertTrue(visible(activity, R.id.main_failureLayout));
        assertFalse(visible(activity, R.id.main_frameLayout));
        tap(activity, R.id.main_restart);
        assertFalse(visible(activity, R.id.main_failureLayout));
        assertTrue(visible(activity, R.id.main_frameLayout));
        // After Reload, the home screen fills home_insert with 3 children from the server's
        // answer.
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.home_insert)).getChildCount());

        // The event is posted by hand and the looper idled once, without settle, to catch the
        // loading dialog while the request is still out. settle then lets the answer close it.
        EventMessage search = new EventMessage();
        search.setType(7);
        search.setData("足球");
        EventBus.getDefault().post(search);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** With the failure layout up, the next good answer brings the screen back and asks again. */
    @Test
    public void goodAnswerAfterFailureResendsFailedRequests() throws Exception {
        MainActivity activity = launch();
        postUnanswered(7, "足球");
        assertTrue(visible(activity, R.id.main_failureLayout));
        RecyclerView results = shown(activity).getView().findViewById(R.id.search_listView);
        // The results screen is shown but has no adapter, because its only request failed.
        assertNull(results.getAdapter());
        // A later successful request for product 1001 hides the failure layout and opens details.
        // The failed search is sent again, filling the list view kept from before.
        post(10, "1001");
        assertFalse(visible(activity, R.id.main_failureLayout));
        assertTrue(visible(activity, R.id.main_frameLayout));
        assertTrue(shown(activity) instanceof CommodDetailsFragment);
        assertTrue(results.getAdapter().getItemCount() > 0);
    }

    @Test
    public void backOnTabToastsThenExitsWithinOneAndAHalfSeconds() throws Exception {
        MainActivity activity = launch();
        back(activity);
        // The first back on a tab only toasts clickExit. The second down comes straight after,
        // inside the window, and finishes the activity.
        assertEquals(activity.getString(R.string.clickExit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnRegionDetailsAndOrderPopupPosts36AndClosesFailureLayout() throws Exception {
        signIn("13800138000");
        MainActivity activity = launch();
        Events events = new Events();
        EventBus.getDefault().register(events);

        // Back on the screen opened by event 24 posts 36 and leaves RegionFragment shown.
        post(24, null);
        back(activity);
        assertTrue(events.types.contains(36));
        assertTrue(shown(activity) instanceof RegionFragment);

        events.types.clear();
        // A failed details request raises the failure layout. Back first closes it, posting 36,
        // and leaves details shown; the next back returns to region.
        postUnanswered(10, "1001");
        assertTrue(visible(activity, R.id.main_failureLayout));
        back(activity);
        assertTrue(events.types.contains(36));
        assertFalse(visible(activity, R.id.main_failureLayout));
        assertTrue(shown(activity) instanceof CommodDetailsFragment);
        back(activity);
        assertTrue(shown(activity) instanceof RegionFragment);

        tap(activity, R.id.main_orders);
        events.types.clear();
        // Config.PopupWindowIsShow is set directly, as if an order popup were open. Back must
        // clear it and post 36 while staying on the order screen, without finishing.
        Config.PopupWindowIsShow = true;
        back(activity);
        assertTrue(events.types.contains(36));
        assertFalse(Config.PopupWindowIsShow);
        assertTrue(shown(activity) instanceof OnOrderFragment);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void userWithStatuFalseOpensRegionAtStart() throws Exception {
        // statu is set to false on the server account before signIn copies it into the stored
        // user, so launch opens the region screen without the bottom bar.
        server.state.accounts.get("13800138000").statu = false;
        signIn("13800138000");
        MainActivity activity = launch();
        assertTrue(shown(activity) instanceof RegionFragment);
        assertFalse(visible(activity, R.id.main_bottomLayout));
    }

    @Test
    public void updateCheckRegistersWithStorageOrAfterItIsAllowed() throws Exception {
        java.lang.reflect.Field registered = PgyUpdateManager.class.getDeclaredField("registered");
        registered.setAccessible(true);
        // The static registered field is cleared by reflection, because static state survives from
        // one test to the next.
        registered.set(null, null);
        MainActivity activity = launch();
        assertFalse(PgyUpdateManager.isRegistered());
        // Without storage permission, launch shows the update tip, and its negative button
        // requests the permission with code 102.
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.updateTip), shadowOf(tip).getMessage().toString());
        tip.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(102, request.requestCode);
        activity.onRequestPermissionsResult(102, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(PgyUpdateManager.isRegistered());
        // A denial leaves the update check unregistered; a later grant for the same request code
        // registers it.
        activity.onRequestPermissionsResult(102, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(PgyUpdateManager.isRegistered());

        registered.set(null, null);
        // With storage granted beforehand, a new launch registers at once and shows no new tip:
        // the latest dialog is still the earlier one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch();
        assertTrue(PgyUpdateManager.isRegistered());
        assertTrue(tip == ShadowAlertDialog.getLatestAlertDialog());
    }

    /** A picture the gallery serves: a QR code of the text, or plain white without text. */
    private static Uri galleryImage(String text) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // A white 200 by 200 bitmap. When text is given, each QR matrix cell is drawn black pixel
        // by pixel, with the text encoded as UTF-8 so Chinese text survives a decode.
        bitmap.eraseColor(0xffffffff);
        if (text != null) {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200,
                    java.util.Map.of(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 200; x++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The URI ends in the hash of the text, and String.valueOf turns null into "null", so each
        // text gets its own registered stream.
        Uri uri = Uri.parse("content://media/external/images/media/" + String.valueOf(text).hashCode());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /** Starts the scan from the screen's QR button and returns the scanner, resumed. */
    private static QRCodeActivity scanner(MainActivity activity, Intent[] started) throws Exception {
        tapShown(activity, R.id.btn_qrCode);
        // The scan must start QRCodeActivity for request code 101. The intent is kept in
        // started[0] so the scanner's result can be handed back later.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(QRCodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(101, scan.requestCode);
        started[0] = scan.intent;
        // Robolectric does not run a started activity, so the scanner is built here from the
        // recorded intent.
        QRCodeActivity scanner = Robolectric.buildActivity(QRCodeActivity.class, scan.intent).setup().get();
        settle();
        assertTrue(((ViewGroup) scanner.findViewById(R.id.qrcode_ZXingScannerView)).getChildCount() > 0);
        return scanner;
    }

    @Test
    public void qrCodeScannedOrPickedFromAlbumIsSearched() throws Exception {
        // Camera permission is granted before launch so that the scanner view can be set up and
        // gets children.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = launch();
        tap(activity, R.id.main_classfly);
        Intent[] started = new Intent[1];
        QRCodeActivity qr = scanner(activity, started);
        ((ZXingScannerView.ResultHandler) qr).handleResult(new Result("足球", null, null, BarcodeFormat.QR_CODE));
        assertTrue(qr.isFinishing());
        shadowOf(activity).receiveResult(started[0], shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
        settle();
        assertEquals("足球", ((EditText) shown(activity).getView().findViewById(R.id.search_edt)).getText().toString());

        qr = scanner(activity, started);
        tap(qr, R.id.qrcode_fileAlbum);
        ShadowActivity.IntentForResult pick = shadowOf(qr).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A blank white picture holds no code, so it gives an imgError toast and the scanner stays
        // open.
        shadowOf(qr).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(galleryImage(null)));
        assertEquals(qr.getString(R.string.imgError), ShadowToast.getTextOfLatestToast());
        assertFalse(qr.isFinishing());
        // a file that is no picture: it decodes to no bitmap, as on a device
        ShadowToast.reset();
        // The toast is reset first so that the assertion below sees a new toast. With invalid
        // image data refused, the text bytes yield no bitmap.
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);
        Uri text = Uri.parse("content://media/external/file/1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(text, new ByteArrayInputStream("跑鞋".getBytes("UTF-8")));
        shadowOf(qr).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(text));
        assertEquals(qr.getString(R.string.imgError), ShadowToast.getTextOfLatestToast());
        assertFalse(qr.isFinishing());

        // A real QR picture of 跑鞋 finishes the scanner. Its result leads to the results screen
        // with the text in the search field.
        shadowOf(qr).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(galleryImage("跑鞋")));
        assertTrue(qr.isFinishing());
        shadowOf(activity).receiveResult(started[0], shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
        settle();
        assertTrue(shown(activity) instanceof SearchResultFragment);
        assertEquals("跑鞋", ((EditText) shown(activity).getView().findViewById(R.id.search_edt)).getText().toString());
    }
}
