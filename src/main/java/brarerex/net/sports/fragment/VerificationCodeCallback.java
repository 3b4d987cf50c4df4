package brarerex.net.sports.fragment;

import brarerex.net.sports.network.ResultCallBack;

/**
 * login_send answered: the code is on its way, the button counts down.
 */
class VerificationCodeCallback extends ResultCallBack {
    private final LoginFragment fragment;

    VerificationCodeCallback(LoginFragment fragment) {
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
