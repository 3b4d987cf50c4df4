package brarerex.net.sports.fragment;

/**
 * reg_send answered: the code is on its way, the button counts down.
 */
class VerificationCodeCallback2 extends CountdownCallback {
    VerificationCodeCallback2(RegisterFragment fragment) { super(fragment::startCountdown); }
}
