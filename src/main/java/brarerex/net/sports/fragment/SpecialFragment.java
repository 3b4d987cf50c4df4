/*
 * Shows a special page in the shared home/special layout, hides its search bar, and requests
 * content by a name passed in the arguments. onInit must store that name before httpClient hands
 * it to HttpResultClient.home, where SpecialDataCallback receives this fragment to handle the
 * reply.
 */
package brarerex.net.sports.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import brarerex.net.sports.R;
import brarerex.net.sports.bean.HomeTemplate;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.network.HttpResultClient;

public class SpecialFragment extends BaseFragment {

    @Bind(R.id.search_layout)
    LinearLayout searchLayout;
    @Bind(R.id.home_insert)
    LinearLayout mInsert;
    List<HomeTemplate> homeTemplates;
    private String specialName;

    @Override
    protected void onInit() {
        searchLayout.setVisibility(View.GONE);

        // The argument key is the string "SpecialFragment", and its value is cast to String.
        specialName = (String) getArguments().get("SpecialFragment");
    }

    @Override
    protected void destroyView() {

    }

    @Override
    public void httpClient() {
        new HttpResultClient().home(getContext(), specialName, new SpecialDataCallback(this));
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_homeandspecial, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onViewClick(View v) {
    }

    /**
     * The binding is released here, after the superclass runs, while destroyView is left empty.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
