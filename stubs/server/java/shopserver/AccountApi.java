/*
 * Part of the shop server replacement (see ShopServer): sign-in, registration and the account's
 * own pages.
 */
package shopserver;

class AccountApi {
    static void register(ShopServer server) {
        server.route("Customer/login_send", r -> {
            String phone = r.need("to");
            if (!r.state.accounts.containsKey(phone)) {
                throw new ShopServer.ApiError(300, "this phone is not registered");
            }
            r.state.sendCode(phone);
            return "";
        });
        server.route("Customer/logincus", r -> {
            String phone = r.need("mobile");
            r.state.checkCode(phone, r.str("yzm"));
            ShopState.Account account = r.state.accounts.get(phone);
            if (account == null) {
                throw new ShopServer.ApiError(300, "this phone is not registered");
            }
            return r.state.signIn(account).asUser();
        });
        server.route("User/saveAddress", r -> {
            ShopState.Account account = r.user();
            account.regionId = r.need("areaId");
            account.statu = true;
            return "";
        });
    }
}
