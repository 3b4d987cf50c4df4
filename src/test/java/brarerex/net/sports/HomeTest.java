/*
 * Checks the home and special screens that the app builds from the server's template JSON, their
 * image links, the home search bar with its scan button, and the main-category editor reached from
 * the personal screen. templates, tapImage and tap all act on whichever fragment shown(activity)
 * returns, so each step reads the screen the previous tap opened. Some tests change server.state
 * or the sports.server system property before launching again, to see when the app keeps its
 * stored home and when it asks the server for a new one.
 */
package brarerex.net.sports;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brarerex.net.sports.activity.MainActivity;
import brarerex.net.sports.activity.QRCodeActivity;
import brarerex.net.sports.bean.MainProduct;
import brarerex.net.sports.db.dao.HomeDao;
import brarerex.net.sports.db.greendao.Home;
import brarerex.net.sports.fragment.CommodDetailsFragment;
import brarerex.net.sports.fragment.HomeFragment;
import brarerex.net.sports.fragment.MainProductFragment;
import brarerex.net.sports.fragment.PersonalDataFragment;
import brarerex.net.sports.fragment.SearchFragment;
import brarerex.net.sports.fragment.SearchResultFragment;
import brarerex.net.sports.fragment.SpecialFragment;
import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 4: the home and special pages built from the server's templates, their links, the home
 * search bar and the user's main categories.
 */
public class HomeTest extends ServerTestCase {

    /** The template views of the screen shown. */
    private static ViewGroup templates(MainActivity activity) {
        return shown(activity).getView().findViewById(R.id.home_insert);
    }

    /** Taps the first image of the screen's template at the index. */
    private static void tapImage(MainActivity activity, int template) throws Exception {
        templates(activity).getChildAt(template).findViewById(R.id.img_img).performClick();
        settle();
    }

    private static void tap(MainActivity activity, int id) throws Exception {
        shown(activity).getView().findViewById(id).performClick();
        settle();
    }

    @Test
    public void homeRendersServerTemplatesAndStoresThemWithTheStamp() throws Exception {
        MainActivity activity = launch();
        ViewGroup templates = templates(activity);
        // The first template is a pager of 3 banner pages, the second a single row of 4 cells and
        // the third a heading plus a row of 2.
        assertEquals(3, templates.getChildCount());
        assertEquals(3, ((ViewPager) templates.getChildAt(0)).getAdapter().getCount());
        ViewGroup fourColumns = (ViewGroup) templates.getChildAt(1);
        assertEquals(1, fourColumns.getChildCount());
        assertEquals(4, ((ViewGroup) fourColumns.getChildAt(0)).getChildCount());
        ViewGroup twoColumns = (ViewGroup) templates.getChildAt(2);
        assertEquals(2, twoColumns.getChildCount());
        assertEquals(2, ((ViewGroup) twoColumns.getChildAt(1)).getChildCount());
        assertNotNull(((ImageView) fourColumns.findViewById(R.id.img_img)).getDrawable());
        List<Home> stored = new HomeDao().getAllData();
        // The last stored home row carries the server's stamp, 1 here.
        assertEquals(Integer.valueOf(1), stored.get(stored.size() - 1).getIndexStamp());
    }

    /** The stored home is used while the stamp is unchanged or unknown, reloaded when it changes. */
    @Test
    public void storedHomeIsUsedUntilTheStampChanges() throws Exception {
        launch();
        JsonArray index = server.state.home.getAsJsonArray("index");
        // The higher index is removed first so that removing index 1 still hits the original
        // second template; the server now sends one template, but with the same stamp the stored
        // three are still shown.
        index.remove(2);
        index.remove(1);
        assertEquals(3, templates(launch()).getChildCount());

        String address = System.getProperty("sports.server");
        // Port 1 on the local host cannot be reached, so the stamp is unknown and the stored home
        // is used; the finally block puts the address back so later launches reach the test server
        // again.
        System.setProperty("sports.server", "http://127.0.0.1:1");
        try {
            assertEquals(3, templates(launch()).getChildCount());
        } finally {
            System.setProperty("sports.server", address);
        }

        // Raising the stamp to 2 makes the app take the trimmed single template and store the new
        // stamp.
        server.state.home.addProperty("stamp", 2);
        assertEquals(1, templates(launch()).getChildCount());
        List<Home> stored = new HomeDao().getAllData();
        assertEquals(Integer.valueOf(2), stored.get(stored.size() - 1).getIndexStamp());
    }

    @Test
    public void imagesOpenTheCategoryOrProductTheyLinkTo() throws Exception {
        MainActivity activity = launch();
        // The four-column image links to category 111, passed on to the search results under the
        // fragment's own class name; the two-column image links to product 1001.
        tapImage(activity, 1);
        assertTrue(shown(activity) instanceof SearchResultFragment);
        assertEquals("cates_id111", shown(activity).getArguments().get("SearchResultFragment"));
        tap(activity, R.id.search_back);
        tapImage(activity, 2);
        assertTrue(shown(activity) instanceof CommodDetailsFragment);
        assertEquals("1001", shown(activity).getArguments().get("CommodDetailsFragment"));
    }

    @Test
    public void bannerOpensSpecialPageWithItsTemplatesAndNoSearchBar() throws Exception {
        MainActivity activity = launch();
        tapImage(activity, 0);
        assertTrue(shown(activity) instanceof SpecialFragment);
        // The special page reuses the template layout but hides the search bar, and shows as many
        // templates as the server's special "1" lists.
        assertEquals(View.GONE, shown(activity).getView().findViewById(R.id.search_layout).getVisibility());
        assertEquals(server.state.home.getAsJsonObject("specials").getAsJsonArray("1").size(),
                templates(activity).getChildCount());
        tapImage(activity, 0);
        assertEquals("cates_id111", shown(activity).getArguments().get("SearchResultFragment"));
    }

    @Test
    public void searchBarOpensSearchAndItsQrButtonTheScan() throws Exception {
        MainActivity activity = launch();
        tap(activity, R.id.search_edt);
        assertTrue(shown(activity) instanceof SearchFragment);
        tap(activity, R.id.search_back);
        assertTrue(shown(activity) instanceof HomeFragment);
        tap(activity, R.id.btn_qrCode);
        // The QR button starts QRCodeActivity for a result with request code 101.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(QRCodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(101, scan.requestCode);
    }

    /** The ticked sub-categories of the main-category list, by id. */
    private static List<String> ticked(ExpandableListView list) {
        List<String> ids = new ArrayList<>();
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            // Every group must be expanded; ticked ids are gathered group by group in list order.
            assertTrue(list.isGroupExpanded(g));
            for (MainProduct.MainProductSubclass sub : ((MainProduct) list.getExpandableListAdapter().getGroup(g)).getData()) {
                if (sub.isCheck()) {
                    ids.add(sub.getCat_id());
                }
            }
        }
        return ids;
    }

    /** Taps the sub-category row of the list, as the user would. */
    private static void tick(ExpandableListView list, int group, int child) {
        // The (group, child) pair is turned into the list's flat position so the click reaches the
        // same handler a real tap would; the child index is passed as the row id.
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.performItemClick(null, position, child);
    }

    @Test
    public void mainCategoriesTickTheUsersOwnAndSaveTheTicked() throws Exception {
        signIn("13800138000");
        ShopState.Account account = server.state.accounts.get("13800138000");
        MainActivity activity = launch();
        // Event 14 opens the personal screen, from which the main-category row opens the editor
        // with three groups and nothing ticked.
        post(14, null);
        tap(activity, R.id.personal_mainProductLayout);
        assertTrue(shown(activity) instanceof MainProductFragment);
        ExpandableListView list = shown(activity).getView().findViewById(R.id.mainProduct_listView);
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        assertEquals(new ArrayList<String>(), ticked(list));
        // Saving with nothing ticked only shows saveHint and stores nothing on the server.
        tap(activity, R.id.title_txRight);
        assertEquals(activity.getString(R.string.saveHint), ShadowToast.getTextOfLatestToast());
        assertTrue(account.mainCats.isEmpty());

        // Ticking the second child of the first group and the first child of the third stores "12"
        // and "31" and returns to the personal screen.
        tick(list, 0, 1);
        tick(list, 2, 0);
        tap(activity, R.id.title_txRight);
        assertEquals(Arrays.asList("12", "31"), account.mainCats);
        assertTrue(shown(activity) instanceof PersonalDataFragment);

        // Reopening the editor ticks the account's saved categories.
        tap(activity, R.id.personal_mainProductLayout);
        list = shown(activity).getView().findViewById(R.id.mainProduct_listView);
        assertEquals(Arrays.asList("12", "31"), ticked(list));
    }
}
