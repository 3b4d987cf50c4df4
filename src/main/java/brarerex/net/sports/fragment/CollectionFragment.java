/*
 * Lists the user's saved items, with a search box above them. onInit sets up the title bar, a
 * swipe-menu list and a text watcher on the search field. httpClient fetches the collection with
 * the current user's token and passes this fragment to CollectionListCallback. commodList and
 * filteredCommods are package-visible, so the callback and watcher classes in this package can
 * read and fill them.
 */
package brarerex.net.sports.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tubb.smrv.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import brarerex.net.sports.R;
import brarerex.net.sports.adapter.SearchResultAdapter;
import brarerex.net.sports.bean.Commod;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.network.HttpResultClient;

/**
 * 我的收藏
 */
public class CollectionFragment extends BaseFragment {
    @Bind(R.id.collection_listView)
    SwipeMenuRecyclerView mListView;
    @Bind(R.id.collection_search)
    EditText mEditText;

    SearchResultAdapter resultAdapter;

    List<Commod> commodList;
    List<Commod> filteredCommods;

    @Override
    protected void destroyView() {

    }

    @Override
    public void httpClient() {
        // Calls getToken on getCurrentUser with no null check, so this request needs a logged-in
        // user.
        String token = SportsApplication.getInstance().getCurrentUser().getToken();
        HttpResultClient client=new HttpResultClient();
        client.collectionList(token,new CollectionListCallback(this));
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_collection, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onInit() {
        //添加标题栏
        showTitle();
        mBtnLeft.setImageResource(R.mipmap.btn_black_back);
        mBtnLeft.setOnClickListener(this);
        mTxTitle.setText(R.string.shopCollection);
        //滑动菜单
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The bounce interpolators shape how a row's swipe menu springs open and shut.
        mListView.setOpenInterpolator(new BounceInterpolator());
        mListView.setCloseInterpolator(new BounceInterpolator());
        // Starts empty rather than null, so code can add to it before any search has run.
        filteredCommods = new ArrayList<Commod>();
        mEditText.addTextChangedListener(new CollectionSearchTextWatcher(this));
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.title_btnBack:
                // Removes this screen from the fragment back stack and returns to the previous
                // entry.
                this.getFragmentManager().popBackStack();
                break;
        }
    }

}
