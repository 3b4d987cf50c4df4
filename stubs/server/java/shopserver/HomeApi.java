/*
 * Part of the shop server replacement (see ShopServer): the home endpoints: the home and special
 * pages (home.json) and the user's main categories (the categories of products.json).
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HomeApi {
    static void register(ShopServer server) {
        // The version of the home templates; the app reloads them when it changes.
        server.route("Products/indexStamp", r -> r.state.home.get("stamp").getAsInt());
        // The home templates, or a special page's by sp_id.
        server.route("Products/show_index", r -> {
            String spId = r.str("sp_id");
            if (spId == null) {
                return r.state.home.get("index");
            }
            JsonElement special = r.state.home.getAsJsonObject("specials").get(spId);
            if (special == null) {
                throw new ShopServer.ApiError(300, "专题不存在");
            }
            return special;
        });
        // The main-category groups: each top category with its sub-categories.
        server.route("Customer/defProduct", r -> {
            List<Map<String, Object>> groups = new ArrayList<>();
            for (JsonElement top : r.state.products.getAsJsonArray("categories")) {
                List<Map<String, Object>> data = new ArrayList<>();
                for (JsonElement sub : top.getAsJsonObject().getAsJsonArray("children")) {
                    data.add(category(sub.getAsJsonObject()));
                }
                Map<String, Object> group = category(top.getAsJsonObject());
                group.put("data", data);
                groups.add(group);
            }
            return groups;
        });
        server.route("Customer/getusercate", r -> r.user().mainCats);
        // Saves the ticked sub-categories, sent as "11,21".
        server.route("Customer/mainProduct", r -> {
            ShopState.Account account = r.user();
            List<String> ids = Arrays.asList(r.need("catestr").split(","));
            List<String> known = new ArrayList<>();
            for (JsonElement top : r.state.products.getAsJsonArray("categories")) {
                for (JsonElement sub : top.getAsJsonObject().getAsJsonArray("children")) {
                    known.add(sub.getAsJsonObject().get("id").getAsString());
                }
            }
            if (!known.containsAll(ids)) {
                throw new ShopServer.ApiError(300, "类目不存在");
            }
            account.mainCats = new ArrayList<>(ids);
            return "";
        });
    }

    private static Map<String, Object> category(JsonObject category) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cat_id", category.get("id").getAsString());
        map.put("cat_name", category.get("name").getAsString());
        return map;
    }
}
