package brarerex.net.sports.fragment;

import brarerex.net.sports.network.ResultCallBack;

/**
 * wfm_send answered: the code is on its way, the button counts down.
 */
class VerificationCallback extends ResultCallBack {
    private final WeChatFragment fragment;

    VerificationCallback(WeChatFragment fragment) {
        super(Object.class);
        this.fragment = fragment;
    }

    @Override
    public void logicOk(Object obj) {
        fragment.startCountdown();
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
    }
}
