package brarerex.net.sports.fragment;

/**
 * wechatForMobile answered with the user the phone now binds to WeChat: stored like a login; the
 * WeChat screen is left through the main screen (event 37).
 */
class WeChatBindCallback extends LoginCallback {
    WeChatBindCallback(WeChatFragment fragment, String phone) {
        super(fragment, phone);
    }

    @Override
    void leave() {
        post(37);
    }
}
