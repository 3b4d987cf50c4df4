/*
 * Exercises the product details screen opened by event 10 with a product id, the spec and quantity
 * popup behind its add-to-cart and buy-now buttons, the account checks that guard buying, and the
 * favourites list opened by event 18. Views are read through the static helpers shared with
 * SearchTest, and shown(activity) gives whichever fragment is on top after each step. Each test
 * signs in with a phone number that is set up in the server's state and then compares the screen
 * with that state, for example the account's cart and favourites.
 */
package brarerex.net.sports;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import brarerex.net.sports.activity.MainActivity;
import brarerex.net.sports.bean.ShoppingCart;
import brarerex.net.sports.fragment.CollectionFragment;
import brarerex.net.sports.fragment.CommodDetailsFragment;
import brarerex.net.sports.fragment.LoginFragment;
import brarerex.net.sports.fragment.ReceivingInformationFragment;
import brarerex.net.sports.fragment.SearchFragment;
import brarerex.net.sports.fragment.ShopCarFragment;
import shopserver.ShopState;

import static brarerex.net.sports.SearchTest.find;
import static brarerex.net.sports.SearchTest.rows;
import static brarerex.net.sports.SearchTest.text;
import static brarerex.net.sports.SearchTest.texts;
import static brarerex.net.sports.SearchTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product details with the spec and quantity popup, and the favourites.
 */
public class DetailsTest extends ServerTestCase {

    @Test
    public void detailsShowTheProductAndPullingUpOpensTheDetailPane() throws Exception {
        signIn("13800138000");
        MainActivity activity = launch();
        post(10, "1001");
        // Event 10 carries the product id; for 1001 the details are filled from the server's
        // product data.
        assertTrue(shown(activity) instanceof CommodDetailsFragment);
        View root = shown(activity).getView();
        assertEquals("5号比赛足球", text(root, R.id.details_name));
        assertEquals("89.00", text(root, R.id.details_price));
        assertEquals("115.7", text(root, R.id.details_wholesalePrice));
        assertEquals("劲踢体育用品有限公司", text(root, R.id.details_company));
        assertEquals("[比赛标准, 手工缝制]", texts(root.findViewById(R.id.details_tagLayout)).toString());
        assertEquals("拼块缝制，飞行稳定", text(root, R.id.details_promotionBody));
        // details_layout holds one view per picture, matching the pager's two pages, and
        // details_current counts pages as current/total.
        assertEquals(2, ((ViewGroup) root.findViewById(R.id.details_layout)).getChildCount());
        assertEquals("1/2", text(root, R.id.details_current));
        ViewPager pager = root.findViewById(R.id.details_viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // Turning the pager to the second page without animation updates the counter to "2/2"
        // right away.
        pager.setCurrentItem(1, false);
        assertEquals("2/2", text(root, R.id.details_current));
        assertNotNull(((ImageView) pager.getChildAt(1)).getDrawable());
        assertEquals("收藏", text(root, R.id.details_collection));

        View slide = root.findViewById(R.id.slidedetails);
        ((ScrollView) ((ViewGroup) slide).getChildAt(0)).scrollTo(0, 100000);
        // The finger moves up from y 400 through 300 to 50.
        drag(slide, 400, 300, 50);
        settle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.details_insertLayout).getVisibility());
    }

    /** Until the product has come (its request failed here) collecting does nothing; Reload brings it. */
    @Test
    public void collectWaitsForTheProduct() throws Exception {
        signIn("13800138000");
        MainActivity activity = launch();
        // The details request is left unanswered, so the collect tap happens while no product has
        // loaded and must change nothing.
        postUnanswered(10, "1001");
        View root = shown(activity).getView();
        root.findViewById(R.id.details_collection).performClick();
        activity.findViewById(R.id.main_restart).performClick();
        settle();
        assertEquals("5号比赛足球", text(root, R.id.details_name));
        assertEquals("收藏", text(root, R.id.details_collection));
        // Favourites stay empty, showing the tap made before loading never reached the server.
        assertTrue(server.state.accounts.get("13800138000").favourites.isEmpty());
    }

    @Test
    public void collectTogglesAndTheReloadAfterLoginKeepsOneSetOfTagsAndPictures() throws Exception {
        signIn("13800138000");
        MainActivity activity = launch();
        post(10, "1001");
        View root = shown(activity).getView();
        ShopState.Account account = server.state.accounts.get("13800138000");
        // Collecting switches the label to cancel and adds 1001 to the account's favourites on the
        // server.
        root.findViewById(R.id.details_collection).performClick();
        settle();
        assertEquals("取消收藏", text(root, R.id.details_collection));
        assertEquals(Arrays.asList("1001"), account.favourites);

        // Event -1 makes the screen load again; the tag and picture counts staying at 2 show the
        // reload replaces those views instead of adding a second set.
        post(-1, null);
        assertEquals(2, ((ViewGroup) root.findViewById(R.id.details_tagLayout)).getChildCount());
        assertEquals(2, ((ViewGroup) root.findViewById(R.id.details_layout)).getChildCount());
        assertEquals("取消收藏", text(root, R.id.details_collection));
        // A second tap removes the favourite again and restores the label.
        root.findViewById(R.id.details_collection).performClick();
        settle();
        assertEquals("收藏", text(root, R.id.details_collection));
        assertTrue(account.favourites.isEmpty());
    }

    @Test
    public void theChosenSpecGoesIntoTheCartAtItsPrice() throws Exception {
        signIn("13800138000");
        MainActivity activity = launch();
        post(10, "1001");
        shown(activity).getView().findViewById(R.id.details_btnAdd).performClick();
        settle();
        // The spec popup is not a fragment, so it is taken from the application shadow as the
        // latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        assertTrue(popup.isShowing());
        // The attribute layout holds the attribute's heading followed by its options, 4 and 5.
        assertEquals("[尺码, 4, 5]", texts(content.findViewById(R.id.purchase_attrLayout)).toString());
        assertEquals("¥89.00", text(content, R.id.purchase_price));
        // Choosing option 5 changes the price from 89.00 to 95.00 and the stock shown to 60.
        find(content, "5").performClick();
        settle();
        assertEquals("¥95.00", text(content, R.id.purchase_price));
        assertEquals(activity.getString(R.string.canBeSet, 60), text(content, R.id.purchase_stock));

        EditText number = (EditText) content.findViewById(R.id.purchase_number);
        number.setText("1");
        // A quantity of 1 is below the product's minimum of 2, so confirming only shows
        // minimumNumber and the popup stays.
        content.findViewById(R.id.purchase_confirm).performClick();
        settle();
        assertEquals(activity.getString(R.string.minimumNumber, 2), ShadowToast.getTextOfLatestToast());
        // Two plus taps from 1 give 3, which is accepted: the popup closes and the server's cart
        // holds 3 units under the chosen spec's key.
        content.findViewById(R.id.purchase_plus).performClick();
        content.findViewById(R.id.purchase_plus).performClick();
        content.findViewById(R.id.purchase_confirm).performClick();
        settle();
        assertEquals(activity.getString(R.string.addedToCart), ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
        assertEquals("{100102=3}", server.state.accounts.get("13800138000").cart.toString());

        // The right title button opens the cart, whose row carries the spec's price of 95.00, not
        // the base 89.00.
        shown(activity).getView().findViewById(R.id.title_btnRight).performClick();
        settle();
        assertTrue(shown(activity) instanceof ShopCarFragment);
        ListView cart = (ListView) view(activity, R.id.notOrders_listView);
        assertEquals(95.0, ((ShoppingCart) cart.getAdapter().getItem(0)).getPrice(), 0.001);
    }

    @Test
    public void buyNowGoesToCheckoutWithTheChosenSpec() throws Exception {
        signIn("13800138000");
        MainActivity activity = launch();
        post(10, "1001");
        shown(activity).getView().findViewById(R.id.details_btnSettlement).performClick();
        settle();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(activity.getString(R.string.buyNow), text(content, R.id.purchase_confirm));
        find(content, "5").performClick();
        settle();
        content.findViewById(R.id.purchase_confirm).performClick();
        settle();
        assertTrue(shown(activity) instanceof ReceivingInformationFragment);
        // The quantity is never changed here, and ¥190.00 is 2 × 95.00, so buy-now settles two
        // units of the chosen spec.
        assertEquals("¥190.00", text(shown(activity).getView(), R.id.orderMoney));
    }

    @Test
    public void buyingNeedsAUserWhoseAccountIsApproved() throws Exception {
        // With no user signed in, the add button opens the login screen instead of the popup.
        MainActivity activity = launch();
        post(10, "1001");
        shown(activity).getView().findViewById(R.id.details_btnAdd).performClick();
        settle();
        assertTrue(shown(activity) instanceof LoginFragment);

        // This account is set up as frozen, so buying is refused with the userFrozen toast.
        signIn("13600136000");
        post(10, "1001");
        shown(activity).getView().findViewById(R.id.details_btnSettlement).performClick();
        // No settle is needed, as the toast is already shown once the click returns.
        assertEquals(activity.getString(R.string.userFrozen), ShadowToast.getTextOfLatestToast());

        // Setting this account's status to "0" before signing in makes the refusal auditNotPassed,
        // and the details screen stays on top.
        server.state.accounts.get("13900139000").status = "0";
        signIn("13900139000");
        post(10, "1001");
        shown(activity).getView().findViewById(R.id.details_selectLayout).performClick();
        assertEquals(activity.getString(R.string.auditNotPassed), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof CommodDetailsFragment);
    }

    @Test
    public void theSearchButtonOpensTheSearchScreen() throws Exception {
        MainActivity activity = launch();
        post(10, "1001");
        shown(activity).getView().findViewById(R.id.title_btnSpareRight).performClick();
        settle();
        assertTrue(shown(activity) instanceof SearchFragment);
    }

    @Test
    public void favouritesListAndFilterByName() throws Exception {
        signIn("13800138000");
        server.state.accounts.get("13800138000").favourites.addAll(Arrays.asList("1001", "1009", "1013"));
        MainActivity activity = launch();
        // Event 18 opens the favourites list, whose rows follow the order of the seeded ids.
        post(18, null);
        assertTrue(shown(activity) instanceof CollectionFragment);
        assertEquals(Arrays.asList("5号比赛足球", "公路跑鞋", "跑步袜"), names(activity));
        ((EditText) view(activity, R.id.collection_search)).setText("跑");
        assertEquals(Arrays.asList("公路跑鞋", "跑步袜"), names(activity));
    }

    private static List<String> names(MainActivity activity) throws Exception {
        // settle runs first so that a filter typed just before has been applied to the list.
        settle();
        return rows((RecyclerView) view(activity, R.id.collection_listView));
    }

    /** A finger put down on the view at the first height, moved through the others and lifted. */
    private static void drag(View view, float... ys) {
        // Every event shares the same down time, moves are 10 ms apart and the lift comes at 100
        // ms, all at x = 100.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0));
    }
}
