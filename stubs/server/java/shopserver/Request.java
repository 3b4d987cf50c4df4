/*
 * Part of the shop server replacement (see ShopServer): the parameters of one request.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Request {
    final ShopState state;
    final JsonObject params;

    Request(ShopState state, JsonObject params) {
        this.state = state;
        this.params = params;
    }

    /** The parameter as text, or null when it is not sent. */
    public String str(String name) {
        JsonElement e = params.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A parameter that must be sent. */
    public String need(String name) {
        String value = str(name);
        if (value == null || value.isEmpty()) {
            throw new ShopServer.ApiError(400, "缺少参数" + name);
        }
        return value;
    }

    public int num(String name, int otherwise) {
        String value = str(name);
        return value == null || value.isEmpty() ? otherwise : (int) Double.parseDouble(value);
    }

    public JsonElement json(String name) {
        return params.get(name);
    }

    /** The user whose token is sent; an unknown token is refused with 1004. */
    public ShopState.Account user() {
        ShopState.Account account = state.tokens.get(str("token"));
        if (account == null) {
            throw new ShopServer.ApiError(1004, "登录已失效");
        }
        return account;
    }
}
