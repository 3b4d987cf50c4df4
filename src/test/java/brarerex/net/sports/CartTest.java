/*
 * Drives the cart screen through the app against the test server, reached either as the cart tab
 * (event 17, NotOrdersFragment) or as the ShopCarFragment screen (event 39). Each test seeds the
 * signed-in account's server-side cart, opens the screen with openCart, taps views through tap so
 * queued work settles, and then checks both the shown total and the account's cart map on the
 * server. The row, view, text and icon helpers all read from the fragment stored in the cart
 * field, so openCart has to run before any of them.
 */
package brarerex.net.sports;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import brarerex.net.sports.activity.MainActivity;
import brarerex.net.sports.bean.CheckOrderInfo;
import brarerex.net.sports.fragment.NotOrdersFragment;
import brarerex.net.sports.fragment.ReceivingInformationFragment;
import brarerex.net.sports.fragment.ShopCarFragment;
import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart (tab, event 17, and the same screen under ShopCarFragment, event 39): rows, selection,
 * quantity, edit mode and checkout, with the total and the minimum-order rule.
 */
public class CartTest extends ServerTestCase {
    /**
     * Account whose server-side cart, favourites and balance the tests seed and then check.
     */
    private static final String PHONE = "13800138000";
    private MainActivity activity;
    /**
     * Fragment found by openCart; every view lookup in this class goes through its view, so it
     * must be set first.
     */
    private Fragment cart;

    /** Signs in with 2 x 1001 (89.00, minimum 2) and 1 x 1004 (159.00) in the cart and opens the cart. */
    private ShopState.Account openCart(int event) throws Exception {
        // The cart is filled on the server before signing in and launching, so the first cart
        // request already returns both rows.
        ShopState.Account account = server.state.accounts.get(PHONE);
        account.cart.put("1001", 2);
        account.cart.put("1004", 1);
        signIn(PHONE);
        activity = launch();
        post(event, null);
        // The fragment is found by its class name used as the tag, so event 17 must yield a
        // NotOrdersFragment and any other event a ShopCarFragment.
        cart = activity.getSupportFragmentManager().findFragmentByTag(
                (event == 17 ? NotOrdersFragment.class : ShopCarFragment.class).getName());
        assertTrue(cart.isVisible());
        return account;
    }

    private View view(int id) {
        return cart.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The row of the cart list that shows the named product. */
    private View row(String name) {
        // Only rows currently laid out as list children are searched; a product that is not on
        // screen ends in the AssertionError.
        ListView list = (ListView) view(R.id.notOrders_listView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.item_notOrders_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private void tap(View view) throws Exception {
        view.performClick();
        // settle lets the click's request and the view updates finish before the caller asserts.
        settle();
    }

    @Test
    public void cartTabShowsRowsAllSelectedWithTotalAndReloadsOnPull() throws Exception {
        ShopState.Account account = openCart(17);
        assertEquals(2, ((ListView) view(R.id.notOrders_listView)).getAdapter().getCount());
        // ¥337.00 is 2 × 89.00 + 1 × 159.00; allShop is filled with 2 rows and 3 selected units.
        assertEquals("¥337.00", text(R.id.notOrders_allPrice));
        assertEquals(activity.getString(R.string.allShop, 2, 3), text(R.id.notOrders_all));

        account.cart.put("1008", 3);
        // The refresh listener is a private field of SwipeRefreshLayout, so reflection calls
        // onRefresh directly to stand in for a pull gesture.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view(R.id.refreshLayout))).onRefresh();
        settle();
        assertEquals(3, ((ListView) view(R.id.notOrders_listView)).getAdapter().getCount());
        // The reload adds 3 units of 1008: 544.00 − 337.00 = 207.00 = 3 × 69.00.
        assertEquals("¥544.00", text(R.id.notOrders_allPrice));
    }

    private int icon(View image) {
        // The Robolectric shadow reports which resource the drawable was made from, which tells
        // the on and off radio icons apart.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowAndAllSelectionMoveIconsAndTotal() throws Exception {
        openCart(17);
        View football = row("5号比赛足球");
        tap(football.findViewById(R.id.item_notOrders_select));
        // The row is looked up again after the tap instead of reusing the earlier view.
        assertEquals(R.mipmap.radio_red_off, icon(row("5号比赛足球").findViewById(R.id.item_notOrders_select)));
        assertEquals("¥159.00", text(R.id.notOrders_allPrice));
        // With the football unticked only the basketball counts: ¥159.00, and allShop still shows
        // 2 rows but now only 1 selected unit.
        assertEquals(activity.getString(R.string.allShop, 2, 1), text(R.id.notOrders_all));

        // Select-all is a toggle: the first tap ticks every row back (337.00) and the second
        // unticks them all (0.00).
        tap(view(R.id.notOrders_selectAll));
        assertEquals(R.mipmap.radio_red_on, icon(row("5号比赛足球").findViewById(R.id.item_notOrders_select)));
        assertEquals("¥337.00", text(R.id.notOrders_allPrice));
        tap(view(R.id.notOrders_selectAll));
        assertEquals(R.mipmap.radio_red_off, icon(row("室内篮球").findViewById(R.id.item_notOrders_select)));
        assertEquals("¥0.00", text(R.id.notOrders_allPrice));
    }

    @Test
    public void plusMinusAndTypingUpdateTheCartAndTheTotal() throws Exception {
        ShopState.Account account = openCart(17);
        tap(row("室内篮球").findViewById(R.id.item_notOrders_add));
        assertEquals("2", text(row("室内篮球"), R.id.item_notOrders_edtNumber));
        assertEquals(2, (int) account.cart.get("1004"));
        // 2 × 159.00 + 2 × 89.00 = 496.00, and the server's cart already holds the new quantity.
        assertEquals("¥496.00", text(R.id.notOrders_allPrice));

        // Two minus taps from 2 leave the quantity at 1, so the second tap does not take it below
        // 1.
        tap(row("室内篮球").findViewById(R.id.item_notOrders_remove));
        tap(row("室内篮球").findViewById(R.id.item_notOrders_remove));
        assertEquals(1, (int) account.cart.get("1004"));
        assertEquals("¥337.00", text(R.id.notOrders_allPrice));

        ((EditText) row("5号比赛足球").findViewById(R.id.item_notOrders_edtNumber)).setText("5");
        settle();
        assertEquals(5, (int) account.cart.get("1001"));
        assertEquals("¥604.00", text(R.id.notOrders_allPrice));
        assertEquals(activity.getString(R.string.allShop, 2, 6), text(R.id.notOrders_all));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void editModeMovesToFavouritesOrDeletes() throws Exception {
        ShopState.Account account = openCart(17);
        // The right title button switches edit mode on and its text to finish, swapping which of
        // the two bottom layouts is visible.
        tap(view(R.id.title_txRight));
        assertEquals(activity.getString(R.string.finish), text(R.id.title_txRight));
        assertEquals(View.VISIBLE, view(R.id.notOrders_EditLayout).getVisibility());
        assertEquals(View.GONE, view(R.id.notOrders_notEditLayout).getVisibility());

        // Every row starts ticked, so this tap unticks all, and moving to favourites with nothing
        // selected only shows selectHint and leaves both items in the cart.
        tap(view(R.id.notOrders_selectAll));
        tap(view(R.id.notOrders_collection));
        assertEquals(activity.getString(R.string.selectHint), ShadowToast.getTextOfLatestToast());
        assertEquals(2, account.cart.size());

        tap(row("5号比赛足球").findViewById(R.id.item_notOrders_select));
        // Moving to favourites takes 1001 out of the cart on the server and out of the list.
        tap(view(R.id.notOrders_collection));
        assertTrue(account.favourites.contains("1001"));
        assertFalse(account.cart.containsKey("1001"));
        assertEquals(1, ((ListView) view(R.id.notOrders_listView)).getAdapter().getCount());

        // After delete the server's cart and the list are both expected to be empty.
        tap(view(R.id.notOrders_delete));
        assertTrue(account.cart.isEmpty());
        assertEquals(0, ((ListView) view(R.id.notOrders_listView)).getAdapter().getCount());

        tap(view(R.id.title_txRight));
        assertEquals(View.VISIBLE, view(R.id.notOrders_notEditLayout).getVisibility());
    }

    @Test
    public void checkoutRefusesBelowTheMinimumOfASelectedRowAndOpensTheDeliveryScreen() throws Exception {
        openCart(17);
        // One minus tap brings the football from 2 to 1, below its minimum of 2, so checkout is
        // refused with a toast naming the product and the cart stays on screen.
        tap(row("5号比赛足球").findViewById(R.id.item_notOrders_remove));
        tap(view(R.id.notOrders_checkOrder));
        assertEquals("5号比赛足球购买数量不能小于起订数", ShadowToast.getTextOfLatestToast());
        assertTrue(cart.isVisible());

        // only the selected rows count: without the football the basketball is settled alone
        tap(row("5号比赛足球").findViewById(R.id.item_notOrders_select));
        tap(view(R.id.notOrders_checkOrder));
        // The delivery screen receives a CheckOrderInfo under the key
        // "ReceivingInformationFragment", holding the settled total, the goods and the account
        // balance.
        ReceivingInformationFragment delivery = (ReceivingInformationFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ReceivingInformationFragment.class.getName());
        assertTrue(delivery.isVisible());
        CheckOrderInfo info = (CheckOrderInfo) delivery.getArguments().get("ReceivingInformationFragment");
        // Only the basketball is settled: 1 × 159.00 with one goods entry.
        assertEquals(159.0, info.getTotlePrice(), 0.001);
        assertEquals(1, info.getGoodsInfo().size());
        assertEquals(500.0, info.getBalance(), 0.001);
    }

    /** Until the cart has come (its request failed here) its buttons do nothing; Reload brings it. */
    @Test
    public void cartButtonsWaitForTheCart() throws Exception {
        server.state.accounts.get(PHONE).cart.put("1004", 1);
        signIn(PHONE);
        activity = launch();
        // postUnanswered leaves the cart request without an answer, so the four buttons are
        // clicked before any cart data exists; the test passes only if none of them throws.
        postUnanswered(39, null);
        cart = activity.getSupportFragmentManager().findFragmentByTag(ShopCarFragment.class.getName());
        for (int id : new int[]{R.id.notOrders_selectAll, R.id.notOrders_checkOrder, R.id.notOrders_collection, R.id.notOrders_delete}) {
            view(id).performClick();
        }
        // The activity's reload button fetches the cart again, after which the total shows the
        // single basketball.
        tap(activity.findViewById(R.id.main_restart));
        assertEquals("¥159.00", text(R.id.notOrders_allPrice));
    }

    @Test
    public void shopCarScreenShowsSelectsDeletesAndChecksOut() throws Exception {
        ShopState.Account account = openCart(39);
        assertEquals("¥337.00", text(R.id.notOrders_allPrice));
        tap(row("室内篮球").findViewById(R.id.item_notOrders_select));
        // Unticking the basketball leaves 2 × 89.00 = 178.00.
        assertEquals("¥178.00", text(R.id.notOrders_allPrice));

        tap(view(R.id.title_txRight));
        // In edit mode delete removes the ticked football, so the server's cart is left with
        // exactly one basketball.
        tap(view(R.id.notOrders_delete));
        assertEquals(1, ((ListView) view(R.id.notOrders_listView)).getAdapter().getCount());
        assertEquals(Map.of("1004", 1), account.cart);

        // Leaving edit mode before checkout, because the checkout button belongs to the layout
        // shown outside edit mode.
        tap(view(R.id.title_txRight));
        tap(view(R.id.notOrders_checkOrder));
        assertTrue(activity.getSupportFragmentManager()
                .findFragmentByTag(ReceivingInformationFragment.class.getName()).isVisible());
    }
}
