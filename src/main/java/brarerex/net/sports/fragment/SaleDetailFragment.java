/*
 * Lists sale details in a swipe-menu RecyclerView with a search box and a clear icon. onCreateView
 * binds the views and creates the empty filtered list. onInit sets the title, the layout manager,
 * the bounce interpolators, an adapter, the clear listener and a text watcher. httpClient requests
 * the data through a SaleDetailCallback. The watcher, the clear listener and the callback are
 * separate classes, each constructed with this fragment.
 */
package brarerex.net.sports.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tubb.smrv.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import brarerex.net.sports.R;
import brarerex.net.sports.adapter.SaleDetailAdapter;
import brarerex.net.sports.bean.SaleDetail;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.network.HttpResultClient;

public class SaleDetailFragment extends BaseFragment
{
    @Bind(R.id.sale_search)
    EditText           mSearch;
    @Bind(R.id.sale_recyclerView)
    SwipeMenuRecyclerView mRecyclerView;

    List<SaleDetail>      saleDetails;
    SaleDetailAdapter adapter;
    /**
     * Created empty in onCreateView, which must finish binding before onInit can use the views. It
     * therefore already exists when the search watcher is attached.
     */
    List<SaleDetail>      filteredDetails;
    @Bind(R.id.mClear)
    ImageView mClear;
    InputMethodManager inputMethodManager;

    @Override
    protected void onInit()
    {
        showTitle();
        mBtnLeft.setImageResource(R.mipmap.btn_black_back);
        mTxTitle.setText(R.string.saleDetail);
        mBtnLeft.setOnClickListener(this);
        inputMethodManager = (InputMethodManager)
                mSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        adapter = new SaleDetailAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // BounceInterpolator makes the swipe menus overshoot and settle both when they open and
        // when they close.
        mRecyclerView.setOpenInterpolator(new BounceInterpolator());
        mRecyclerView.setCloseInterpolator(new BounceInterpolator());
        mClear.setOnClickListener(new ClearClickListener(this));
        mSearch.addTextChangedListener(new SaleSearchTextWatcher(this));
    }

    @Override
    public void httpClient()
    {
        HttpResultClient resultClient = new HttpResultClient();
        resultClient.saleDetail(new SaleDetailCallback(this));
    }

    /**
     * Releases nothing. Unbinding is done in onDestroyView instead.
     */
    @Override
    protected void destroyView()
    {

    }

    @Override
    protected View onCreateView(LayoutInflater inflater)
    {
        View view = inflater.inflate(R.layout.fragment_saledetail, null);
        ButterKnife.bind(this, view);
        filteredDetails = new ArrayList<>();
        return view;
    }

    @Override
    protected void onViewClick(View view)
    {
        switch (view.getId())
        {
            case R.id.title_btnBack:
                getFragmentManager().popBackStack();
                break;
        }
    }

    @Override
    public void onDestroyView()
    {
        // super runs first and the views are unbound afterwards, so the base class teardown still
        // sees the bound fields.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
