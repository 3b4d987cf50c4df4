package brarerex.net.sports.fragment;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.common.Config;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.greendao.User;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.ResultCallBack;

/**
 * logincus answered with the user: it is stored, the phone kept for the next login, the screens
 * refresh (event -1); a user without a region goes to the region picker (event 24), any other
 * leaves the sign-in screen.
 */
class LoginCallback extends ResultCallBack {
    final BaseFragment fragment;
    private final String phone;

    LoginCallback(BaseFragment fragment, String phone) {
        super(User.class);
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void logicOk(Object obj) {
        User user = (User) obj;
        SportsApplication.getInstance().setUser(user);
        // With no phone, the stored number is left as it was.
        if (phone != null) {
            Config.setPreferencesValue(fragment.getActivity(), "phoneNum", phone);
        }
        // Event -1 goes out first, so the screens refresh before any navigation.
        post(-1);
        // If getStatu is false, the user has no region yet: the picker opens and the sign-in
        // screen stays in the back stack.
        if (!user.getStatu()) {
            post(24);
        } else {
            leave();
        }
    }

    /**
     * Leaves the sign-in screen.
     */
    void leave() {
        fragment.getFragmentManager().popBackStack();
    }

    /**
     * Posts a bare event with no data.
     */
    static void post(int type) {
        EventMessage msg = new EventMessage();
        msg.setType(type);
        EventBus.getDefault().post(msg);
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
    }
}
