package brarerex.net.sports.fragment;

import brarerex.net.sports.network.ResultCallBack;

/**
 * reg_send answered: the code is on its way, the button counts down.
 */
class VerificationCodeCallback2 extends ResultCallBack {
    private final RegisterFragment fragment;

    VerificationCodeCallback2(RegisterFragment fragment) {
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
