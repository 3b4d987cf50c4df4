package brarerex.net.sports.fragment;

import android.support.v4.app.FragmentManager;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.greendao.User;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.ResultCallBack;

/**
 * Answer of User/saveAddress: the stored user has a region now (statu true), the personal data
 * reload (event 0) and the picker closes; for a new account (no region before) the login, register
 * and WeChat screens under it go too, as after a login.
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
        // Read before it is set, because statu false marks an account that had no region yet.
        boolean newAccount = !user.getStatu();
        user.setStatu(true);
        // Saved to the database, so the flag also holds for later launches.
        SportsApplication.getDaoSession().getUserDao().update(user);
        EventMessage message = new EventMessage();
        message.setType(0);
        EventBus.getDefault().post(message);
        // The picker itself is popped first.
        fragment.getFragmentManager().popBackStack();
        if (newAccount) {
            // An inclusive pop removes the login entry and everything above it, so back does not
            // return to the login or registration screens.
            fragment.getFragmentManager().popBackStack(LoginFragment.class.getName(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
        SportsApplication.showToast(msg);
    }
}
