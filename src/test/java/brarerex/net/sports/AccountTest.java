/*
 * Drives MainActivity in Robolectric tests against the test server of ServerTestCase. Each test
 * calls signIn, sometimes after seeding server data, then launch, then reaches a page by clicking
 * the centre tab or through post with a screen number. The helpers in, text and tap look views up
 * in the view of whichever fragment shown returns for a type, so a page must be open before it is
 * read. tap and centre call settle after each click, before the next check.
 */
package brarerex.net.sports;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import brarerex.net.sports.activity.MainActivity;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.greendao.User;
import brarerex.net.sports.fragment.CollectionFragment;
import brarerex.net.sports.fragment.DetailedFragment;
import brarerex.net.sports.fragment.LoginFragment;
import brarerex.net.sports.fragment.MainProductFragment;
import brarerex.net.sports.fragment.MyQrCodeFragment;
import brarerex.net.sports.fragment.PersonalCenterFragment;
import brarerex.net.sports.fragment.PersonalDataFragment;
import brarerex.net.sports.fragment.RegionFragment;
import brarerex.net.sports.fragment.SaleDetailFragment;
import brarerex.net.sports.fragment.StatisticsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal centre and its pages: personal data, statistics with its menu, account details,
 * commission by month with its search, and my QR code.
 */
public class AccountTest extends ServerTestCase {
    /**
     * Set by each test from launch(); every helper reads from it, so the helpers work only after
     * launch.
     */
    private MainActivity activity;


    /**
     * The id is searched only inside the view of the fragment that shown returns for the type, not
     * across the whole activity.
     */
    private View in(Class<? extends Fragment> type, int id) {
        return shown(activity, type).getView().findViewById(id);
    }

    private String text(Class<? extends Fragment> type, int id) {
        return ((TextView) in(type, id)).getText().toString();
    }

    private void tap(Class<? extends Fragment> type, int id) throws Exception {
        in(type, id).performClick();
        settle();
    }

    /**
     * main_center is looked up in the whole activity, so it works from any page; the tests use it
     * to return to the personal centre between pages.
     */
    private void centre() throws Exception {
        activity.findViewById(R.id.main_center).performClick();
        settle();
    }

    /**
     * The texts of the view of the id in each row of the list, in order ("-" where hidden); each
     * row takes the list's width.
     */
    private static List<String> rows(RecyclerView list, int id) {
        // The list is measured and laid out by hand, 1000 wide and 20000 tall, because a
        // RecyclerView creates children only for rows that fit; the tall height lets all rows of
        // these short lists exist at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(1000, row.getWidth());
            View view = row.findViewById(id);
            // isShown is false when the view or any parent is not visible; such rows yield "-".
            texts.add(view.isShown() ? ((TextView) view).getText().toString() : "-");
        }
        return texts;
    }

    /** The date so many months ago, formatted (argument 1). */
    private static String ago(int months, String format) {
        Calendar c = Calendar.getInstance();
        // Calendar.add crosses year boundaries, so 13 months before a March is the February of the
        // year before.
        c.add(Calendar.MONTH, -months);
        // The format names the calendar as argument 1 several times: "%1$tY/%1$tm/%1$td" gives
        // year/month/day with a two-digit month and day.
        return String.format(format, c);
    }

    /** The commission subtotal line of the month so many months ago. */
    private String subtotal(int months) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -months);
        // Calendar months count from 0, hence the +1 for a month numbered from 1 in the subtotal
        // string.
        return activity.getString(R.string.subtotal, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
    }

    @Test
    public void personalCentreShowsUserAndOpensItsPages() throws Exception {
        signIn("13600136000");
        activity = launch();
        centre();
        assertEquals("13600136000", text(PersonalCenterFragment.class, R.id.center_headPortrait));
        assertEquals(activity.getString(R.string.userFrozen), text(PersonalCenterFragment.class, R.id.center_statu));
        User user = SportsApplication.getInstance().getCurrentUser();
        // After the stored user's status changes to "0" and post(-1, null) runs, the status line
        // must read auditNotPassed instead of userFrozen.
        user.setStatus("0");
        SportsApplication.getInstance().setUser(user);
        post(-1, null);
        assertEquals(activity.getString(R.string.auditNotPassed), text(PersonalCenterFragment.class, R.id.center_statu));

        int[] rows = {R.id.center_collection, R.id.center_personalData, R.id.center_statistics,
                R.id.center_details, R.id.center_commission};
        Class<?>[] pages = {CollectionFragment.class, PersonalDataFragment.class, StatisticsFragment.class,
                DetailedFragment.class, SaleDetailFragment.class};
        // rows and pages are parallel arrays: tapping rows[i] must show pages[i], and centre()
        // goes back before the next tap.
        for (int i = 0; i < rows.length; i++) {
            tap(PersonalCenterFragment.class, rows[i]);
            // The simple class name is the assertion message, naming the page that did not show.
            assertNotNull(pages[i].getSimpleName(), shown(activity, (Class<? extends Fragment>) pages[i]));
            centre();
        }
    }

    @Test
    public void signOutShowsSignedOutStateWithoutBreakingOtherScreens() throws Exception {
        signIn("13800138000");
        activity = launch();
        centre();
        tap(PersonalCenterFragment.class, R.id.center_personalData);
        centre();
        tap(PersonalCenterFragment.class, R.id.center_signOut);
        // After sign-out, the current user is null, the centre shows the sign-in label and an
        // empty status, and the sign-out row reads as sign-in.
        assertNull(SportsApplication.getInstance().getCurrentUser());
        assertEquals(activity.getString(R.string.loginAndSign), text(PersonalCenterFragment.class, R.id.center_headPortrait));
        assertEquals("", text(PersonalCenterFragment.class, R.id.center_statu));
        assertEquals(activity.getString(R.string.sign), text(PersonalCenterFragment.class, R.id.center_signOut));
        // With no user, both the personal data row and the head portrait lead to LoginFragment.
        tap(PersonalCenterFragment.class, R.id.center_personalData);
        assertNotNull(shown(activity, LoginFragment.class));
        centre();
        tap(PersonalCenterFragment.class, R.id.center_headPortrait);
        assertNotNull(shown(activity, LoginFragment.class));
    }

    @Test
    public void personalDataFillsProfileAndOpensItsPages() throws Exception {
        signIn("13800138000");
        // Adds a category to the account's main categories on the server before launch, so the
        // main product field has one to show.
        server.state.accounts.get("13800138000").mainCats.add("12");
        activity = launch();
        post(14, null);
        int[] ids = {R.id.personal_mName, R.id.personal_mPhone, R.id.personal_mCompany, R.id.personal_mMainProduct,
                R.id.personal_mLocation, R.id.personal_mCredit, R.id.personal_mCreditLeft, R.id.personal_period};
        String[] expected = {"李伟", "13800138000", "天河体育用品商行", "篮球装备", "广东 广州 天河",
                activity.getString(R.string.credit, "2000.00"), activity.getString(R.string.creditLeft, "1650.00"),
                activity.getString(R.string.creditPeriod, "30")};
        // ids and expected are parallel; credit, credit left and period go through their format
        // strings, so only the figures are fixed here.
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], text(PersonalDataFragment.class, ids[i]));
        }
        int[] rows = {R.id.personal_qrCode, R.id.personal_mainProductLayout, R.id.personal_locationLayout};
        Class<?>[] pages = {MyQrCodeFragment.class, MainProductFragment.class, RegionFragment.class};
        for (int i = 0; i < rows.length; i++) {
            tap(PersonalDataFragment.class, rows[i]);
            assertNotNull(pages[i].getSimpleName(), shown(activity, (Class<? extends Fragment>) pages[i]));
            post(14, null);
        }
    }

    @Test
    public void statisticsFillsFiguresAndItsMenuDimsTheScreen() throws Exception {
        // Zhang Min, invited by this account, orders one indoor basketball (159.00) from her own device
        String token = signIn("13900139000").getToken();
        api("Customer/addShAddress", "{\"token\":\"" + token + "\",\"people\":\"张敏\",\"mobile\":\"13900139000\","
                + "\"areaid\":\"7\",\"addr\":\"沙河路5号\"}");
        // The order number is kept because it must head the commission list later.
        String sn = serverOrder(token, 2);
        signIn("13800138000");
        activity = launch();
        post(19, null);
        int[] ids = {R.id.statistics_balance, R.id.statistics_makeAmends, R.id.statistics_customer, R.id.statistics_orderNumber,
                R.id.statistics_orderPrice, R.id.statistics_sureDifference, R.id.statistics_monthOrder, R.id.statistics_DifferenceOrderPrice,
                R.id.statistics_rebatePrice, R.id.statistics_nowOrder, R.id.statistics_rebatePriceAll, R.id.statistics_yearOrder, R.id.statistics_yearOrderPrice};
        // two of the five seeded sales and Zhang Min's order are of today, 5% commission on each
        int[] texts = {R.string.statisticsBalance, R.string.statisticsMakeAmends, R.string.statisticsCustomer,
                R.string.statisticsOrderNumber, R.string.statisticsOrderPrice, R.string.statisticsSureDifference,
                R.string.statisticsMonthOrder, R.string.statisticsMonthOrderPrice, R.string.statisticsRebatePrice,
                R.string.statisticsNowOrder, R.string.statisticsRebatePriceAll, R.string.statisticsYearOrder,
                R.string.statisticsYearOrderPrice};
        // Parallel to ids and texts: counts are ints and money is two-decimal strings. For
        // example, 578.00 at 5% gives the 28.90 commission.
        Object[] figures = {"500.00", "580.00", 2, 6, "1078.00", "25.00", 3, "578.00", "28.90", 3, "53.90", 3, "578.00"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(activity.getString(texts[i], figures[i]), text(StatisticsFragment.class, ids[i]));
        }
        // the back word takes the black bar's colour, to stand out on the white art
        assertEquals(activity.getColor(R.color.black), ((TextView) in(StatisticsFragment.class, R.id.title_backWord)).getCurrentTextColor());
        tap(StatisticsFragment.class, R.id.title_btnRight);
        // Robolectric's shadow of the application keeps the latest popup window, which is how the
        // menu is reached.
        PopupWindow menu = shadowOf(SportsApplication.getInstance()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        // While the menu shows, the window alpha must be 0.5, and it must be back to 1 once a menu
        // item is chosen; 0.001 is the float tolerance.
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0.001);
        menu.getContentView().findViewById(R.id.menu_commission).performClick();
        settle();
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.001);
        assertNotNull(shown(activity, SaleDetailFragment.class));
        // The new order must head the commission list, above the five seeded sales in descending
        // order.
        assertEquals(Arrays.asList(sn, "S2005", "S2004", "S2003", "S2002", "S2001"),
                rows((RecyclerView) in(SaleDetailFragment.class, R.id.sale_recyclerView), R.id.item_saleOrder));
        post(19, null);
        tap(StatisticsFragment.class, R.id.statistics_look);
        assertNotNull(shown(activity, DetailedFragment.class));
    }

    @Test
    public void accountDetailsListMoves() throws Exception {
        // an order of 159.00 paid from the balance now is the latest move
        serverOrder(signIn("13800138000").getToken(), 4);
        activity = launch();
        post(20, null);
        RecyclerView list = (RecyclerView) in(DetailedFragment.class, R.id.detailed_recyclerView);
        // Prices, tags and balances are parallel, newest first. Each balance is the next row's
        // balance plus this row's price: 232.50 + 267.50 = 500.00, and 500.00 - 159.00 = 341.00.
        assertEquals(Arrays.asList("-159.00", "267.50", "-80.00", "12.50", "300.00"), rows(list, R.id.item_detailed_price));
        assertEquals(Arrays.asList("订单支付", "补差价", "订单支付", "佣金", "充值"),
                rows(list, R.id.item_detailed_tag));
        assertEquals(Arrays.asList("341.00", "500.00", "232.50", "312.50", "300.00"), rows(list, R.id.item_detailed_balance));
        // Only rows 1 to 4 are compared (subList(1, 5)); each time is the date, a line break, then
        // hours and minutes.
        assertEquals(Arrays.asList(ago(0, "%1$tY/%1$tm/%1$td\n00:00"), ago(12, "%1$tY/%1$tm/%1$td\n17:45"), ago(12, "%1$tY/%1$tm/%1$td\n16:10"),
                ago(13, "%1$tY/%1$tm/%1$td\n09:30")), rows(list, R.id.item_detailed_time).subList(1, 5));
    }

    @Test
    public void commissionGroupsByMonthAndFilters() throws Exception {
        signIn("13800138000");
        activity = launch();
        post(21, null);
        RecyclerView list = (RecyclerView) in(SaleDetailFragment.class, R.id.sale_recyclerView);
        // three months: the last row of each shows the month's amount and commission
        assertEquals(Arrays.asList("S2005", "S2004", "S2003", "S2002", "S2001"), rows(list, R.id.item_saleOrder));
        String now = subtotal(0), last = subtotal(12), before = subtotal(13);
        // A subtotal shows only on the last row of each month: rows 0 and 1 are this month, rows 2
        // and 3 are twelve months back, and row 4 is thirteen back.
        assertEquals(Arrays.asList("-", now, "-", last, before), rows(list, R.id.item_saleSubtotal));
        assertEquals(Arrays.asList("-", "419.0", "-", "250.0", "250.0"), rows(list, R.id.item_sale_SubtotalDetailed));
        // Commission is 5% of the month's amount, shown without fixed decimals: 419.0 gives 20.95
        // and 250.0 gives 12.5.
        assertEquals(Arrays.asList("-", "20.95", "-", "12.5", "12.5"), rows(list, R.id.item_SubtotalSalePrice));

        ((TextView) in(SaleDetailFragment.class, R.id.sale_search)).setText("陈");
        settle();
        assertTrue(in(SaleDetailFragment.class, R.id.mClear).isShown());
        assertEquals(Arrays.asList("S2004", "S2002"), rows(list, R.id.item_saleOrder));
        assertEquals(Arrays.asList(now, last), rows(list, R.id.item_saleSubtotal));
        assertEquals(Arrays.asList("320.0", "180.0"), rows(list, R.id.item_sale_SubtotalDetailed));

        // Clear empties the field, hides itself and brings back all five rows.
        tap(SaleDetailFragment.class, R.id.mClear);
        assertEquals("", text(SaleDetailFragment.class, R.id.sale_search));
        assertFalse(in(SaleDetailFragment.class, R.id.mClear).isShown());
        assertEquals(5, rows(list, R.id.item_saleOrder).size());
    }

    @Test
    public void myQrCodeShowsCustomerAndDrawsCode() throws Exception {
        signIn("13800138000");
        activity = launch();
        post(31, null);
        assertEquals("天河体育用品商行", text(MyQrCodeFragment.class, R.id.qrcode_Name));
        assertEquals("广东 广州 天河", text(MyQrCodeFragment.class, R.id.qrcode_address));
        assertEquals("体育用品店", text(MyQrCodeFragment.class, R.id.qrcode_type));
        // The drawable is read back as pixels and decoded with ZXing's QR reader, so the check is
        // on the encoded text, not on the picture.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) in(MyQrCodeFragment.class, R.id.qrcode_code)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The code must hold the invite address with this account as the inviter.
        assertEquals("http://203.0.113.10/APP/Customer/invite?inviter=13800138000", decoded);
    }
}
