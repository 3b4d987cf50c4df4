package brarerex.net.sports.fragment;

/**
 * wfm_send answered: the code is on its way, the button counts down.
 */
class WeChatCodeCallback extends CountdownCallback {
    /**
     * A successful send starts this fragment's button countdown.
     */
    WeChatCodeCallback(WeChatFragment fragment) { super(fragment::startCountdown); }
}
