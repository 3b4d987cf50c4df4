package brarerex.net.sports.fragment;

import brarerex.net.sports.network.ResultCallBack;

/**
 * A code request answered: the code is on its way, the screen's button counts down.
 */
class CountdownCallback extends ResultCallBack {
    private final Runnable startCountdown;

    CountdownCallback(Runnable startCountdown) {
        super(Object.class);
        this.startCountdown = startCountdown;
    }

    @Override
    public void logicOk(Object obj) {
        // The countdown starts only on success; on either failure the button keeps its text.
        startCountdown.run();
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
    }
}
