package brarerex.net.sports.fragment;

import android.support.v4.app.FragmentManager;

/**
 * wechatForMobile answered with the user the phone now binds to WeChat: stored like a login; the
 * WeChat screen and the login screen under it are left, as after a login by phone.
 */
class WeChatBindCallback extends LoginCallback {
    WeChatBindCallback(WeChatFragment fragment, String phone) {
        super(fragment, phone);
    }

    @Override
    void leave() {
        // Inclusive pop: the LoginFragment entry and every entry above it, the WeChat screen among
        // them, are removed.
        fragment.getFragmentManager().popBackStack(LoginFragment.class.getName(),
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
