/*
 * Walks the shop's order flow in MainActivity: a cart filled in the server state, the delivery
 * screen, the address form, the region picker, placing orders with each pay type, and the order
 * list, with each screen checked against the server's answers. start() signs in and then launches,
 * keeping the phone and token that checkout(), orders() and the direct api() calls use. Fragments
 * are looked up with their class name as tag, and every tap is followed by settle(). Online
 * payments go through PaymentActivity; its static answer is reset to "cancel" after each test, so
 * a paid answer never carries over.
 */
package brarerex.net.sports;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pingplusplus.android.PaymentActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import brarerex.net.sports.activity.MainActivity;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.fragment.AddressFragment;
import brarerex.net.sports.fragment.CommodDetailsFragment;
import brarerex.net.sports.fragment.HomeFragment;
import brarerex.net.sports.fragment.NotOrdersFragment;
import brarerex.net.sports.fragment.OnOrderFragment;
import brarerex.net.sports.fragment.OrderPostFragment;
import brarerex.net.sports.fragment.ReceivingInformationFragment;
import brarerex.net.sports.fragment.RegionFragment;
import brarerex.net.sports.view.XListView;
import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the cart to the order list: the delivery screen, the address form, the region picker,
 * placing orders with each pay type, the success page, and the order list with its paging, cancel,
 * pay again and buy again.
 */
public class OrderTest extends ServerTestCase {
    /**
     * This account has a default address and a balance of 500.00, as the delivery screen test
     * shows.
     */
    private static final String PHONE = "13800138000";
    private MainActivity activity;
    private String phone;
    private String token;

    @After
    public void unpaid() {
        // answer() is a static call whose setting outlives the test, so it is put back to "cancel"
        // here; tests that need a paid result set "success" themselves.
        PaymentActivity.answer("cancel");
    }

    private void start(String phone) throws Exception {
        this.phone = phone;
        // Sign-in comes before launch(), so the activity starts with this user.
        token = signIn(phone).getToken();
        activity = launch();
    }

    /** Puts one indoor basketball (159.00) into the cart and checks it out. */
    private ReceivingInformationFragment checkout() throws Exception {
        // Product "1004" with quantity 1 goes straight into the server's cart for this phone; the
        // delivery screen shows it as 159.00.
        server.state.accounts.get(phone).cart.put("1004", 1);
        // post(17, null) runs before the cart's check-out button is looked up with shown(), which
        // asserts that the cart screen is visible.
        post(17, null);
        tap(find(shown(NotOrdersFragment.class), R.id.notOrders_checkOrder));
        // Looked up by tag without the visibility check of shown(), because for a user with no
        // address the address form covers the delivery screen.
        return (ReceivingInformationFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ReceivingInformationFragment.class.getName());
    }

    private <T extends Fragment> T shown(Class<T> type) {
        T fragment = type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getName()));
        // Fails with the fragment's simple name when the fragment is missing or not visible, so a
        // step that lands on the wrong screen stops here.
        assertTrue(type.getSimpleName() + " shown", fragment != null && fragment.isVisible());
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(Fragment fragment, int id) {
        // The unchecked cast takes its type from the caller's variable, so a wrong type fails with
        // ClassCastException at the call site.
        return (V) fragment.getView().findViewById(id);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) find(fragment, id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void tap(View view) throws Exception {
        view.performClick();
        settle();
    }

    /** Taps the row of the list that shows the text. */
    private static void pick(ListView list, String name) throws Exception {
        // Only rows currently laid out as children are searched, and each must be a TextView; the
        // index is passed as both position and id.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals(name)) {
                list.performItemClick(list.getChildAt(i), i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static String rows(ListView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Joins the row texts with commas and no spaces, for example "广东,浙江,北京" for three
            // rows.
            names.append(names.length() == 0 ? "" : ",").append(((TextView) list.getChildAt(i)).getText());
        }
        return names.toString();
    }

    /** Runs the Ping++ stand-in on the intent the app started and gives its answer back to MainActivity. */
    private void pay(ShadowActivity.IntentForResult started) throws Exception {
        // create() runs PaymentActivity on the app's intent. Its result code and intent are then
        // handed to MainActivity through receiveResult, which delivers them as the result of that
        // request.
        ShadowActivity payment = shadowOf(Robolectric.buildActivity(PaymentActivity.class, started.intent).create().get());
        shadowOf(activity).receiveResult(started.intent, payment.getResultCode(), payment.getResultIntent());
        settle();
    }

    /** The user's orders of a state (0 all, 1 in progress, 3 cancelled), newest first. */
    private JsonArray orders(int state) throws Exception {
        // len 100 fetches up to 100 orders in one page, so paging does not cut the counts the
        // tests assert.
        return api("Order/index", "{\"token\":\"" + token + "\",\"state\":" + state + ",\"len\":100}").getAsJsonArray("content");
    }

    private static void pull(View refreshLayout) throws Exception {
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling
        // onRefresh() on it directly runs the refresh without a drag gesture.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refreshLayout)).onRefresh();
        settle();
    }

    @Test
    public void deliveryScreenShowsTheDefaultAddressAndTotalsAndPicksAnotherAddress() throws Exception {
        start(PHONE);
        // A second address in area 7 is added so the address list has two rows, while the default
        // address stays first.
        api("Customer/addShAddress", "{\"token\":\"" + token + "\",\"people\":\"韩梅\",\"mobile\":\"13700137000\","
                + "\"areaid\":\"7\",\"addr\":\"科苑路1号\"}");
        ReceivingInformationFragment delivery = checkout();
        assertEquals("李雷", text(delivery, R.id.receiving_name));
        assertEquals("13800138000", text(delivery, R.id.receiving_phone));
        assertEquals("广东广州天河天河路88号", text(delivery, R.id.receiving_address));
        // With one item at 159.00 and a balance of 500.00, both the order total and the amount
        // still to pay are 159.00.
        assertEquals("¥159.00", text(delivery, R.id.orderMoney));
        assertEquals("¥500.00", text(delivery, R.id.receiving_availableBalance));
        assertEquals("¥159.00", text(delivery, R.id.receiving_AlsoNeedToPay));

        // The next button opens the address list below the delivery fields.
        tap(find(delivery, R.id.receiving_btnNext));
        assertEquals(View.VISIBLE, find(delivery, R.id.receiving_addAddress).getVisibility());
        ListView addresses = find(delivery, R.id.receiving_addressListView);
        assertEquals(2, addresses.getChildCount());
        // Choosing the second row copies its name and address into the delivery fields and hides
        // the list again.
        tap(addresses.getChildAt(1));
        assertEquals("韩梅", text(delivery, R.id.receiving_name));
        assertEquals("广东深圳南山科苑路1号", text(delivery, R.id.receiving_address));
        assertEquals(View.GONE, find(delivery, R.id.receiving_addAddress).getVisibility());

        // Edit opens the form in change mode, filled from that address, with the county name in
        // the area field.
        tap(addresses.getChildAt(1).findViewById(R.id.item_address_edit));
        AddressFragment form = shown(AddressFragment.class);
        assertEquals(activity.getString(R.string.changeAddress), text(form, R.id.title_txTitle));
        assertEquals("韩梅", text(form, R.id.address_consignee));
        assertEquals("南山", text(form, R.id.address_area));
        tap(find(form, R.id.title_btnBack));

        tap(find(shown(ReceivingInformationFragment.class), R.id.receiving_add));
        form = shown(AddressFragment.class);
        assertEquals(activity.getString(R.string.newAddress), text(form, R.id.title_txTitle));
        assertEquals("", text(form, R.id.address_consignee));
        // A new address has nothing to delete, so the delete button is gone.
        assertEquals(View.GONE, find(form, R.id.address_btnDelete).getVisibility());
    }

    @Test
    public void firstAddressFormRefusesEmptyFieldsTakesTheAreaFromThePickerAndSaves() throws Exception {
        start("13900139000");
        // This phone has no address, so checkout lands on the address form instead of the delivery
        // screen.
        checkout();
        // no address yet: the form opens for a first one
        AddressFragment form = shown(AddressFragment.class);
        assertEquals(activity.getString(R.string.newAddress), text(form, R.id.title_txTitle));
        tap(find(form, R.id.title_txRight));
        assertEquals("还有信息未填写", ShadowToast.getTextOfLatestToast());
        ((EditText) find(form, R.id.address_consignee)).setText("张敏");
        ((EditText) find(form, R.id.address_mobile)).setText("13900139000");
        ((EditText) find(form, R.id.address_street)).setText("沙河路5号");
        // Clears the last toast, so the next assertion sees a new refusal and not the one left by
        // the first save.
        ShadowToast.reset();
        // Name, mobile and street are filled, but no area has been chosen, so the save is still
        // refused.
        tap(find(form, R.id.title_txRight));
        assertEquals("还有信息未填写", ShadowToast.getTextOfLatestToast());

        // the user's city is Shenzhen: the picker offers its counties and gives one back
        tap(find(form, R.id.address_area));
        // The picker opens at the county level of the user's city, here with two rows.
        ListView counties = find(shown(RegionFragment.class), R.id.region_listView);
        assertEquals("南山,福田", rows(counties));
        pick(counties, "福田");
        assertEquals("福田", text(shown(AddressFragment.class), R.id.address_area));

        tap(find(form, R.id.title_txRight));
        // The server must now hold exactly one address, carrying the county that was picked.
        JsonArray saved = api("User/reciveAddr", "{\"token\":\"" + token + "\"}").getAsJsonArray("content");
        assertEquals(1, saved.size());
        assertEquals("福田", saved.get(0).getAsJsonObject().get("area").getAsString());
        ReceivingInformationFragment delivery = shown(ReceivingInformationFragment.class);
        assertEquals("张敏", text(delivery, R.id.receiving_name));
        // The delivery screen joins province, city, county and street without spaces.
        assertEquals("广东深圳福田沙河路5号", text(delivery, R.id.receiving_address));
    }

    @Test
    public void addressFormSavesChangesAndDeletesAfterTheDialog() throws Exception {
        start(PHONE);
        ReceivingInformationFragment delivery = checkout();
        tap(find(delivery, R.id.receiving_btnNext));
        ListView addresses = find(delivery, R.id.receiving_addressListView);
        // Row 0 is the default address; changing its street and saving updates the delivery
        // screen.
        tap(addresses.getChildAt(0).findViewById(R.id.item_address_edit));
        AddressFragment form = shown(AddressFragment.class);
        ((EditText) find(form, R.id.address_street)).setText("黄埔大道99号");
        tap(find(form, R.id.title_txRight));
        assertEquals("广东广州天河黄埔大道99号", text(shown(ReceivingInformationFragment.class), R.id.receiving_address));

        tap(addresses.getChildAt(0).findViewById(R.id.item_address_edit));
        tap(find(shown(AddressFragment.class), R.id.address_btnDelete));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dialogHint), shadowOf(dialog).getMessage().toString());
        // The delete runs only after the positive button of the confirm dialog.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, api("User/reciveAddr", "{\"token\":\"" + token + "\"}").getAsJsonArray("content").size());
        // the delivery screen reloads, finds no address and asks for a first one
        assertEquals(activity.getString(R.string.newAddress), text(shown(AddressFragment.class), R.id.title_txTitle));
    }

    @Test
    public void regionPickerAtStartDrillsDownStepsBackAndSavesTheUsersRegion() throws Exception {
        ShopState.Account account = server.state.accounts.get(PHONE);
        // With statu false the account has no region, so start() lands on the picker instead of
        // the home screen.
        account.statu = false;
        start(PHONE);
        RegionFragment picker = shown(RegionFragment.class);
        ListView list = find(picker, R.id.region_listView);
        assertEquals("广东,浙江,北京", rows(list));
        pick(list, "广东");
        assertEquals("广州,深圳", rows(list));
        // The header shows the path chosen so far; at two levels the names are joined with a
        // space.
        assertEquals("广东", text(picker, R.id.item_region_name));

        // Back moves up one level and reloads that level's rows without leaving the picker.
        tap(find(picker, R.id.title_btnBack));
        assertEquals("广东,浙江,北京", rows(list));
        pick(list, "浙江");
        pick(list, "杭州");
        assertEquals("西湖,滨江", rows(list));
        assertEquals("浙江 杭州", text(picker, R.id.item_region_name));
        // Back from the county level returns to the cities of the province picked before.
        tap(find(picker, R.id.title_btnBack));
        assertEquals("杭州,宁波", rows(list));
        pick(list, "宁波");
        pick(list, "鄞州");

        // Picking a county saves its id, here "15", sets statu on both the server account and the
        // app's current user, and opens the home screen.
        assertEquals("15", account.regionId);
        assertTrue(account.statu);
        assertTrue(SportsApplication.getInstance().getCurrentUser().getStatu());
        shown(HomeFragment.class);
    }

    @Test
    public void cashOnDeliveryAndShipFirstOpenTheSuccessPageWhoseButtonOpensTheOrderList() throws Exception {
        start(PHONE);
        // The pay type is chosen before the order is placed; cash on delivery places the order
        // unpaid.
        tap(find(checkout(), R.id.receiving_cashOnDelivery));
        tap(find(shown(ReceivingInformationFragment.class), R.id.receiving_settlementOrder));
        OrderPostFragment success = shown(OrderPostFragment.class);
        // orders(1) lists newest first, so index 0 is the order just placed.
        JsonObject order = orders(1).get(0).getAsJsonObject();
        assertEquals(order.get("order_sn").getAsString(), text(success, R.id.orderPost_orderID));
        assertEquals(order.get("createTime").getAsString(), text(success, R.id.orderPost_time));
        assertFalse(order.get("pay").getAsBoolean());
        // Placing the order empties the server-side cart.
        assertTrue(server.state.accounts.get(PHONE).cart.isEmpty());

        // checkout() refills the cart, so a second order can be placed with ship-first.
        tap(find(checkout(), R.id.receiving_afterthefirstshipment));
        tap(find(shown(ReceivingInformationFragment.class), R.id.receiving_settlementOrder));
        success = shown(OrderPostFragment.class);
        assertEquals(orders(1).get(0).getAsJsonObject().get("order_sn").getAsString(), text(success, R.id.orderPost_orderID));
        assertFalse(orders(1).get(0).getAsJsonObject().get("pay").getAsBoolean());

        tap(find(success, R.id.orderPost_btnLookOrder));
        OnOrderFragment list = shown(OnOrderFragment.class);
        // Both unpaid orders count as executing.
        assertEquals(activity.getString(R.string.executing) + "(2)", text(list, R.id.onOrder_executing));
    }

    @Test
    public void balancePayIsRefusedWhenTheBalanceIsShortAndPaysWhenItIsEnough() throws Exception {
        ShopState.Account account = server.state.accounts.get(PHONE);
        // 100.00 is less than the 159.00 total, so balance pay is refused with a toast and no
        // order is created.
        account.balance = 100;
        start(PHONE);
        tap(find(checkout(), R.id.receiving_balance));
        tap(find(shown(ReceivingInformationFragment.class), R.id.receiving_settlementOrder));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(0, orders(1).size());

        // With 200.00 the order goes through and 159.00 is taken: 200 - 159 leaves 41.00.
        account.balance = 200;
        tap(find(checkout(), R.id.receiving_balance));
        tap(find(shown(ReceivingInformationFragment.class), R.id.receiving_settlementOrder));
        shown(OrderPostFragment.class);
        assertEquals(41.0, account.balance, 0.001);
        assertTrue(orders(1).get(0).getAsJsonObject().get("pay").getAsBoolean());
    }

    @Test
    public void onlinePayStartsThePaymentAndOnlyAPaidAnswerOpensTheSuccessPage() throws Exception {
        start(PHONE);
        ReceivingInformationFragment delivery = checkout();
        tap(find(delivery, R.id.receiving_alipay));
        tap(find(delivery, R.id.receiving_settlementOrder));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The payment is started for a result with request code 103.
        assertEquals(103, started.requestCode);
        // The charge passed to the payment carries the channel of the chosen pay type: "alipay"
        // here, "wx" for WeChat.
        assertTrue(started.intent.getStringExtra(PaymentActivity.EXTRA_CHARGE).contains("\"channel\":\"alipay\""));
        pay(started);
        // With the reset answer "cancel", the app stays on the delivery screen, and the order,
        // already created, stays unpaid.
        shown(ReceivingInformationFragment.class);
        assertFalse(orders(1).get(0).getAsJsonObject().get("pay").getAsBoolean());

        tap(find(delivery, R.id.receiving_wechat));
        tap(find(delivery, R.id.receiving_settlementOrder));
        started = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue(started.intent.getStringExtra(PaymentActivity.EXTRA_CHARGE).contains("\"channel\":\"wx\""));
        PaymentActivity.answer("success");
        pay(started);
        OrderPostFragment success = shown(OrderPostFragment.class);
        JsonObject order = orders(1).get(0).getAsJsonObject();
        assertEquals(order.get("order_sn").getAsString(), text(success, R.id.orderPost_orderID));
        assertTrue(order.get("pay").getAsBoolean());
        // The cancelled alipay order is still in the list, now second, and still unpaid.
        assertFalse(orders(1).get(1).getAsJsonObject().get("pay").getAsBoolean());
    }

    @Test
    public void orderListCountsTabsLoadsPageByPageRefreshesAndShowsTheEmptyLayout() throws Exception {
        token = signIn(PHONE).getToken();
        // Twelve orders, all counted as executing, are created on the server before the app
        // launches.
        for (int i = 0; i < 12; i++) {
            serverOrder(token, 2);
        }
        activity = launch();
        tap(activity.findViewById(R.id.main_orders));
        OnOrderFragment orders = shown(OnOrderFragment.class);
        XListView list = find(orders, R.id.onOrder_listView);
        assertEquals(activity.getString(R.string.executing) + "(12)", text(orders, R.id.onOrder_executing));
        // The first page holds 10 orders; one is subtracted from the adapter count for the list's
        // footer row.
        assertEquals(10, list.getAdapter().getCount() - 1);
        assertEquals(activity.getString(R.string.xlistview_loadMore), list.footerView.hintView.getText().toString());

        // Scrolls half the list height at a time until the last row is visible, stopping after 50
        // steps so that a list which cannot scroll further does not loop forever.
        for (int i = 0; i < 50 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(list.getHeight() / 2);
        }
        // The idle scroll state is sent by hand; after it settles, the fragment has loaded the
        // remaining two orders.
        orders.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle();
        // 10 + 2 gives 12 rows; with no more orders, the footer says so and pull-to-load is turned
        // off.
        assertEquals(12, list.getAdapter().getCount() - 1);
        assertEquals(activity.getString(R.string.xlistview_noMore), list.footerView.hintView.getText().toString());
        assertFalse(list.pullLoadEnabled);

        // The new order shows up only after the pull to refresh, which reloads both the list and
        // the tab count.
        serverOrder(token, 2);
        pull(find(orders, R.id.refreshLayout));
        assertEquals(13, list.getAdapter().getCount() - 1);
        assertEquals(activity.getString(R.string.executing) + "(13)", text(orders, R.id.onOrder_executing));

        tap(find(orders, R.id.onOrder_complete));
        assertEquals(activity.getString(R.string.complete) + "(1)", text(orders, R.id.onOrder_complete));
        assertEquals(1, list.getAdapter().getCount() - 1);
        // The cancelled tab is empty, so the empty layout replaces the list.
        tap(find(orders, R.id.onOrder_cancel));
        assertEquals(activity.getString(R.string.cancelled) + "(0)", text(orders, R.id.onOrder_cancel));
        assertEquals(View.VISIBLE, find(orders, R.id.onOrder_emptyLayout).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void cancelAsksForAReasonBackClosesThePopupAndTheCancelledOrderLeavesTheList() throws Exception {
        token = signIn(PHONE).getToken();
        serverOrder(token, 2);
        activity = launch();
        // post(30, null) brings the order list up, which the shown() check right after confirms.
        post(30, null);
        OnOrderFragment orders = shown(OnOrderFragment.class);
        XListView list = find(orders, R.id.onOrder_listView);
        // The fragment keeps the cancel popup in the private field popupWindow; it is read by
        // reflection after each tap, because a tap may create a new one.
        java.lang.reflect.Field field = OnOrderFragment.class.getDeclaredField("popupWindow");
        field.setAccessible(true);

        tap(list.getChildAt(0).findViewById(R.id.item_onOrder_cancel));
        PopupWindow popup = (PopupWindow) field.get(orders);
        assertTrue(popup.isShowing());
        // Back goes through the activity's onKeyDown; it must close the popup and leave the order
        // list shown.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertFalse(popup.isShowing());
        shown(OnOrderFragment.class);

        tap(list.getChildAt(0).findViewById(R.id.item_onOrder_cancel));
        popup = (PopupWindow) field.get(orders);
        tap(popup.getContentView().findViewById(R.id.action_sure));
        // Confirming with no reason chosen is refused with the cancelReasonHint toast, and the
        // popup stays open.
        assertEquals(activity.getString(R.string.cancelReasonHint), ShadowToast.getTextOfLatestToast());
        ListView reasons = (ListView) popup.getContentView().findViewById(R.id.action_listView);
        // Selects the second reason; the next confirm cancels the order, moving it from state 1 to
        // state 3.
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        tap(popup.getContentView().findViewById(R.id.action_sure));
        assertFalse(popup.isShowing());
        assertEquals(0, orders(1).size());
        assertEquals(1, orders(3).size());
        // The list and the executing count drop to zero at once.
        assertEquals(0, list.getAdapter().getCount() - 1);
        assertEquals(activity.getString(R.string.executing) + "(0)", text(orders, R.id.onOrder_executing));
    }

    @Test
    public void payAgainThroughThePaymentAndBuyAgainIntoTheCartAndAGoodsRowOpensItsProduct() throws Exception {
        token = signIn(PHONE).getToken();
        serverOrder(token, 0);
        activity = launch();
        post(30, null);
        OnOrderFragment orders = shown(OnOrderFragment.class);
        XListView list = find(orders, R.id.onOrder_listView);
        View row = list.getChildAt(0);
        // This order was created unpaid, so its row's again button reads pay.
        assertEquals(activity.getString(R.string.pay), text(row, R.id.item_onOrder_again));
        tap(row.findViewById(R.id.item_onOrder_again));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // A request started from a fragment carries the fragment's index in the upper 16 bits, so
        // only the low 16 bits are compared to 101.
        assertEquals(101, started.requestCode & 0xffff);
        // With the answer still "cancel", the order stays unpaid.
        pay(started);
        assertFalse(orders(1).get(0).getAsJsonObject().get("pay").getAsBoolean());

        PaymentActivity.answer("success");
        tap(row.findViewById(R.id.item_onOrder_again));
        pay(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(orders(1).get(0).getAsJsonObject().get("pay").getAsBoolean());
        // The row is read again after paying; a paid order shows the payment and buy-again texts.
        row = list.getChildAt(0);
        assertEquals(activity.getString(R.string.payment), text(row, R.id.item_onOrder_payment));
        assertEquals(activity.getString(R.string.again), text(row, R.id.item_onOrder_again));

        // the product's first spec is in the cart already: buying again adds to its row
        api("Cart/innerCart", "{\"token\":\"" + token + "\",\"product_id\":\"1004\",\"num\":1}");
        tap(row.findViewById(R.id.item_onOrder_again));
        // Cart key 100401 is the product's first spec, so buying again adds to its existing row: 1
        // + 1 gives 2, and the cart screen shows a single row.
        assertEquals("{100401=2}", server.state.accounts.get(PHONE).cart.toString());
        assertEquals(1, ((ListView) find(shown(NotOrdersFragment.class), R.id.notOrders_listView)).getAdapter().getCount());

        // post(30, null) returns to the order list.
        post(30, null);
        // The first child of a row's goods layout opens that product's details, with "1004" stored
        // under the CommodDetailsFragment key.
        tap(((ViewGroup) list.getChildAt(0).findViewById(R.id.item_onOrder_insertLayout)).getChildAt(0));
        assertEquals("1004", shown(CommodDetailsFragment.class).getArguments().get("CommodDetailsFragment"));
    }
}
