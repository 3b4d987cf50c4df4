/*
 * Part of the shop server replacement (see ShopServer): what it keeps in memory, beside the seed
 * data read from seed.json.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ShopState {
    /** One customer and everything kept for them. */
    public static class Account {
        public String phone;
        public String token;
        public String userName;
        public boolean statu = true;
        public String status = "1";
        public boolean isseltype = true;
        public boolean isbind = true;
        public String openid;
        public String inviter;
        public String regionId;
        public double balance;
        public List<String> mainCats = new ArrayList<>();
        /** The cart: product id -> number, in the order added. */
        public final Map<String, Integer> cart = new LinkedHashMap<>();
        /** The favourite product ids, in the order added. */
        public final List<String> favourites = new ArrayList<>();
        public final Map<String, Object> extra = new HashMap<>();
        /** The balance changes the server has made since the seed, the earliest first: at (ms), money, note. */
        public final JsonArray moves = new JsonArray();

        /** Changes the balance by the money and keeps the change as a move of the account details. */
        public void move(double money, String note) {
            balance += money;
            JsonObject move = new JsonObject();
            move.addProperty("at", System.currentTimeMillis());
            move.addProperty("money", money);
            move.addProperty("note", note);
            moves.add(move);
        }

        /** The user as the app stores it. */
        public Map<String, Object> asUser() {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("token", token);
            user.put("userName", userName);
            user.put("time", System.currentTimeMillis() / 1000);
            user.put("statu", statu);
            user.put("status", status);
            user.put("isseltype", isseltype);
            user.put("isbind", isbind);
            return user;
        }
    }

    public final JsonObject seed = load("seed.json");
    /** The categories (three levels) and the products with their specs and prices. */
    public final JsonObject products = load("products.json");
    /** The home templates, the special pages and the stamp of the home (home.json). */
    public final JsonObject home = load("home.json");
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Account> tokens = new HashMap<>();
    /** The last SMS code "sent" to each phone. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private int codeCounter = 1000;

    public ShopState() {
        for (com.google.gson.JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            Account a = new Account();
            a.phone = u.get("phone").getAsString();
            a.userName = u.get("userName").getAsString();
            a.balance = u.get("balance").getAsDouble();
            a.regionId = u.get("regionId").getAsString();
            a.status = u.has("status") ? u.get("status").getAsString() : a.status;
            a.openid = u.has("openid") ? u.get("openid").getAsString() : null;
            a.inviter = u.has("inviter") ? u.get("inviter").getAsString() : null;
            accounts.put(a.phone, a);
        }
    }

    /** Reads a seed data file of stubs/server/resources. */
    public static JsonObject load(String name) {
        return JsonParser.parseReader(new InputStreamReader(
                ShopState.class.getResourceAsStream("/" + name), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Makes a new code for the phone, keeps it and returns it. */
    public String sendCode(String phone) {
        String code = String.valueOf(++codeCounter * 7 % 9000 + 1000);
        smsCodes.put(phone, code);
        return code;
    }

    /** Checks the code sent to the phone; a used code is gone. */
    public void checkCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw new ShopServer.ApiError(300, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    /** Signs the account in with a new token. */
    public Account signIn(Account account) {
        tokens.remove(account.token);
        account.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(account.token, account);
        return account;
    }
}
