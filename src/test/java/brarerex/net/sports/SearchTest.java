/*
 * Drives MainActivity under Robolectric against the test shop server to check the category screen,
 * the search screen with its history, the result list with its paging, sorting and filter, and the
 * collect, cart and details actions of a result row. Each test launches the activity and then
 * moves between screens by clicking views or posting event types: posting 6 shows the search
 * screen, and posting 7 with a word shows its results. Each step is followed by settle, so that
 * requests are answered before anything is asserted. The static helpers at the end read the views
 * of the one visible fragment: rows binds every adapter position into a fresh holder and collects
 * the product names, and texts and find walk the view tree.
 */
package brarerex.net.sports;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brarerex.net.sports.activity.MainActivity;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.dao.SearchRecordDao;
import brarerex.net.sports.db.greendao.Classify;
import brarerex.net.sports.fragment.CommodDetailsFragment;
import brarerex.net.sports.fragment.LoginFragment;
import brarerex.net.sports.fragment.SearchFragment;
import brarerex.net.sports.fragment.SearchResultFragment;
import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Categories, the search screen, the search results with their sorting, paging and filter, and
 * the actions of a result row.
 */
public class SearchTest extends ServerTestCase {
    /**
     * The three product names a search for 足球 returns, in result order. The test checks them after
     * a typed search and again after picking the same word from the history.
     */
    private static final List<String> BALLS = Arrays.asList("5号比赛足球", "训练足球", "天然草足球鞋");

    /** Opened first while the server is unreachable, the categories report it; Reload loads them. */
    @Test
    public void categoriesLoadAndTheFirstLevelSwitchesTheRightSide() throws Exception {
        MainActivity activity = launch();
        String address = System.getProperty("sports.server");
        // Port 1 on the loopback address gives no answer, so the category request fails and the
        // failure layout shows. The real address is put back before Reload is clicked, so that
        // Reload's request reaches the test server.
        System.setProperty("sports.server", "http://127.0.0.1:1");
        activity.findViewById(R.id.main_classfly).performClick();
        settle();
        System.setProperty("sports.server", address);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_failureLayout).getVisibility());
        activity.findViewById(R.id.main_restart).performClick();
        settle();
        assertEquals(View.GONE, activity.findViewById(R.id.main_failureLayout).getVisibility());
        ListView one = (ListView) activity.findViewById(R.id.class_oneListView);
        // Three first-level entries come from the server; the right side flattens the second and
        // third levels of the first entry into one list of texts.
        assertEquals(3, one.getAdapter().getCount());
        assertEquals("[足球装备, 足球, 足球鞋, 篮球装备, 篮球, 篮球架]",
                texts(activity.findViewById(R.id.class_insertLayout)).toString());

        // performItemClick with a null view still passes position 1 to the list's listener,
        // selecting the second first-level entry, and the right side is rebuilt for it.
        one.performItemClick(null, 1, 1);
        assertEquals("[力量训练, 哑铃, 壶铃, 瑜伽, 瑜伽用品]",
                texts(activity.findViewById(R.id.class_insertLayout)).toString());
    }

    @Test
    public void storedCategoriesShowWhileTheirStampHoldsAndANewStampLoadsThemAgain() throws Exception {
        // The first visit stores the categories in the local Classify table. The last stored row
        // is then rewritten to hold one first-level entry, so the next screen can show whether it
        // read the stored copy or the server.
        launch().findViewById(R.id.main_classfly).performClick();
        settle();
        List<Classify> stored = SportsApplication.getDaoSession().getClassifyDao().loadAll();
        Classify last = stored.get(stored.size() - 1);
        last.setData("[{\"cat_id\":\"9\",\"cat_name\":\"已存类目\",\"data\":[{\"cat_id\":\"91\",\"cat_name\":\"保留类目保留类目保留类目保\"}]}]");
        SportsApplication.getDaoSession().getClassifyDao().update(last);

        // A fresh activity, with the server data unchanged, shows the single stored entry, so the
        // stored copy is used instead of the server's three entries.
        MainActivity activity = launch();
        activity.findViewById(R.id.main_classfly).performClick();
        settle();
        assertEquals(1, ((ListView) activity.findViewById(R.id.class_oneListView)).getAdapter().getCount());
        // a long name breaks every 6 characters
        assertEquals("保留类目保留\n类目保留类目\n保", ((TextView) find(activity.findViewById(R.id.class_insertLayout), "保留类目保留类目保留类目保")).getText().toString());

        // Removing the third server category changes the server's data. The next visit loads from
        // the server again and shows the two entries that remain, not the one stored entry.
        server.state.products.getAsJsonArray("categories").remove(2);
        activity.findViewById(R.id.main_classfly).performClick();
        settle();
        assertEquals(2, ((ListView) activity.findViewById(R.id.class_oneListView)).getAdapter().getCount());
    }

    @Test
    public void aThirdLevelItemOpensItsProducts() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.main_classfly).performClick();
        settle();
        ((View) find(activity.findViewById(R.id.class_insertLayout), "足球").getParent()).performClick();
        settle();
        // Only the two products of that third-level category are listed. 天然草足球鞋, which a word
        // search for 足球 also returns, is left out.
        assertEquals(Arrays.asList("5号比赛足球", "训练足球"), rows(activity));
    }

    @Test
    public void searchScreenKeepsHistoryNewestFirstAndSearchesFromIt() throws Exception {
        MainActivity activity = launch();
        search(activity, "足球");
        assertTrue(shown(activity) instanceof SearchResultFragment);
        assertEquals(BALLS, rows(activity));
        // Back on the search screen, the same word is submitted through the keyboard's search
        // action instead of the button, so that this path also searches.
        post(6, null);
        EditText edt = (EditText) view(activity, R.id.search_edt);
        edt.setText("足球");
        edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // A second, different word. The history now holds two words, because the repeated 足球 was
        // not stored twice.
        search(activity, "袜");
        assertEquals(Arrays.asList("跑步袜"), rows(activity));

        post(6, null);
        ListView history = (ListView) view(activity, R.id.search_listView);
        // The history lists the newest word first, followed by the clear-history text. The
        // football search, made twice, appears only once.
        assertEquals("[袜, 足球, " + activity.getString(R.string.clearHistory) + "]", texts(history).toString());
        // Position 1 is the older 足球 entry. Picking it searches again, and the stored record count
        // stays at 2, so a repeated word adds no record.
        history.performItemClick(history.getChildAt(1), 1, 1);
        settle();
        assertEquals(BALLS, rows(activity));
        assertEquals(2, new SearchRecordDao().getAllData().size());

        post(6, null);
        history = (ListView) view(activity, R.id.search_listView);
        // After this one removal, both the adapter and the stored records are expected to be
        // empty.
        history.getChildAt(1).findViewById(R.id.item_Search_remove).performClick();
        settle();
        assertEquals(0, history.getAdapter().getCount());
        assertEquals(0, new SearchRecordDao().getAllData().size());

        // Leaving the search screen by its back button returns to the results and must also hide
        // the soft keyboard opened for the edit field.
        view(activity, R.id.search_back).performClick();
        settle();
        assertTrue(shown(activity) instanceof SearchResultFragment);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void resultsShowTheRowsOrTheEmptyView() throws Exception {
        // A signed-in user is needed before launch so that rows show prices, minimums and the
        // collect and cart actions.
        signIn("13800138000");
        MainActivity activity = launch();
        post(7, "足球");
        assertEquals(BALLS, rows(activity));
        assertEquals(View.GONE, view(activity, R.id.search_noData).getVisibility());
        View first = holder(list(activity), 0).itemView;
        // The minimum of 2 and the canBeSet value of 40 belong to the first seed product and are
        // formatted through string resources.
        assertEquals(activity.getString(R.string.minimumNumber, 2), text(first, R.id.item_search_minimum));
        assertEquals(activity.getString(R.string.canBeSet, 40), text(first, R.id.item_search_canBeSet));
        assertTrue(text(first, R.id.item_search_price).contains("89"));
        // Rows are laid out at the full width of the list.
        assertEquals(list(activity).getWidth(), list(activity).getChildAt(0).getWidth());

        // A word no product contains gives an empty list and shows the no-data view. The filter
        // button then only toasts noSoft, where with results it opens the filter popup.
        post(7, "没有这种商品");
        assertEquals(0, rows(activity).size());
        assertEquals(View.VISIBLE, view(activity, R.id.search_noData).getVisibility());
        view(activity, R.id.search_multipleLayout).performClick();
        assertEquals(activity.getString(R.string.noSoft), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilAShortPage() throws Exception {
        MainActivity activity = launch();
        // An empty word matches every product. The first page holds 10 rows, and scrolling to the
        // last position loads a second page with the remaining 3.
        post(7, "");
        assertEquals(10, rows(activity).size());
        scrollToEnd(activity);
        assertEquals(13, rows(activity).size());
        // The adapter count equals the number of named rows, so there is no extra row without a
        // product name, such as a loading footer.
        assertEquals(13, list(activity).getAdapter().getItemCount());
        // The second page had 3 rows, fewer than 10, so it counts as the last page and a further
        // scroll adds nothing.
        scrollToEnd(activity);
        assertEquals(13, rows(activity).size());
    }

    @Test
    public void sortingBySalesAndPriceAlsoSortsTheNextPage() throws Exception {
        signIn("13800138000");
        MainActivity activity = launch();
        post(7, "");
        // Sales sorting is chosen before the scroll. The page the scroll then loads keeps that
        // order, so all 13 rows, positions 0 to 12, follow one sales order.
        view(activity, R.id.search_saleVolumesLayout).performClick();
        scrollToEnd(activity);
        List<String> bySales = rows(activity);
        assertEquals("跑步袜", bySales.get(0));
        assertEquals("壁挂篮球架", bySales.get(12));

        // The first price click sorts one way and the second reverses it: 山地越野跑鞋, last after the
        // first click, is first after the second.
        view(activity, R.id.search_priceLayout).performClick();
        assertEquals("跑步袜", rows(activity).get(0));
        assertEquals("山地越野跑鞋", rows(activity).get(12));
        view(activity, R.id.search_priceLayout).performClick();
        assertEquals("山地越野跑鞋", rows(activity).get(0));

        // The comprehensive tab brings back the default order, with the first seed product at the
        // top.
        view(activity, R.id.search_comprehensiveText).performClick();
        assertEquals("5号比赛足球", rows(activity).get(0));
    }

    /** Until the first answer (its request failed here) sorting and filtering do nothing; Reload brings it. */
    @Test
    public void sortingWaitsForTheFirstAnswer() throws Exception {
        signIn("13800138000");
        MainActivity activity = launch();
        postUnanswered(7, "");
        // Price, comprehensive and filter are each clicked while no result has arrived. Reload
        // then shows the default order, with 5号比赛足球 first, so the earlier price click left no
        // sorting behind.
        for (int id : new int[]{R.id.search_priceLayout, R.id.search_comprehensiveText, R.id.search_multipleLayout}) {
            view(activity, id).performClick();
        }
        activity.findViewById(R.id.main_restart).performClick();
        settle();
        assertEquals("5号比赛足球", rows(activity).get(0));
    }

    @Test
    public void sortingByPriceWithoutAUserOpensLogin() throws Exception {
        MainActivity activity = launch();
        post(7, "足球");
        // Without a user, price sorting does not sort. It toasts loginLookPrice and opens the
        // login screen.
        view(activity, R.id.search_priceLayout).performClick();
        settle();
        assertEquals(activity.getString(R.string.loginLookPrice), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof LoginFragment);
    }

    @Test
    public void filterSearchesAgainFromTheFirstPageWithBrandAttributeAndPrice() throws Exception {
        MainActivity activity = launch();
        post(7, "");
        // The scroll loads page two first. The exact four-row result below therefore shows that
        // the filter restarts from page one and does not append to the old list.
        scrollToEnd(activity);
        view(activity, R.id.search_multipleLayout).performClick();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(filter.isShowing());
        // The 疾步 option is chosen in the popup and confirmed, leaving four products.
        find(filter.getContentView(), "疾步").performClick();
        filter.getContentView().findViewById(R.id.filter_confirm).performClick();
        settle();
        assertEquals(Arrays.asList("天然草足球鞋", "公路跑鞋", "山地越野跑鞋", "跑步袜"),
                rows(activity));

        // The same popup window is reused. Clicking 疾步 again deselects it, since the single 训练足球
        // result is not among its products, and option 3 is chosen instead.
        view(activity, R.id.search_multipleLayout).performClick();
        find(filter.getContentView(), "疾步").performClick();
        find(filter.getContentView(), "3").performClick();
        filter.getContentView().findViewById(R.id.filter_confirm).performClick();
        settle();
        assertEquals(Arrays.asList("训练足球"), rows(activity));

        view(activity, R.id.search_multipleLayout).performClick();
        // Reset clears the chosen options, so only the price range from 100 to 130 filters the
        // next search.
        filter.getContentView().findViewById(R.id.filter_reset).performClick();
        ((EditText) filter.getContentView().findViewById(R.id.filter_priceStart)).setText("100");
        ((EditText) filter.getContentView().findViewById(R.id.filter_priceEnd)).setText("130");
        filter.getContentView().findViewById(R.id.filter_confirm).performClick();
        settle();
        assertEquals(Arrays.asList("六角哑铃 10kg", "室外篮球"), rows(activity));
    }

    @Test
    public void aScannedCodeSearchesItsTextFromTheFirstPage() throws Exception {
        MainActivity activity = launch();
        post(7, "");
        scrollToEnd(activity);
        // The QR button starts an activity for a result. The test answers it directly with a DATA
        // extra holding the scanned text, which is written into the edit field and searched from
        // page one.
        view(activity, R.id.btn_qrCode).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("DATA", "跑鞋"));
        settle();
        assertEquals(Arrays.asList("公路跑鞋", "山地越野跑鞋"), rows(activity));
        assertEquals("跑鞋", ((TextView) view(activity, R.id.search_edt)).getText().toString());
    }

    @Test
    public void aRowCollectsAddsToTheCartAndOpensItsProduct() throws Exception {
        signIn("13800138000");
        MainActivity activity = launch();
        post(7, "足球");
        // The server-side account shows what the app actually sent for favourites and the cart.
        ShopState.Account account = server.state.accounts.get("13800138000");
        View row = list(activity).getChildAt(0);
        TextView collect = (TextView) row.findViewById(R.id.item_search_collection);
        // Collect toggles. The first click adds product 1001 to the favourites and relabels the
        // view to cancelCollection; the second click removes it and restores the label.
        collect.performClick();
        settle();
        assertEquals(activity.getString(R.string.cancelCollection), collect.getText().toString());
        assertEquals(Arrays.asList("1001"), account.favourites);
        collect.performClick();
        settle();
        assertEquals(activity.getString(R.string.collection), collect.getText().toString());
        assertTrue(account.favourites.isEmpty());

        // Add-to-cart stores a quantity of 2, the minimum order shown on this row, under the key
        // 100101.
        row.findViewById(R.id.item_search_addCar).performClick();
        settle();
        assertEquals(activity.getString(R.string.addedToCart), ShadowToast.getTextOfLatestToast());
        assertEquals("{100101=2}", account.cart.toString());

        // Tapping the row itself opens the details screen of that product.
        row.performClick();
        settle();
        assertTrue(shown(activity) instanceof CommodDetailsFragment);
        assertEquals("5号比赛足球", ((TextView) view(activity, R.id.details_name)).getText().toString());
    }

    @Test
    public void withoutAUserARowAsksForLogin() throws Exception {
        MainActivity activity = launch();
        post(7, "足球");
        View row = list(activity).getChildAt(0);
        // Without a user the price shows as - -, and tapping the wholesale price tag opens login.
        assertEquals("- -", text(row, R.id.item_search_price));
        row.findViewById(R.id.item_Search_wholesalePriceTag).performClick();
        settle();
        assertTrue(shown(activity) instanceof LoginFragment);
        // The search is posted again to get back to the results before add-to-cart is tried, which
        // also opens login.
        post(7, "足球");
        list(activity).getChildAt(0).findViewById(R.id.item_search_addCar).performClick();
        settle();
        assertTrue(shown(activity) instanceof LoginFragment);
    }

    private static void search(MainActivity activity, String word) throws Exception {
        // Opens the search screen with event 6, types the word and presses the search button. The
        // callers expect the result screen to be shown afterwards.
        post(6, null);
        assertTrue(shown(activity) instanceof SearchFragment);
        ((EditText) view(activity, R.id.search_edt)).setText(word);
        view(activity, R.id.search_search).performClick();
        settle();
    }

    private static void scrollToEnd(MainActivity activity) throws Exception {
        RecyclerView list = list(activity);
        // Scrolling to the last adapter position starts the end-of-list load, and settle lets that
        // page's request finish.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    static RecyclerView list(MainActivity activity) {
        // search_listView is a ListView on the search screen but a RecyclerView on the result
        // screen, so this cast works only while the results are shown.
        return (RecyclerView) view(activity, R.id.search_listView);
    }

    /** A row of the list, bound apart from it. */
    static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A new holder is created and bound for the position, so rows that are off screen can be
        // read too, without touching the RecyclerView's own children.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** The product names of the results shown. */
    static List<String> rows(MainActivity activity) {
        return rows(list(activity));
    }

    /** The product names of the rows of the list. */
    static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View name = holder(list, i).itemView.findViewById(R.id.item_search_name);
            // Holders without a name view are skipped, so only rows that carry a product name are
            // counted.
            if (name != null) {
                names.add(((TextView) name).getText().toString());
            }
        }
        return names;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The view of the id on the screen shown. */
    static View view(MainActivity activity, int id) {
        // shown fails the test unless exactly one fragment is visible, so the lookup never picks a
        // hidden screen that has the same id.
        return shown(activity).getView().findViewById(id);
    }

    /** The texts shown under the view, in order, without line breaks. */
    static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        // Subtrees that are invisible or gone add nothing, so the category side lists only what is
        // on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return list;
        }
        if (view instanceof TextView) {
            list.add(((TextView) view).getText().toString().replace("\n", ""));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return list;
    }

    /** The text view under the view that shows the text (line breaks left out). */
    static TextView find(View view, String text) {
        // The search is depth-first and returns the first match in child order. It returns null
        // when nothing matches, so callers that dereference the result fail there.
        if (view instanceof TextView && ((TextView) view).getText().toString().replace("\n", "").equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
