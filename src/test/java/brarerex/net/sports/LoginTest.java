/*
 * Drives the login, register and WeChat sign-in screens of MainActivity through their views, then
 * checks the result against both the app and the server state from ServerTestCase. Small helpers
 * find a view inside the fragment that shown() returns, type into it or click it, and each click
 * is followed by settle() before anything is read. openLogin() must run first in each flow,
 * because it launches the activity that every helper reads from; login() and signInWithWeChat()
 * build on it. The test reads the server's recorded SMS codes and types them in, so a flow passes
 * only if the app asked the server for a code.
 */
package brarerex.net.sports;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.WeChatStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brarerex.net.sports.activity.MainActivity;
import brarerex.net.sports.common.Config;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.greendao.User;
import brarerex.net.sports.fragment.LoginFragment;
import brarerex.net.sports.fragment.PersonalCenterFragment;
import brarerex.net.sports.fragment.RegionFragment;
import brarerex.net.sports.fragment.RegisterFragment;
import brarerex.net.sports.fragment.WeChatFragment;
import brarerex.net.sports.wxapi.WXEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login, register and WeChat sign-in, with the countdown and phone-check rules they rest on.
 */
public class LoginTest extends ServerTestCase {
    /**
     * Set by openLogin(); every view helper reads from it, so a test must call openLogin() before
     * using any of them.
     */
    private MainActivity activity;


    /**
     * Looks the id up inside the view of the fragment that shown() returns for that type, so a
     * view with the same id on another screen is not picked.
     */
    private View in(Class<? extends Fragment> type, int id) {
        return shown(activity, type).getView().findViewById(id);
    }

    private String text(Class<? extends Fragment> type, int id) {
        return ((TextView) in(type, id)).getText().toString();
    }

    private void type(Class<? extends Fragment> type, int id, String value) {
        ((TextView) in(type, id)).setText(value);
    }

    /**
     * The click is followed by settle(), so the next read sees what the tap led to.
     */
    private void tap(Class<? extends Fragment> type, int id) throws Exception {
        in(type, id).performClick();
        settle();
    }

    /** Whether the text is the countdown at 50 to 59 seconds. */
    private boolean counting(String text) {
        // range(50, 60) covers 50 to 59, so the check passes from the moment the countdown starts
        // until about ten seconds have passed; each n is formatted with R.string.countdown and
        // compared to the whole text.
        return java.util.stream.IntStream.range(50, 60).anyMatch(n -> text.equals(activity.getString(R.string.countdown, n)));
    }

    /**
     * Null while no one is signed in, which the refusal tests assert.
     */
    private static User user() {
        return SportsApplication.getInstance().getCurrentUser();
    }

    /** From the personal centre tab, its sign-in button opens the login screen. */
    private void openLogin() throws Exception {
        activity = launch();
        // While no user is signed in, the personal centre's sign-out button is the way in; tapping
        // it must open the login screen.
        activity.findViewById(R.id.main_center).performClick();
        settle();
        tap(PersonalCenterFragment.class, R.id.center_signOut);
        assertNotNull(shown(activity, LoginFragment.class));
    }

    /** Asks for a login code for the phone and logs in with the code the server sent. */
    private void login(String phone) throws Exception {
        type(LoginFragment.class, R.id.login_phone, phone);
        tap(LoginFragment.class, R.id.login_getVerification);
        // The code is read from the server's record for this phone, so the login succeeds only if
        // the app really requested a code for it.
        type(LoginFragment.class, R.id.login_verification, server.state.smsCodes.get(phone));
        tap(LoginFragment.class, R.id.login_sign);
    }

    @Test
    public void loginWithSmsCodeStoresUserAndRefreshesScreens() throws Exception {
        openLogin();
        login("13800138000");
        assertEquals("13800138000", user().getUserName());
        // The phone is also kept in preferences under "phoneNum", which the login screen later
        // uses to prefill its field.
        assertEquals("13800138000", Config.getPreferencesValue(activity, "phoneNum"));
        assertNull(shown(activity, LoginFragment.class));
        assertEquals("13800138000", text(PersonalCenterFragment.class, R.id.center_headPortrait));
        assertEquals(activity.getString(R.string.signOut), text(PersonalCenterFragment.class, R.id.center_signOut));
        // signed out and opened again, the login screen shows the kept phone and no code
        tap(PersonalCenterFragment.class, R.id.center_signOut);
        // The first tap signs out; after that the same button opens the login screen, which must
        // prefill the kept phone and leave the code field empty.
        tap(PersonalCenterFragment.class, R.id.center_signOut);
        assertEquals("13800138000", text(LoginFragment.class, R.id.login_phone));
        assertEquals("", text(LoginFragment.class, R.id.login_verification));
    }

    @Test
    public void loginChecksPhoneCodeAndCountdown() throws Exception {
        openLogin();
        // This ten-digit number is refused with the correctPhone toast before any code is
        // requested, as the empty smsCodes map shows.
        type(LoginFragment.class, R.id.login_phone, "2380013800");
        tap(LoginFragment.class, R.id.login_getVerification);
        assertEquals(activity.getString(R.string.correctPhone), ShadowToast.getTextOfLatestToast());
        assertTrue(server.state.smsCodes.isEmpty());
        // The login button applies the same phone check.
        tap(LoginFragment.class, R.id.login_sign);
        assertEquals(activity.getString(R.string.correctPhone), ShadowToast.getTextOfLatestToast());

        type(LoginFragment.class, R.id.login_phone, "13800138000");
        tap(LoginFragment.class, R.id.login_getVerification);
        String code = server.state.smsCodes.get("13800138000");
        assertTrue(counting(text(LoginFragment.class, R.id.login_getVerification)));
        // while the button counts down no other code is sent
        tap(LoginFragment.class, R.id.login_getVerification);
        assertEquals(code, server.state.smsCodes.get("13800138000"));

        // With an empty code field, login is refused with the parseInputVerification toast.
        tap(LoginFragment.class, R.id.login_sign);
        assertEquals(activity.getString(R.string.parseInputVerification), ShadowToast.getTextOfLatestToast());
        // Picks a code that surely differs from the one sent: "111111" when the server sent
        // "000000", else "000000". The wrong code must leave no user and keep the login screen.
        type(LoginFragment.class, R.id.login_verification, code.equals("000000") ? "111111" : "000000");
        tap(LoginFragment.class, R.id.login_sign);
        assertNull(user());
        assertNotNull(shown(activity, LoginFragment.class));
    }

    @Test
    public void userWithoutRegionGoesToRegionPicker() throws Exception {
        // Clearing statu on the account before login makes the app send the user to the region
        // picker instead of the personal centre.
        server.state.accounts.get("13800138000").statu = false;
        openLogin();
        login("13800138000");
        assertFalse(user().getStatu());
        assertNotNull(shown(activity, RegionFragment.class));
    }

    @Test
    public void registerWithInviterStoresNewUser() throws Exception {
        openLogin();
        tap(LoginFragment.class, R.id.login_register);
        type(RegisterFragment.class, R.id.register_phone, "13700137000");
        tap(RegisterFragment.class, R.id.register_getVerification);
        assertTrue(counting(text(RegisterFragment.class, R.id.register_getVerification)));
        type(RegisterFragment.class, R.id.register_verification, server.state.smsCodes.get("13700137000"));
        // The inviter is an existing account, and the server must record it on the new account.
        type(RegisterFragment.class, R.id.register_invitationPhone, "13800138000");
        tap(RegisterFragment.class, R.id.register_register);
        assertEquals("13700137000", user().getUserName());
        assertEquals("13800138000", server.state.accounts.get("13700137000").inviter);
        assertEquals("13700137000", Config.getPreferencesValue(activity, "phoneNum"));
        // a new account has no region yet; once Zhejiang, Ningbo, Yinzhou is saved, it is where a login goes
        ListView regions = (ListView) in(RegionFragment.class, R.id.region_listView);
        // Each pass clicks the second row of the current level (province, then city, then county)
        // and passes null as the row view; picking at the third level saves the region.
        for (int i = 0; i < 3; i++) {
            regions.performItemClick(null, 1, 1);
            settle();
        }
        // "15" is the id the server gives this county.
        assertEquals("15", server.state.accounts.get("13700137000").regionId);
        assertNotNull(shown(activity, PersonalCenterFragment.class));
    }

    @Test
    public void registerChecksPhones() throws Exception {
        openLogin();
        tap(LoginFragment.class, R.id.login_register);
        type(RegisterFragment.class, R.id.register_phone, "1370013700");
        tap(RegisterFragment.class, R.id.register_getVerification);
        assertEquals(activity.getString(R.string.correctPhone), ShadowToast.getTextOfLatestToast());
        type(RegisterFragment.class, R.id.register_phone, "13700137000");
        type(RegisterFragment.class, R.id.register_verification, "123456");
        type(RegisterFragment.class, R.id.register_invitationPhone, "138001380");
        tap(RegisterFragment.class, R.id.register_register);
        assertEquals(activity.getString(R.string.correctInvitationPhone), ShadowToast.getTextOfLatestToast());
        type(RegisterFragment.class, R.id.register_invitationPhone, "");
        type(RegisterFragment.class, R.id.register_verification, "");
        tap(RegisterFragment.class, R.id.register_register);
        assertEquals(activity.getString(R.string.parseInputVerification), ShadowToast.getTextOfLatestToast());
        assertFalse(server.state.accounts.containsKey("13700137000"));
        assertNull(user());
    }

    @Test
    public void weChatNotInstalledToastsAndGoesBack() throws Exception {
        openLogin();
        tap(LoginFragment.class, R.id.login_wechatSign);
        // Without WeChatStandIn.install no WeChat is present, so the app shows its install hint
        // toast and stays on the login screen.
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
        assertNotNull(shown(activity, LoginFragment.class));
        // A dialog the app opened during the attempt must have been closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Installs WeChat with the user, opens the WeChat sign-in and lets WeChat call the app back. */
    private void signInWithWeChat(String openid, String nickname) throws Exception {
        // The install comes before openLogin(), so WeChat is present before the activity is
        // created.
        WeChatStandIn.install(SportsApplication.getInstance(), openid, nickname);
        openLogin();
        tap(LoginFragment.class, R.id.login_wechatSign);
        assertNotNull(shown(activity, WeChatFragment.class));
        // The app's request to WeChat ends in starting WXEntryActivity. The test takes that intent
        // and runs the activity with it, which hands WeChat's answer back to the app.
        Intent callback = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), callback.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, callback).setup();
        settle();
    }

    @Test
    public void weChatBoundAccountSignsIn() throws Exception {
        // On the server this openid is bound to the account 13900139000, so the sign-in goes
        // straight to the personal centre.
        signInWithWeChat("wx-openid-zhangmin", "张");
        assertEquals("13900139000", user().getUserName());
        assertNotNull(shown(activity, PersonalCenterFragment.class));
        assertEquals("13900139000", text(PersonalCenterFragment.class, R.id.center_headPortrait));
    }

    @Test
    public void weChatUnboundShowsBindFormAndBindsPhone() throws Exception {
        signInWithWeChat("wx-openid-new", "新朋友");
        // An unknown openid signs no one in; instead the bind form appears, showing the WeChat
        // nickname.
        assertNull(user());
        assertEquals(View.VISIBLE, in(WeChatFragment.class, R.id.weChat_Layout).getVisibility());
        assertEquals("新朋友", text(WeChatFragment.class, R.id.weChat_name));
        type(WeChatFragment.class, R.id.weChat_phone, "13800138000");
        tap(WeChatFragment.class, R.id.weChat_getVerification);
        type(WeChatFragment.class, R.id.weChat_verification, server.state.smsCodes.get("13800138000"));
        tap(WeChatFragment.class, R.id.weChat_sign);
        assertEquals("13800138000", user().getUserName());
        // Binding stores the openid on the account of the phone that was entered.
        assertEquals("wx-openid-new", server.state.accounts.get("13800138000").openid);
        assertNotNull(shown(activity, PersonalCenterFragment.class));
    }
}
