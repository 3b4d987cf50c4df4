/*
 * Stand-in for WeChat's sign-in server (https://api.weixin.qq.com, which the server setting points
 * at the shop server replacement, whose sns/ paths come here). It answers WeChat's own JSON, no
 * envelope: sns/oauth2/access_token turns a sign-in code that WeChat (WeChatStandIn) gave out into
 * an access token and the user's openid, once per code; sns/userinfo answers the openid and
 * nickname of the user of an access token. An unknown code or token gets WeChat's errcode.
 */
package shopserver;

import com.google.gson.JsonObject;
import com.tencent.mm.sdk.openapi.WeChatStandIn;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class WeChatApi {
    /** The access tokens given out, with the user (openid, nickname) each stands for. */
    private final Map<String, String[]> tokens = new ConcurrentHashMap<>();

    JsonObject answer(String path, Request request) {
        JsonObject json = new JsonObject();
        if (path.equals("/sns/oauth2/access_token")) {
            // Only the code is read; WeChat also checks appid and secret, which this stub ignores.
            String code = request.str("code");
            String[] user = code == null ? null : WeChatStandIn.codes.remove(code);
            if (user == null) {
                return error(json, 40029, "invalid code");
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, user);
            json.addProperty("access_token", token);
            // Tokens given here never expire, unlike WeChat's.
            json.addProperty("expires_in", 7200);
            json.addProperty("openid", user[0]);
            json.addProperty("scope", "snsapi_userinfo");
        } else {
            String token = request.str("access_token");
            String[] user = token == null ? null : tokens.get(token);
            if (user == null || !user[0].equals(request.str("openid"))) {
                return error(json, 40001, "invalid credential, access_token is invalid");
            }
            json.addProperty("openid", user[0]);
            json.addProperty("nickname", user[1]);
        }
        return json;
    }

    private static JsonObject error(JsonObject json, int code, String msg) {
        json.addProperty("errcode", code);
        json.addProperty("errmsg", msg);
        return json;
    }
}
