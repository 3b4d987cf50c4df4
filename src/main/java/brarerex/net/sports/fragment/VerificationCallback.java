package brarerex.net.sports.fragment;

/**
 * wfm_send answered: the code is on its way, the button counts down.
 */
class VerificationCallback extends CountdownCallback {
    VerificationCallback(WeChatFragment fragment) { super(fragment::startCountdown); }
}
