package brarerex.net.sports.fragment;

/**
 * regcus answered with the new user: stored like a login.
 */
class RegisterCallback extends LoginCallback {
    /**
     * Handled exactly as a login, with the phone just registered.
     */
    RegisterCallback(RegisterFragment fragment, String phone) {
        super(fragment, phone);
    }
}
