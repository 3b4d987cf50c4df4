/*
 * Part of the shop server replacement (see ShopServer): sign-in, registration and the account's
 * own pages.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Registers the account routes on the shop server: each handler reads the request through r and
 * returns a map, a list or an empty string, or throws ApiError with code 300 to refuse. Sign-in,
 * registration and WeChat binding look accounts up in the shared ShopState by phone or openid,
 * check the texted code and sign the account in. The account pages join the user's row of
 * seed.json with what happened since (the account's moves, and the orders not cancelled of
 * customers it invited), order them by time and give sums as two-decimal strings, the latest first
 * in the lists.
 */
class AccountApi {

    static void register(ShopServer server) {
        server.route("Customer/login_send", r -> {
            String phone = r.need("to");
            if (!r.state.accounts.containsKey(phone)) {
                throw new ShopServer.ApiError(300, "该手机号未注册");
            }
            r.state.sendCode(phone);
            return "";
        });
        server.route("Customer/logincus", r -> {
            String openid = r.str("openid");
            if (openid != null) {
                ShopState.Account bound = byOpenid(r.state, openid);
                if (bound != null) {
                    return r.state.signIn(bound).asUser();
                }
                // No account is bound to this WeChat user yet: the app asks for a phone to bind.
                Map<String, Object> unbound = new LinkedHashMap<>();
                unbound.put("userName", r.str("nickname"));
                unbound.put("isbind", false);
                return unbound;
            }
            String phone = r.need("mobile");
            r.state.checkCode(phone, r.str("yzm"));
            ShopState.Account account = r.state.accounts.get(phone);
            if (account == null) {
                throw new ShopServer.ApiError(300, "该手机号未注册");
            }
            return r.state.signIn(account).asUser();
        });
        server.route("Customer/reg_send", r -> {
            String phone = r.need("to");
            if (r.state.accounts.containsKey(phone)) {
                throw new ShopServer.ApiError(300, "该手机号已注册");
            }
            r.state.sendCode(phone);
            return "";
        });
        server.route("Customer/regcus", r -> {
            String phone = r.need("mobile");
            if (r.state.accounts.containsKey(phone)) {
                throw new ShopServer.ApiError(300, "该手机号已注册");
            }
            String inviter = r.str("inviter");
            if (inviter != null && !inviter.isEmpty() && !r.state.accounts.containsKey(inviter)) {
                throw new ShopServer.ApiError(300, "邀请人未注册");
            }
            r.state.checkCode(phone, r.str("yzm"));
            ShopState.Account account = newAccount(r.state, phone);
            account.inviter = inviter == null || inviter.isEmpty() ? null : inviter;
            return r.state.signIn(account).asUser();
        });
        server.route("Customer/wfm_send", r -> {
            r.state.sendCode(r.need("to"));
            return "";
        });
        // Binds the WeChat user to the phone (registering the phone if it is new) and signs in.
        server.route("Customer/wechatForMobile", r -> {
            String phone = r.need("mobile");
            String openid = r.need("openid");
            r.state.checkCode(phone, r.str("yzm"));
            ShopState.Account account = r.state.accounts.get(phone);
            ShopState.Account bound = byOpenid(r.state, openid);
            if (bound != null && bound != account) {
                throw new ShopServer.ApiError(300, "该微信已绑定其他手机号");
            }
            if (account == null) {
                account = newAccount(r.state, phone);
            }
            account.openid = openid;
            return r.state.signIn(account).asUser();
        });
        server.route("User/saveAddress", r -> {
            ShopState.Account account = r.user();
            account.regionId = r.need("areaId");
            account.statu = true;
            return "";
        });
        server.route("User/userInfo", r -> {
            ShopState.Account account = r.user();
            JsonObject seed = seedUser(r.state, account.phone);
            double credit = number(seed, "credit");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("name", text(seed, "name", account.userName));
            info.put("mobile", account.phone);
            info.put("company_name", text(seed, "company", ""));
            info.put("main_product", mainProducts(r.state, account));
            info.put("location", location(account.regionId));
            info.put("city", OrderApi.city(account.regionId));
            info.put("credit", money(credit));
            info.put("credit_left", money(credit - number(seed, "creditUsed")));
            info.put("period", String.valueOf((int) number(seed, "period")));
            return info;
        });
        server.route("User/qrcode", r -> {
            ShopState.Account account = r.user();
            JsonObject seed = seedUser(r.state, account.phone);
            Map<String, Object> code = new LinkedHashMap<>();
            code.put("name", text(seed, "company", text(seed, "name", account.userName)));
            code.put("address", location(account.regionId));
            code.put("type", text(seed, "type", "客户"));
            code.put("url", "http://203.0.113.10/APP/Customer/invite?inviter=" + account.phone);
            return code;
        });
        // The account's money: each move, the latest first, with the balance after it.
        server.route("Customer/accInfo", r -> {
            ShopState.Account account = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            double balance = account.balance;
            List<JsonObject> moves = sorted(seedUser(r.state, account.phone), "moves", account.moves);
            for (int i = moves.size() - 1; i >= 0; i--) {
                JsonObject move = moves.get(i);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ctime", String.valueOf(when(move).getTimeInMillis() / 1000));
                row.put("money", money(number(move, "money")));
                row.put("note", move.get("note").getAsString());
                row.put("spare_money", money(balance));
                rows.add(row);
                balance -= number(move, "money");
            }
            return rows;
        });
        // The sales of the customers the account invited, by month, the latest first.
        server.route("Customer/tcSale", r -> {
            ShopState.Account account = r.user();
            JsonObject seed = seedUser(r.state, account.phone);
            SimpleDateFormat time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
            SimpleDateFormat month = new SimpleDateFormat("yyyy/MM", Locale.US);
            Map<String, List<Map<String, Object>>> months = new LinkedHashMap<>();
            List<JsonObject> sales = sorted(seed, "sales", placed(r.state, account));
            for (int i = sales.size() - 1; i >= 0; i--) {
                JsonObject sale = sales.get(i);
                Date date = when(sale).getTime();
                JsonObject customer = seedUser(r.state, sale.get("customer").getAsString());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("order_sn", sale.get("order_sn").getAsString());
                row.put("ctime", time.format(date));
                row.put("cus_name", text(customer, "name", sale.get("customer").getAsString()));
                row.put("reg_mobile", sale.get("customer").getAsString());
                row.put("company_name", text(customer, "company", ""));
                row.put("money", money(number(sale, "money")));
                row.put("g_fee", money(commission(seed, sale)));
                months.computeIfAbsent(month.format(date), m -> new ArrayList<>()).add(row);
            }
            List<Map<String, Object>> answer = new ArrayList<>();
            for (List<Map<String, Object>> rows : months.values()) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("data", rows);
                answer.add(group);
            }
            return answer;
        });
        server.route("Customer/accCount", r -> {
            ShopState.Account account = r.user();
            JsonObject seed = seedUser(r.state, account.phone);
            Calendar now = Calendar.getInstance();
            double credited = 0;
            for (JsonObject move : sorted(seed, "moves", account.moves)) {
                credited += Math.max(0, number(move, "money"));
            }
            int customers = 0;
            for (ShopState.Account a : r.state.accounts.values()) {
                if (account.phone.equals(a.inviter)) {
                    customers++;
                }
            }
            int all = 0, month = 0, today = 0, year = 0;
            double allPrice = 0, monthPrice = 0, yearPrice = 0, allFee = 0, monthFee = 0;
            for (JsonObject sale : sorted(seed, "sales", placed(r.state, account))) {
                Calendar when = when(sale);
                double price = number(sale, "money");
                double fee = commission(seed, sale);
                boolean thisYear = when.get(Calendar.YEAR) == now.get(Calendar.YEAR);
                boolean thisMonth = thisYear && when.get(Calendar.MONTH) == now.get(Calendar.MONTH);
                all++;
                allPrice += price;
                allFee += fee;
                if (thisYear) {
                    year++;
                    yearPrice += price;
                }
                if (thisMonth) {
                    month++;
                    monthPrice += price;
                    monthFee += fee;
                    if (when.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH)) {
                        today++;
                    }
                }
            }
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("balance", money(account.balance));
            count.put("make_amends", money(credited));
            count.put("customer", customers);
            count.put("order_number", all);
            count.put("order_price", money(allPrice));
            count.put("sure_difference", money(allFee - monthFee));
            count.put("month_order", month);
            count.put("month_order_price", money(monthPrice));
            count.put("rebate_price", money(monthFee));
            count.put("now_order", today);
            count.put("rebate_price_all", money(allFee));
            count.put("year_order", year);
            count.put("year_order_price", money(yearPrice));
            return count;
        });
    }

    /** A registered phone: no region yet and not yet approved. */
    private static ShopState.Account newAccount(ShopState state, String phone) {
        ShopState.Account account = new ShopState.Account();
        account.phone = phone;
        account.userName = phone;
        account.statu = false;
        account.status = "0";
        state.accounts.put(phone, account);
        return account;
    }

    private static ShopState.Account byOpenid(ShopState state, String openid) {
        for (ShopState.Account a : state.accounts.values()) {
            if (openid.equals(a.openid)) {
                return a;
            }
        }
        return null;
    }

    /** The user's row of seed.json, or an empty one for a user registered since. */
    private static JsonObject seedUser(ShopState state, String phone) {
        for (JsonElement e : state.seed.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static String text(JsonObject json, String name, String otherwise) {
        return json.has(name) ? json.get(name).getAsString() : otherwise;
    }

    private static double number(JsonObject json, String name) {
        return json.has(name) ? json.get(name).getAsDouble() : 0;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** The commission on a sale: the account's rate of its amount, to the cent. */
    private static double commission(JsonObject seed, JsonObject sale) {
        return Math.round(number(sale, "money") * number(seed, "rate") * 100) / 100.0;
    }

    /** When a move or sale happened: at (ms), or for a seeded one monthsAgo months before today, at its time. */
    private static Calendar when(JsonObject row) {
        Calendar c = Calendar.getInstance();
        if (row.has("at")) {
            c.setTimeInMillis(row.get("at").getAsLong());
            return c;
        }
        c.add(Calendar.MONTH, -row.get("monthsAgo").getAsInt());
        String[] time = row.get("time").getAsString().split(":");
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(time[1]));
        c.set(Calendar.SECOND, Integer.parseInt(time[2]));
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** The seeded rows of a list and the rows since, the earliest first. */
    private static List<JsonObject> sorted(JsonObject seed, String name, JsonArray since) {
        List<JsonObject> rows = new ArrayList<>();
        JsonArray array = seed.has(name) ? seed.getAsJsonArray(name).deepCopy() : new JsonArray();
        array.addAll(since);
        for (JsonElement e : array) {
            rows.add(e.getAsJsonObject());
        }
        rows.sort((a, b) -> when(a).compareTo(when(b)));
        return rows;
    }

    /** The orders not cancelled that the customers the account invited have placed, as sales. */
    private static JsonArray placed(ShopState state, ShopState.Account account) {
        JsonArray sales = new JsonArray();
        for (ShopState.Account customer : state.accounts.values()) {
            if (!account.phone.equals(customer.inviter)) {
                continue;
            }
            for (OrderApi.Order order : OrderApi.orders(state, customer)) {
                if (order.action != 3) {
                    JsonObject sale = new JsonObject();
                    sale.addProperty("order_sn", order.order_sn);
                    sale.addProperty("customer", customer.phone);
                    sale.addProperty("at", Timestamp.valueOf(order.createTime).getTime());
                    sale.addProperty("money", order.total());
                    sales.add(sale);
                }
            }
        }
        return sales;
    }

    /** The names of the main categories (second level of products.json), joined. */
    private static String mainProducts(ShopState state, ShopState.Account account) {
        List<String> names = new ArrayList<>();
        for (JsonElement top : state.products.getAsJsonArray("categories")) {
            for (JsonElement sub : top.getAsJsonObject().getAsJsonArray("children")) {
                if (account.mainCats.contains(sub.getAsJsonObject().get("id").getAsString())) {
                    names.add(sub.getAsJsonObject().get("name").getAsString());
                }
            }
        }
        return String.join("、", names);
    }

    /** Province, city and county of a county, e.g. "Guangdong Guangzhou Tianhe"; "" without one. */
    private static String location(String countyId) {
        List<String> names = new ArrayList<>();
        for (JsonObject r = countyId == null ? null : OrderApi.region(countyId); r != null;
             r = OrderApi.region(r.get("parent_id").getAsString())) {
            names.add(0, r.get("region_name").getAsString());
        }
        return String.join(" ", names);
    }
}
