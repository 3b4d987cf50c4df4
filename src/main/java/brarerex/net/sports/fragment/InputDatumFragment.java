/*
 * Inflates the inputdaturm layout and does nothing more. It binds no views, sets no listeners and
 * makes no request, because every BaseFragment hook here is empty.
 */
package brarerex.net.sports.fragment;

import android.view.LayoutInflater;
import android.view.View;

import brarerex.net.sports.R;
import brarerex.net.sports.common.BaseFragment;

/**
 * 获取个人基本信息资料界面
 */
public class InputDatumFragment extends BaseFragment {
    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_inputdaturm, null);
        return view;
    }

    @Override
    protected void destroyView() {

    }

    @Override
    protected void onInit() {

    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    public void httpClient() {

    }

}
