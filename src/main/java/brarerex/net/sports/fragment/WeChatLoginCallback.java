package brarerex.net.sports.fragment;

import android.view.View;

import brarerex.net.sports.db.greendao.User;

/**
 * logincus with the WeChat openid answered: an account bound to it is signed in; for an openid no
 * account is bound to (isbind false) the form to bind a phone shows, with the WeChat name.
 */
class WeChatLoginCallback extends WeChatBindCallback {
    private final WeChatFragment weChat;

    WeChatLoginCallback(WeChatFragment fragment) {
        // No phone is typed when signing in by openid, so null is passed.
        super(fragment, null);
        weChat = fragment;
    }

    @Override
    public void logicOk(Object obj) {
        // The spinner closes on every outcome, whether success or either failure.
        weChat.loadingDialog.dismiss();
        // Stored before the branch, so the user is kept in both the bound and the unbound case.
        weChat.user = (User) obj;
        if (weChat.user.getIsbind()) {
            // Bound: handled as a phone login, leaving both screens.
            super.logicOk(obj);
        } else {
            weChat.mName.setText(weChat.wechatInfo.getName());
            weChat.mBindLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void logicFailure(String msg) {
        weChat.loadingDialog.dismiss();
    }

    @Override
    public void resultsFailure(String msg) {
        weChat.loadingDialog.dismiss();
    }
}
