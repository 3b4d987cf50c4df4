/*
 * Lets the user pick main products from an expandable list and save them. httpClient requests the
 * product list with MainProductCallback. loadUserProducts fetches the user's own choices with a
 * token through UserProductCallback. The products and adapter fields are not set in this class.
 * Saving joins the cat_id of every checked subclass and sends the result with the current user's
 * token.
 */
package brarerex.net.sports.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import brarerex.net.sports.R;
import brarerex.net.sports.adapter.ProductAdapter;
import brarerex.net.sports.bean.MainProduct;
import brarerex.net.sports.bean.MainProduct.MainProductSubclass;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.greendao.User;
import brarerex.net.sports.network.HttpResultClient;

/**
 * 主营产品
 */
public class MainProductFragment extends BaseFragment {

    @Bind(R.id.mainProduct_listView)
    ExpandableListView mListView;

    List<MainProduct> products;
    ProductAdapter adapter;

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_mainproduct, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void destroyView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onInit() {
        showTitle();
        mBtnLeft.setImageResource(R.mipmap.btn_black_back);
        mTxTitle.setText(R.string.mainProductTitle);
        mTxRight.setText(R.string.save);
        mBtnLeft.setOnClickListener(this);
        mTxRight.setOnClickListener(this);
        // A null group indicator removes the default expand arrow from the groups.
        mListView.setGroupIndicator(null);
    }

    @Override
    public void httpClient() {
        final HttpResultClient client = new HttpResultClient();
        client.mainProduct(new MainProductCallback(this));
    }

    /**
     * 用户主营主产品
     */
    final void loadUserProducts(String token) {
        final HttpResultClient client = new HttpResultClient();
        client.userMainProduct(token, new UserProductCallback(this));
    }

    /**
     * 保存我的主营产品
     */
    private void saveProducts() {
        StringBuffer buffer = new StringBuffer();
        final User user = SportsApplication.getInstance().getCurrentUser();
        final String token = user.getToken();
        // products must be set before a save, since this loop reads it directly.
        for (MainProduct product : products) {
            for (MainProductSubclass subclass : product.getData()) {
                if (subclass.isCheck()) {
                    buffer.append(subclass.getCat_id() + ",");
                }
            }
        }
        // With nothing checked, the saveHint toast shows and no request is sent.
        if (buffer.length() == 0) {
            Toast.makeText(getActivity(), R.string.saveHint, Toast.LENGTH_SHORT).show();
        } else {
            // Drops the trailing comma: checked ids 3 and 7 give a buffer of "3,7," and a mainCat
            // of "3,7".
            String mainCat = buffer.substring(0, buffer.length() - 1);
            final HttpResultClient client = new HttpResultClient();
            client.saveMainProduct(token, mainCat, new SaveProductCallback(this));
        }
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.title_btnBack:
                getFragmentManager().popBackStack();
                break;
            case R.id.title_txRight:
                saveProducts();
                break;
        }
    }
}
