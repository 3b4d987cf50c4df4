package brarerex.net.sports.fragment;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.greendao.User;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.ResultCallBack;

/**
 * Answer of User/saveAddress: the stored user has a region now (statu true), the personal data
 * reload (event 0) and the picker closes.
 */
class SaveRegionCallback extends ResultCallBack {
    private final RegionFragment fragment;

    SaveRegionCallback(RegionFragment fragment) {
        super(Object.class);
        this.fragment = fragment;
    }

    @Override
    public void logicOk(Object obj) {
        User user = SportsApplication.getInstance().getCurrentUser();
        user.setStatu(true);
        SportsApplication.getDaoSession().getUserDao().update(user);
        EventMessage message = new EventMessage();
        message.setType(0);
        EventBus.getDefault().post(message);
        fragment.getFragmentManager().popBackStack();
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
        SportsApplication.showToast(msg);
    }
}
