package brarerex.net.sports.fragment;

/**
 * reg_send answered: the code is on its way, the button counts down.
 */
class RegisterCodeCallback extends CountdownCallback {
    /**
     * The fragment's startCountdown is handed over as the action to run.
     */
    RegisterCodeCallback(RegisterFragment fragment) { super(fragment::startCountdown); }
}
