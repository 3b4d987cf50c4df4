/*
 * Shows the account's detail entries in a swipe-menu list. onInit sets up the title bar, an empty
 * adapter and a vertical layout, and httpClient fills the adapter with the fetched list. The
 * adapter is attached to the list only after a successful reply, so the list stays empty until
 * then.
 */
package brarerex.net.sports.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.tubb.smrv.SwipeMenuRecyclerView;

import java.util.List;

import brarerex.net.sports.R;
import brarerex.net.sports.adapter.DetailedAdapter;
import brarerex.net.sports.bean.Detailed;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.network.HttpResultClient;
import brarerex.net.sports.network.ResultCallBack;

/**
 * Account details list. The request stores its results, hands them to the adapter and sets the
 * adapter on the list.
 */
public class DetailedFragment extends BaseFragment {
    @Bind(R.id.detailed_recyclerView)
    SwipeMenuRecyclerView mRecyclerView;

    DetailedAdapter adapter;
    List<Detailed> details;

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.fragment_detailed, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void onInit() {
        showTitle();
        mBtnLeft.setImageResource(R.mipmap.btn_black_back);
        mTxTitle.setText(R.string.accountDetails);
        mBtnLeft.setOnClickListener(this);
        // Created empty here. It is attached to the list only in logicOk.
        adapter = new DetailedAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Swipe menus on the rows open and close with a bouncing motion.
        mRecyclerView.setOpenInterpolator(new BounceInterpolator());
        mRecyclerView.setCloseInterpolator(new BounceInterpolator());
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.title_btnBack:
                getFragmentManager().popBackStack();
                break;
        }
    }

    @Override
    public void httpClient() {
        // The anonymous TypeToken subclass carries the full List<Detailed> type, so the reply is
        // parsed into Detailed elements rather than untyped objects.
        new HttpResultClient().detailed(new ResultCallBack(new TypeToken<List<Detailed>>(){}.getType()) {
            @Override
            public void logicOk(Object obj) {
                // An unchecked cast that holds because of the TypeToken above. Each success sets
                // the adapter again, so the list is rebuilt from its first row.
                details = (List<Detailed>) obj;
                adapter.setDetails(details);
                mRecyclerView.setAdapter(adapter);
            }

            // Failures are silent. The list keeps whatever it showed before.
            @Override
            public void logicFailure(String msg) {

            }

            @Override
            public void resultsFailure(String msg) {

            }
        });
    }

    /**
     * This fragment has no bus registration, so there is nothing to release here.
     */
    @Override
    protected void destroyView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
