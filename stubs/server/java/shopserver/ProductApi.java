/*
 * Part of the shop server replacement (see ShopServer): the product endpoints (categories, search,
 * details, specs and prices, favourites) and adding to the cart, computed from products.json.
 * A product's goods are its specs: one for each combination of its attribute values, with the id
 * product id * 100 + 1, 2, ..., the stock of "stock" and the price of "prices" (else "price").
 * The cart holds goods (OrderApi reads them back through goods and selectSpec); where a product is
 * asked for, a goods id stands for its product. Prices are only sent with the token of a known user.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class ProductApi {
    static void register(ShopServer server) {
        server.route("Stamp/CateStamp", r -> r.state.products.get("categories").toString().hashCode() & 0xffff);
        server.route("Customer/category", r -> categories(r.state.products.getAsJsonArray("categories"), 1));
        server.route("Products/prosearch", ProductApi::search);
        server.route("Products/getproInfo", r -> {
            JsonObject p = product(r.state, r.need("product_id"));
            ShopState.Account user = r.state.tokens.get(r.str("token"));
            Map<String, Object> c = row(p, user);
            c.put("name", p.get("name").getAsString());
            c.put("attr_name_180", p.get("company").getAsString());
            c.put("app_selling_point", p.get("sellingPoint").getAsString());
            c.put("TMall_forum_name_list", strings(p.getAsJsonArray("tags")));
            // the details load these as they are: whole addresses
            List<String> photos = new ArrayList<>();
            for (String image : strings(p.getAsJsonArray("images"))) {
                photos.add("http://203.0.113.10/" + image);
            }
            c.put("photo_mobile_list_default", photos);
            if (user != null) {
                c.put("price", String.format(Locale.US, "%.2f", p.get("price").getAsDouble()));
            }
            return c;
        });
        server.route("Products/p_attrs", r -> {
            JsonObject p = product(r.state, r.need("product_id"));
            String goodsId = r.str("goods_id");
            List<Map<String, Object>> goods = goods(p);
            Map<String, Object> chosen = goods.get(0);
            for (Map<String, Object> g : goods) {
                if (g.get("goods_id").equals(goodsId)) {
                    chosen = g;
                }
            }
            List<Map<String, Object>> specs = specs(List.of(p));
            for (Map<String, Object> spec : specs) {
                spec.put("checked", values(p, chosen).get(spec.get("attr_id")));
            }
            return specs;
        });
        server.route("Products/getprice", r -> {
            r.user();
            Map<String, Object> goods = goods(r.state, r.need("goods_id"));
            Map<String, String> wanted = new LinkedHashMap<>();
            String str = r.str("str");
            for (String pair : str == null ? new String[0] : str.split(",")) {
                int colon = pair.indexOf(':');
                if (colon > 0) {
                    wanted.put(pair.substring(0, colon), pair.substring(colon + 1));
                }
            }
            JsonObject p = product(r.state, (String) goods.get("product_id"));
            for (Map<String, Object> g : goods(p)) {
                if (values(p, g).entrySet().containsAll(wanted.entrySet())) {
                    return g;
                }
            }
            throw new ShopServer.ApiError(300, "该规格不存在");
        });
        server.route("Products/Collection", r -> {
            ShopState.Account user = r.user();
            String id = product(r.state, r.need("product_id")).get("id").getAsString();
            boolean collected = !user.favourites.remove(id);
            if (collected) {
                user.favourites.add(id);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("is_sc", collected);
            return answer;
        });
        server.route("Products/Collectionlist", r -> {
            ShopState.Account user = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : user.favourites) {
                rows.add(row(product(r.state, id), user));
            }
            return new ShopServer.Paged(rows, rows.size());
        });
        server.route("Cart/innerCart", r -> {
            ShopState.Account user = r.user();
            if ("0".equals(user.status)) {
                throw new ShopServer.ApiError(300, "账号尚未通过审核");
            }
            if ("2".equals(user.status)) {
                throw new ShopServer.ApiError(300, "账号已冻结");
            }
            // the cart holds goods: a product id counts for its first goods
            String id = (String) goods(r.state, r.need("product_id")).get("goods_id");
            int num = r.num("num", 0);
            if (num < 1) {
                throw new ShopServer.ApiError(300, "数量不能小于1");
            }
            user.cart.merge(id, num, Integer::sum);
            return "";
        });
    }

    /** The category tree as the app's OneClassify/TwoClassify/ThreeClassify. */
    private static List<Map<String, Object>> categories(JsonArray level, int depth) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : level) {
            JsonObject c = e.getAsJsonObject();
            Map<String, Object> cat = new LinkedHashMap<>();
            cat.put("cat_id", c.get("id").getAsString());
            cat.put("cat_name", c.get("name").getAsString());
            if (depth > 1) {
                cat.put("cat_ico", "images/cat" + c.get("id").getAsString() + ".png");
            }
            if (c.has("children")) {
                cat.put("data", categories(c.getAsJsonArray("children"), depth + 1));
            }
            list.add(cat);
        }
        return list;
    }

    /** Whether the category (any level) is the product's category or above it. */
    private static boolean inCategory(JsonArray level, String catId, String productCat, boolean under) {
        for (JsonElement e : level) {
            JsonObject c = e.getAsJsonObject();
            boolean here = under || c.get("id").getAsString().equals(catId);
            if (here && c.get("id").getAsString().equals(productCat)) {
                return true;
            }
            if (c.has("children") && inCategory(c.getAsJsonArray("children"), catId, productCat, here)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One page of the products of the keyword (name or brand) and category, then of the filter
     * (brand, attribute values, price range); the filter choices come from before the filter.
     */
    private static Object search(Request r) {
        ShopState.Account user = r.state.tokens.get(r.str("token"));
        String keyword = r.str("searchval") == null ? "" : r.str("searchval").trim().toLowerCase(Locale.ROOT);
        String catId = r.str("cates_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : r.state.products.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            boolean word = p.get("name").getAsString().toLowerCase(Locale.ROOT).contains(keyword)
                    || p.get("brand").getAsString().toLowerCase(Locale.ROOT).contains(keyword);
            boolean cat = catId == null || catId.isEmpty()
                    || inCategory(r.state.products.getAsJsonArray("categories"), catId, p.get("category").getAsString(), false);
            if (word && cat) {
                found.add(p);
            }
        }
        Set<String> brands = new LinkedHashSet<>();
        for (JsonObject p : found) {
            brands.add(p.get("brand").getAsString());
        }
        List<Map<String, Object>> specs = specs(found);
        Map<String, Object> filter = new LinkedHashMap<>();
        filter.put("brand", brands.isEmpty() ? null : new ArrayList<>(brands));
        filter.put("specs", specs.isEmpty() ? null : specs);

        JsonObject request = r.json("request") != null && r.json("request").isJsonObject() ? r.json("request").getAsJsonObject() : new JsonObject();
        String brand = text(request, "brand");
        double from = number(text(request, "priceStart"), Double.NEGATIVE_INFINITY);
        double to = number(text(request, "priceEnd"), Double.POSITIVE_INFINITY);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject p : found) {
            double price = p.get("price").getAsDouble();
            boolean ok = (brand.isEmpty() || brand.equals(p.get("brand").getAsString())) && price >= from && price <= to;
            if (request.has("attrs") && request.get("attrs").isJsonArray()) {
                for (JsonElement a : request.getAsJsonArray("attrs")) {
                    ok &= hasValue(p, text(a.getAsJsonObject(), "attr_id"), text(a.getAsJsonObject(), "attr_value"));
                }
            }
            if (ok) {
                rows.add(row(p, user));
            }
        }
        int page = Math.max(1, r.num("page", 1));
        int size = r.num("pagenum", 10) > 0 ? r.num("pagenum", 10) : 10;
        int start = Math.min(rows.size(), (page - 1) * size);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("data", new ArrayList<>(rows.subList(start, Math.min(rows.size(), start + size))));
        result.put("filter", filter);
        return new ShopServer.Paged(result, rows.size());
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static double number(String text, double otherwise) {
        try {
            return text.isEmpty() ? otherwise : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static boolean hasValue(JsonObject p, String attrId, String value) {
        for (JsonElement a : p.getAsJsonArray("attrs")) {
            if (text(a.getAsJsonObject(), "id").equals(attrId)) {
                return strings(a.getAsJsonObject().getAsJsonArray("values")).contains(value);
            }
        }
        return false;
    }

    /** The attributes of the products with all their values, as the app's Spec. */
    private static List<Map<String, Object>> specs(List<JsonObject> products) {
        Map<String, Map<String, Object>> specs = new LinkedHashMap<>();
        for (JsonObject p : products) {
            for (JsonElement e : p.getAsJsonArray("attrs")) {
                JsonObject a = e.getAsJsonObject();
                Map<String, Object> spec = specs.computeIfAbsent(a.get("id").getAsString(), id -> {
                    Map<String, Object> s = new LinkedHashMap<>();
                    s.put("attr_id", id);
                    s.put("attr_name", a.get("name").getAsString());
                    s.put("values", new ArrayList<String>());
                    return s;
                });
                @SuppressWarnings("unchecked")
                List<String> values = (List<String>) spec.get("values");
                for (String v : strings(a.getAsJsonArray("values"))) {
                    if (!values.contains(v)) {
                        values.add(v);
                    }
                }
            }
        }
        return new ArrayList<>(specs.values());
    }

    /** A product as a row of the search results and favourites (the app's Commod). */
    private static Map<String, Object> row(JsonObject p, ShopState.Account user) {
        List<Map<String, Object>> goods = goods(p);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("product_id", p.get("id").getAsString());
        c.put("pname", p.get("name").getAsString());
        c.put("imgurl", p.getAsJsonArray("images").get(0).getAsString());
        c.put("order_min", p.get("minOrder").getAsString());
        c.put("product_number", goods.get(0).get("product_number"));
        c.put("express_day", p.get("expressDay").getAsString());
        c.put("sales", p.get("sales").getAsInt());
        c.put("tag_name", strings(p.getAsJsonArray("tags")));
        c.put("is_sc", user != null && user.favourites.contains(p.get("id").getAsString()));
        if (user != null) {
            c.put("cusprices", p.get("price").getAsDouble());
            c.put("market_p", String.valueOf(p.get("marketPrice").getAsDouble()));
        } else {
            for (Map<String, Object> g : goods) {
                g.remove("price");
            }
        }
        c.put("goods", goods);
        return c;
    }

    /** The product of the id (or of the goods of the id); unknown ids are refused. */
    static JsonObject product(ShopState state, String id) {
        Object productId = goods(state, id).get("product_id");
        for (JsonElement e : state.products.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(productId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.ApiError(300, "商品不存在");
    }

    /**
     * The goods of the id (a product id stands for the product's first goods): goods_id,
     * product_id, attr_value (e.g. "5", or "" without attributes), product_number (stock) and
     * price. Unknown ids are refused.
     */
    static Map<String, Object> goods(ShopState state, String id) {
        String productId = id.length() > 2 ? id.substring(0, id.length() - 2) : id;
        for (String pid : new String[]{id, productId}) {
            for (JsonElement e : state.products.getAsJsonArray("products")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(pid)) {
                    for (Map<String, Object> g : goods(e.getAsJsonObject())) {
                        if (pid.equals(id) || g.get("goods_id").equals(id)) {
                            return g;
                        }
                    }
                }
            }
        }
        throw new ShopServer.ApiError(300, "商品不存在");
    }

    /** The product's goods: one for each combination of its attribute values. */
    private static List<Map<String, Object>> goods(JsonObject p) {
        List<List<String>> combos = new ArrayList<>();
        combos.add(new ArrayList<>());
        for (JsonElement e : p.getAsJsonArray("attrs")) {
            List<List<String>> next = new ArrayList<>();
            for (List<String> combo : combos) {
                for (String v : strings(e.getAsJsonObject().getAsJsonArray("values"))) {
                    List<String> more = new ArrayList<>(combo);
                    more.add(v);
                    next.add(more);
                }
            }
            combos = next;
        }
        List<Map<String, Object>> goods = new ArrayList<>();
        for (int i = 0; i < combos.size(); i++) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("goods_id", String.valueOf(p.get("id").getAsInt() * 100 + i + 1));
            g.put("product_id", p.get("id").getAsString());
            g.put("attr_value", String.join(" / ", combos.get(i)));
            g.put("product_number", p.getAsJsonArray("stock").get(i).getAsString());
            g.put("price", p.has("prices") ? p.getAsJsonArray("prices").get(i).getAsDouble() : p.get("price").getAsDouble());
            goods.add(g);
        }
        return goods;
    }

    /** The attribute names and values of the goods of the id, as the app's CommodOutsideSpec. */
    static List<Map<String, String>> selectSpec(ShopState state, String id) {
        Map<String, Object> goods = goods(state, id);
        JsonObject p = product(state, id);
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("attrs")) {
            Map<String, String> spec = new LinkedHashMap<>();
            spec.put("name", e.getAsJsonObject().get("name").getAsString());
            spec.put("spec", values(p, goods).get(e.getAsJsonObject().get("id").getAsString()));
            list.add(spec);
        }
        return list;
    }

    /** The attribute values of the product's goods, by attribute id. */
    private static Map<String, String> values(JsonObject p, Map<String, Object> goods) {
        Map<String, String> values = new LinkedHashMap<>();
        String[] parts = ((String) goods.get("attr_value")).split(" / ", -1);
        JsonArray attrs = p.getAsJsonArray("attrs");
        for (int i = 0; i < attrs.size(); i++) {
            values.put(attrs.get(i).getAsJsonObject().get("id").getAsString(), parts[i]);
        }
        return values;
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsString());
        }
        return list;
    }
}
