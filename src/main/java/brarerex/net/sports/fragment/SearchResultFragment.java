/*
 * Search result screen: it turns the keyword or category handed in through its arguments into a
 * Search request, runs it through HttpResultClient with a SearchResultCallback, and shows matches
 * in a load-more list. Tab clicks set sortMode and call applySortMode, which re-sorts the commods
 * list with one of the comparators or restores server order from result, then highlights the
 * chosen tab. searchByKeyword, filterSearch and an EventBus message of type -1 change
 * searchParams, restart at page 1 and query again. The fragment registers on EventBus when its
 * view is created and unregisters in destroyView.
 */
package brarerex.net.sports.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import brarerex.net.sports.R;
import brarerex.net.sports.adapter.SearchResultAdapter;
import brarerex.net.sports.bean.Commod;
import brarerex.net.sports.bean.Search;
import brarerex.net.sports.bean.SearchAttrs;
import brarerex.net.sports.bean.SearchRequest;
import brarerex.net.sports.bean.SearchResult;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.greendao.User;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.HttpResultClient;
import brarerex.net.sports.utils.DisplayUtils;
import brarerex.net.sports.view.FilterPopup;
import brarerex.net.sports.view.LoadMoreRecyclerView;

public class SearchResultFragment extends BaseFragment {

    @Bind(R.id.search_back)
    ImageButton mBtnBack;
    @Bind(R.id.search_edt)
    EditText mSearchEdt;
    @Bind(R.id.btn_qrCode)
    ImageButton mQrCode;
    @Bind(R.id.search_comprehensiveText)
    TextView mComprehensiveText;
    @Bind(R.id.search_saleVolumesLayout)
    RelativeLayout mSaleVolumesLayout;
    @Bind(R.id.search_priceLayout)
    RelativeLayout mPriceLayout;
    @Bind(R.id.search_priceText)
    TextView mPriceText;
    @Bind(R.id.search_saleVolumesText)
    TextView mSaleVolumesText;
    @Bind(R.id.search_noData)
    TextView mNoData;
    @Bind(R.id.search_listView)
    LoadMoreRecyclerView mListView;
    @Bind(R.id.search_loginLookLayout)
    LinearLayout mLookLayout;
    @Bind(R.id.search_login)
    TextView mLogin;
    @Bind(R.id.search_loginEsc)
    ImageButton mLoginEsc;
    @Bind(R.id.search_multipleLayout)
    RelativeLayout mMultipleLayout;
    @Bind(R.id.search_multipleText)
    TextView mMultipleText;
    @Bind(R.id.search_softLayout)
    LinearLayout sortLayout;

    /**
     * Direction of the next price sort: true sorts ascending and shows the price_down icon, then
     * flips, so each price tap alternates.
     */
    boolean priceAscending = true;

    /**
     * The list the sales and price modes sort in place and hand to the adapter.
     */
    List<Commod> commods;
    List<Commod> tempCommods;
    SearchResultAdapter adapter;
    /**
     * Request state shared by every query: keyword, category id, filter request, token and page.
     */
    Search searchParams;
    FilterPopup filterPopup;
    int loadCount;
    /**
     * Latest search answer; modes 1 and 4 read its data and filter, and the -1 handler clears it.
     */
    SearchResult result;
    /**
     * Selected tab: 1 default order, 2 sales, 3 price, 4 filter; other values leave the list and
     * tabs as they are.
     */
    int sortMode = 1;
    boolean loadable = true;
    private String searchKeyword;

    /**
     * Comparators built once with a back reference to this fragment and reused on every sort.
     */
    private Comparator<Commod> salesComparator = new SalesComparator(this);

    private Comparator<Commod> priceAscComparator = new PriceAscComparator(this);

    private Comparator<Commod> priceDescComparator = new PriceDescComparator(this);


    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.fragment_searchresult, null);
        ButterKnife.bind(this, v);
        // Registration here pairs with the unregister in destroyView; EventBus delivers to
        // onEventMainThread below.
        EventBus.getDefault().register(this);
        return v;
    }


    @Override
    protected void onInit() {
        searchParams = new Search();
        Bundle bundle = getArguments();
        // Arguments and the "SearchResultFragment" key are required: a missing bundle throws here
        // and a missing value throws at indexOf.
        searchKeyword = (String) bundle.getSerializable("SearchResultFragment");
        // A keyword holding "cates_id" means browsing a category: "cates_id12" gives category id
        // "12" and leaves the search box empty; only the keyword branch installs the empty filter
        // request.
        if (searchKeyword.indexOf("cates_id") != -1) {
            String cates_id = searchKeyword.replace("cates_id", "");
            searchParams.setCates_id(cates_id);
        } else {
            mSearchEdt.setText(searchKeyword);
            searchParams.setSearchval(searchKeyword);
            // An absent "CatesId" argument leaves the category id null.
            searchParams.setCates_id((String) bundle.getSerializable("CatesId"));
            resetRequest();
        }
        commods = new ArrayList<Commod>();
        tempCommods = new ArrayList<>();
        mBtnBack.setOnClickListener(this);
        mComprehensiveText.setOnClickListener(this);
        mSaleVolumesLayout.setOnClickListener(this);
        mMultipleLayout.setOnClickListener(this);
        mPriceLayout.setOnClickListener(this);
        mSearchEdt.setOnClickListener(this);
        mQrCode.setOnClickListener(this);
        mLogin.setOnClickListener(this);
        mLoginEsc.setOnClickListener(this);
        //初始化
        mListView.setOpenInterpolator(new BounceInterpolator());
        mListView.setCloseInterpolator(new BounceInterpolator());
        mListView.setAutoLoadMoreEnable(true);
        mListView.setLoadMoreListener(new SearchResultLoadMoreListener(this));
        // A token is sent only when a user is logged in; guests search without one.
        if (null != SportsApplication.getInstance().getCurrentUser()) {
            searchParams.setToken(SportsApplication.getInstance().getCurrentUser().getToken());
        }
        // Paging starts at page 1 with 10 items per page.
        searchParams.setPage(1);
        searchParams.setPagenum(10);
    }


    @Override
    protected void onViewClick(View v) {
        // One message serves whichever branch posts it: types 6, 15 and 11 are posted for the
        // search box, login and QR code button.
        EventMessage message = new EventMessage();
        switch (v.getId()) {
            case R.id.search_back:
                getFragmentManager().popBackStack();
                break;
            case R.id.search_edt: {
                // In category browse the message carries no keyword, so the raw "cates_id" text is
                // never passed on.
                if (searchKeyword.indexOf("cates_id") == -1) {
                    message.setData(searchKeyword);
                }
                message.setType(6);
                EventBus.getDefault().post(message);
            }
            break;
            case R.id.search_login:
                message.setType(15);
                EventBus.getDefault().post(message);
                break;
            case R.id.search_loginEsc:
                this.mLookLayout.setVisibility(View.GONE);
                break;
            case R.id.search_comprehensiveText:
                sortMode = 1;
                applySortMode();
                break;
            case R.id.search_saleVolumesLayout:
                sortMode = 2;
                applySortMode();
                break;
            case R.id.search_priceLayout:
                // Price sorting needs a logged-in user; a guest gets a toast and the same type 15
                // message as the login link.
                if (null == SportsApplication.getInstance().getCurrentUser()) {
                    Toast.makeText(getActivity(), R.string.loginLookPrice, Toast.LENGTH_SHORT).show();
                    message.setType(15);
                    EventBus.getDefault().post(message);
                } else {
                    sortMode = 3;
                    applySortMode();
                }
                break;
            case R.id.search_multipleLayout:
                // The filter popup opens only once a result has come and has brands or specs.
                if (result != null && (result.getFilter().getBrand() != null || result.getFilter().getSpecs() != null)) {
                    sortMode = 4;
                    if (null == filterPopup)
                        filterPopup = new FilterPopup(result.getFilter(), this, sortLayout);
                    filterPopup.show();
                    filterPopup.setOnDismissListener(new FilterDismissListener(this));
                    applySortMode();
                } else {
                    Toast.makeText(getActivity(), R.string.noSoft, Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.btn_qrCode:
                message.setType(11);
                EventBus.getDefault().post(message);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the tab icons and text styles so that only the chosen tab looks selected, reorders the
     * list for modes 2 and 3, and reattaches the adapter at the end of every mode.
     */
    public void applySortMode() {
        switch (sortMode) {
            case 1: {
                DisplayUtils.setDrawableRight(getContext(), R.mipmap.arrow_down_off, mSaleVolumesText);
                DisplayUtils.setDrawableRight(getContext(), R.mipmap.price_default, mPriceText);
                DisplayUtils.setDrawableRight(getContext(), R.mipmap.multiple_off, mMultipleText);
                // Default order shows result.getData() in server order, not the commods list that
                // the other modes sort. Before the first answer there is nothing to show.
                if (null != result && null != adapter) {
                    adapter.setCommods(result.getData());
                    adapter.refresh();
                }
                mComprehensiveText.setTextAppearance(getContext(), R.style.searchResultTrue);
                mSaleVolumesText.setTextAppearance(getContext(), R.style.searchResultFalse);
                mPriceText.setTextAppearance(getContext(), R.style.searchResultFalse);
                mMultipleText.setTextAppearance(getContext(), R.style.searchResultFalse);
            }
            break;
            case 2: {
                // Sorting mutates commods itself; server order comes back through mode 1, which
                // reads result instead.
                Collections.sort(commods, salesComparator);

                DisplayUtils.setDrawableRight(getContext(), R.mipmap.price_default, mPriceText);
                DisplayUtils.setDrawableRight(getContext(), R.mipmap.arrow_down_on, mSaleVolumesText);
                DisplayUtils.setDrawableRight(getContext(), R.mipmap.multiple_off, mMultipleText);
                if (null != commods && null != adapter) {
                    adapter.setCommods(commods);
                    adapter.refresh();
                }
                mComprehensiveText.setTextAppearance(getContext(), R.style.searchResultFalse);
                mSaleVolumesText.setTextAppearance(getContext(), R.style.searchResultTrue);
                mPriceText.setTextAppearance(getContext(), R.style.searchResultFalse);
                mMultipleText.setTextAppearance(getContext(), R.style.searchResultFalse);
            }
            break;
            case 3: {
                DisplayUtils.setDrawableRight(getContext(), R.mipmap.arrow_down_off, mSaleVolumesText);
                DisplayUtils.setDrawableRight(getContext(), R.mipmap.multiple_off, mMultipleText);
                // Example: the first price tap sorts ascending, shows price_down and sets the flag
                // false; the second sorts descending, shows price_up and sets it true again.
                if (priceAscending) {
                    Collections.sort(commods, priceAscComparator);
                    DisplayUtils.setDrawableRight(getContext(), R.mipmap.price_down, mPriceText);
                    priceAscending = false;
                } else {
                    Collections.sort(commods, priceDescComparator);
                    DisplayUtils.setDrawableRight(getContext(), R.mipmap.price_up, mPriceText);
                    priceAscending = true;
                }
                if (null != adapter) {
                    adapter.setCommods(commods);
                    adapter.refresh();
                }
                mComprehensiveText.setTextAppearance(getContext(), R.style.searchResultFalse);
                mSaleVolumesText.setTextAppearance(getContext(), R.style.searchResultFalse);
                mPriceText.setTextAppearance(getContext(), R.style.searchResultTrue);
                mMultipleText.setTextAppearance(getContext(), R.style.searchResultFalse);
            }
            break;
            case 4: {
                // Mode 4 only restyles the tabs; the filtering itself comes from filterSearch.
                DisplayUtils.setDrawableRight(getContext(), R.mipmap.arrow_down_off, mSaleVolumesText);
                DisplayUtils.setDrawableRight(getContext(), R.mipmap.price_default, mPriceText);
                DisplayUtils.setDrawableRight(getContext(), R.mipmap.multiple_on, mMultipleText);
                mComprehensiveText.setTextAppearance(getContext(), R.style.searchResultFalse);
                mSaleVolumesText.setTextAppearance(getContext(), R.style.searchResultFalse);
                mPriceText.setTextAppearance(getContext(), R.style.searchResultFalse);
                mMultipleText.setTextAppearance(getContext(), R.style.searchResultTrue);
            }
            break;
            default:
                break;
        }

        // The adapter is set again after each mode; while adapter is still null the list is left
        // with none.
        mListView.setAdapter(adapter);
    }

    public void onEventMainThread(EventMessage message) {
        // Only type -1 is acted on; other message types reach this subscriber and are ignored.
        switch (message.getType()){
            case -1:
                // After login, paging restarts at 1, and the result and list are reset before
                // the query runs again with the new token.
                this.searchParams.setPage(1);
                // -1 also follows a 1004 answer, which has cleared the user: search as a guest,
                // with the prompt to log in shown.
                User user = SportsApplication.getInstance().getCurrentUser();
                this.mLookLayout.setVisibility(user == null ? View.VISIBLE : View.GONE);
                this.searchParams.setToken(user == null ? null : user.getToken());
                this.result = null;
                // A fresh empty list replaces commods, so sorts run on nothing until it is filled
                // again.
                this.commods = new ArrayList<>();
                httpClient();
                break;
            default:
                break;
        }
    }

    /**
     * 重置筛选条件
     */
    private void resetRequest() {
        // Empty brand, no attributes and empty price bounds form a request with no filter.
        SearchRequest searchRequest = new SearchRequest();
        List<SearchAttrs> attrsList = new ArrayList<>();
        searchRequest.setBrand("");
        searchRequest.setAttrs(attrsList);
        searchRequest.setPriceStart("");
        searchRequest.setPriceEnd("");
        searchParams.setRequest(searchRequest);
    }

    public void searchByKeyword(String keyword) {
        // Clears the previous result in place, when one has come; the new keyword is searched
        // from page 1.
        if (result != null)
            result.getData().clear();
        searchKeyword = keyword;
        mSearchEdt.setText(keyword);
        searchParams.setSearchval(keyword);
        // The category id is dropped, so a typed keyword is no longer limited to the earlier
        // category; the filter request and sortMode stay as they were.
        searchParams.setCates_id(null);
        searchParams.setPage(1);
        httpClient();
    }

    public void filterSearch(String brand, List<SearchAttrs> attrs, String price_start, String price_end) {
        // The new filters replace the old request entirely and the query restarts at page 1;
        // sortMode is set to 4 after the request is sent.
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.setBrand(brand);
        searchRequest.setAttrs(attrs);
        searchRequest.setPriceStart(price_start);
        searchRequest.setPriceEnd(price_end);
        searchParams.setRequest(searchRequest);
        searchParams.setPage(1);
        httpClient();
        sortMode = 4;
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets the bound view fields to null, so view access after this point fails.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void httpClient() {
        // A new client per call; callers set page, keyword and filters in searchParams before
        // calling, as each caller here does.
        HttpResultClient client = new HttpResultClient();
        client.search(getContext(), searchParams, new SearchResultCallback(this));
    }

    @Override
    protected void destroyView() {
        ButterKnife.unbind(this);
        // Unregistering ends delivery of EventMessage to this fragment.
        EventBus.getDefault().unregister(this);
    }
}
