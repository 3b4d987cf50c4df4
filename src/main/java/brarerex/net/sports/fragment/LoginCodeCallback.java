package brarerex.net.sports.fragment;

/**
 * login_send answered: the code is on its way, the button counts down.
 */
class LoginCodeCallback extends CountdownCallback {
    /**
     * The fragment's own startCountdown runs once the code request succeeds.
     */
    LoginCodeCallback(LoginFragment fragment) { super(fragment::startCountdown); }
}
