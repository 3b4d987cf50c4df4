/*
 * Part of the shop server replacement (see ShopServer): the cart, settling it, the delivery
 * addresses, the regions (regions.json) and the orders. Each user's first addresses and orders come
 * from orders.json; prices, names, minimum orders, stock and delivery days from products.json.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

class OrderApi {
    private static final JsonObject REGIONS = ShopState.load("regions.json");
    private static final JsonObject SEED = ShopState.load("orders.json");
    private static final AtomicInteger IDS = new AtomicInteger(100);

    /** A delivery address, with the fields the app's Address reads. */
    static class Address {
        String id;
        String name;
        String phone;
        String province;
        String city;
        String area;
        String street;
        String region_id;
        String status;
    }

    /** A product of an order, with the fields the app's Goods reads. */
    static class Goods {
        String id;
        String name;
        String img;
        double price;
        int number;
        List<Object> selectSpec = new ArrayList<>();
    }

    /** An order, with the fields the app's Order reads; action is its state (1 in progress, 2 complete, 3 cancelled). */
    static class Order {
        int id;
        String order_sn;
        boolean send;
        boolean obtain;
        boolean pay;
        int action = 1;
        String createTime;
        List<Goods> goods = new ArrayList<>();
        String name;
        String target;
        String phone;
        transient int payType;
        transient String note;

        double total() {
            double total = 0;
            for (Goods g : goods) {
                total += g.price * g.number;
            }
            return total;
        }
    }

    static void register(ShopServer server) {
        server.route("Cart/cartList", r -> {
            ShopState.Account account = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, Integer> e : account.cart.entrySet()) {
                JsonObject p = ProductApi.product(r.state, e.getKey());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", Integer.parseInt(e.getKey()));
                row.put("name", p.get("name").getAsString());
                row.put("img", p.getAsJsonArray("images").get(0).getAsString());
                row.put("company", p.get("company").getAsString());
                row.put("price", (Double) ProductApi.goods(r.state, e.getKey()).get("price"));
                row.put("number", e.getValue());
                row.put("order_min", p.get("minOrder").getAsInt());
                row.put("surplus", surplus(r.state, e.getKey()));
                row.put("deliverDate", p.get("expressDay").getAsString());
                rows.add(row);
            }
            return rows;
        });
        server.route("Cart/updateCart", r -> {
            ShopState.Account account = r.user();
            String id = r.need("product_id");
            int number = r.num("num", 0);
            if (!account.cart.containsKey(id)) {
                throw new ShopServer.ApiError(300, "购物车中没有该商品");
            }
            if (number < 1) {
                throw new ShopServer.ApiError(300, "数量不能小于1");
            }
            account.cart.put(id, number);
            return "";
        });
        server.route("Cart/delCart", r -> {
            ShopState.Account account = r.user();
            for (String id : r.need("product_id").split(",")) {
                account.cart.remove(id.trim());
            }
            return "";
        });
        server.route("Products/Colpladd", r -> {
            ShopState.Account account = r.user();
            for (String id : r.need("str").split(",")) {
                id = id.trim();
                String productId = ProductApi.product(r.state, id).get("id").getAsString();
                if (!account.favourites.contains(productId)) {
                    account.favourites.add(productId);
                }
                account.cart.remove(id);
            }
            return "";
        });
        server.route("Cart/prepareOrder", r -> {
            ShopState.Account account = r.user();
            JsonElement products = r.json("productInfo");
            if (products == null || !products.isJsonArray() || products.getAsJsonArray().size() == 0) {
                throw new ShopServer.ApiError(300, "请选择商品");
            }
            double total = 0;
            for (Goods g : goods(r.state, products.getAsJsonArray())) {
                total += g.price * g.number;
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("goodsInfo", products);
            info.put("totlePrice", total);
            info.put("balance", account.balance);
            return info;
        });

        server.route("User/reciveAddr", r -> addresses(r.user()));
        server.route("Customer/addShAddress", r -> {
            List<Address> addresses = addresses(r.user());
            Address address = new Address();
            address.id = String.valueOf(IDS.incrementAndGet());
            address.status = addresses.isEmpty() ? "1" : "0";
            fill(address, r.need("people"), r.need("mobile"), r.need("areaid"), r.need("addr"));
            addresses.add(address);
            return "";
        });
        server.route("Customer/saveShAddress", r -> {
            Address address = address(r.user(), r.need("shaddr_id"));
            fill(address, r.need("people"), r.need("mobile"), r.need("areaid"), r.need("addr"));
            return "";
        });
        server.route("Customer/delShAddress", r -> {
            List<Address> addresses = addresses(r.user());
            Address address = address(r.user(), r.need("shaddr_id"));
            addresses.remove(address);
            if ("1".equals(address.status) && !addresses.isEmpty()) {
                addresses.get(0).status = "1";
            }
            return "";
        });
        server.route("Customer/pca", r -> {
            String parent = r.str("id") == null ? "0" : r.str("id");
            List<Map<String, String>> list = new ArrayList<>();
            for (JsonElement e : REGIONS.getAsJsonArray("regions")) {
                JsonObject region = e.getAsJsonObject();
                if (region.get("parent_id").getAsString().equals(parent)) {
                    list.add(asRegion(region));
                }
            }
            return list;
        });

        server.route("Order/create", r -> {
            ShopState.Account account = r.user();
            JsonElement products = r.json("prodects");
            if (products == null || !products.isJsonArray() || products.getAsJsonArray().size() == 0) {
                throw new ShopServer.ApiError(300, "请选择商品");
            }
            String addressId = r.str("address_id");
            if (addressId == null || addressId.isEmpty()) {
                throw new ShopServer.ApiError(300, "请添加收货地址");
            }
            Address address = address(account, addressId);
            int payType = r.num("pay_type", -1);
            if (payType < 0 || payType > 4) {
                throw new ShopServer.ApiError(300, "未知的支付方式");
            }
            Order order = new Order();
            order.goods = goods(r.state, products.getAsJsonArray());
            for (Goods g : order.goods) {
                if (g.number > surplus(r.state, g.id)) {
                    throw new ShopServer.ApiError(300, g.name + "库存不足");
                }
            }
            if (payType == 4) {
                if (account.balance < order.total()) {
                    throw new ShopServer.ApiError(300, "余额不足");
                }
                account.move(-order.total(), "订单支付");
                order.pay = true;
            }
            order.id = IDS.incrementAndGet();
            Date now = new Date();
            order.order_sn = new SimpleDateFormat("yyyyMMdd").format(now) + order.id;
            order.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now);
            order.payType = payType;
            order.note = r.str("note");
            order.name = address.name;
            order.phone = address.phone;
            order.target = address.province + address.city + address.area + address.street;
            orders(r.state, account).add(order);
            for (Goods g : order.goods) {
                account.cart.remove(g.id);
            }
            return answer(order, payType == 0 || payType == 1 ? charge(order, payType) : null);
        });
        server.route("Order/payok", r -> {
            Order order = order(r, "order_id");
            if (!order.pay && (order.payType == 0 || order.payType == 1)) {
                order.pay = true;
            }
            return order;
        });
        server.route("Order/index", r -> {
            int state = r.num("state", 0);
            int page = Math.max(1, r.num("page", 1));
            int len = Math.max(1, r.num("len", 10));
            List<Order> list = new ArrayList<>();
            List<Order> orders = orders(r.state, r.user());
            for (int i = orders.size() - 1; i >= 0; i--) {
                if (state == 0 || orders.get(i).action == state) {
                    list.add(orders.get(i));
                }
            }
            int from = Math.min(list.size(), (page - 1) * len);
            int to = Math.min(list.size(), from + len);
            return new ShopServer.Paged(new ArrayList<>(list.subList(from, to)), list.size());
        });
        server.route("Order/cancel", r -> {
            Order order = order(r, "id");
            if (order.pay || order.send || order.action != 1) {
                throw new ShopServer.ApiError(300, "该订单已不能取消");
            }
            order.action = 3;
            order.note = r.str("note");
            return "";
        });
        server.route("Order/pay", r -> {
            ShopState.Account account = r.user();
            Order order = order(r, "id");
            if (order.pay || order.action != 1) {
                throw new ShopServer.ApiError(300, "该订单无需付款");
            }
            int channel = r.num("pay_type", order.payType);
            if (channel != 0 && channel != 1) {
                throw new ShopServer.ApiError(300, "该订单不支持在线支付");
            }
            if ("1".equals(r.str("use_balance")) && account.balance >= order.total()) {
                account.move(-order.total(), "订单支付");
                order.pay = true;
                return answer(order, null);
            }
            order.payType = channel;
            return answer(order, charge(order, channel));
        });
        server.route("Order/again", r -> {
            ShopState.Account account = r.user();
            for (Goods g : order(r, "id").goods) {
                account.cart.merge((String) ProductApi.goods(r.state, g.id).get("goods_id"), g.number, Integer::sum);
            }
            return "";
        });
    }

    /** A region of regions.json by id, or null. */
    static JsonObject region(String id) {
        for (JsonElement e : REGIONS.getAsJsonArray("regions")) {
            if (e.getAsJsonObject().get("region_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The city of a county, as the app's Region reads it (User/userInfo sends it as "city"). */
    static Map<String, String> city(String countyId) {
        JsonObject county = region(countyId);
        return county == null ? null : asRegion(region(county.get("parent_id").getAsString()));
    }

    private static Map<String, String> asRegion(JsonObject region) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("region_id", region.get("region_id").getAsString());
        map.put("region_name", region.get("region_name").getAsString());
        return map;
    }

    /** The stock of a product's spec (goods) less what the orders not cancelled hold. */
    private static int surplus(ShopState state, String id) {
        Map<String, Object> spec = ProductApi.goods(state, id);
        int surplus = Integer.parseInt((String) spec.get("product_number"));
        for (ShopState.Account account : state.accounts.values()) {
            for (Order order : orders(state, account)) {
                for (Goods g : order.goods) {
                    if (order.action != 3 && ProductApi.goods(state, g.id).get("goods_id").equals(spec.get("goods_id"))) {
                        surplus -= g.number;
                    }
                }
            }
        }
        return surplus;
    }

    /**
     * The goods of [{id, number}] (an id of a spec, or of a product for its first spec), priced
     * from products.json; below the minimum order is refused.
     */
    private static List<Goods> goods(ShopState state, JsonArray products) {
        List<Goods> list = new ArrayList<>();
        for (JsonElement e : products) {
            Goods g = new Goods();
            g.id = e.getAsJsonObject().get("id").getAsString();
            Map<String, Object> spec = ProductApi.goods(state, g.id);
            g.number = e.getAsJsonObject().get("number").getAsInt();
            JsonObject p = ProductApi.product(state, g.id);
            g.name = p.get("name").getAsString();
            g.img = p.getAsJsonArray("images").get(0).getAsString();
            g.price = (Double) spec.get("price");
            g.selectSpec.addAll(ProductApi.selectSpec(state, g.id));
            if (g.number < p.get("minOrder").getAsInt()) {
                throw new ShopServer.ApiError(300, g.name + "起订量为" + p.get("minOrder").getAsInt());
            }
            list.add(g);
        }
        return list;
    }

    /** The user's addresses, seeded from orders.json the first time. */
    @SuppressWarnings("unchecked")
    private static List<Address> addresses(ShopState.Account account) {
        return (List<Address>) account.extra.computeIfAbsent("addresses", k -> {
            List<Address> list = new ArrayList<>();
            for (JsonElement e : SEED.getAsJsonArray("addresses")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("phone").getAsString().equals(account.phone)) {
                    Address address = new Address();
                    address.id = String.valueOf(IDS.incrementAndGet());
                    address.status = list.isEmpty() ? "1" : "0";
                    fill(address, a.get("name").getAsString(), a.get("mobile").getAsString(),
                            a.get("regionId").getAsString(), a.get("street").getAsString());
                    list.add(address);
                }
            }
            return list;
        });
    }

    private static Address address(ShopState.Account account, String id) {
        for (Address address : addresses(account)) {
            if (address.id.equals(id)) {
                return address;
            }
        }
        throw new ShopServer.ApiError(300, "收货地址不存在");
    }

    /** Sets an address from the form; the area is a county of regions.json. */
    private static void fill(Address address, String name, String phone, String countyId, String street) {
        JsonObject county = region(countyId);
        if (county == null || county.get("parent_id").getAsString().equals("0")
                || region(county.get("parent_id").getAsString()).get("parent_id").getAsString().equals("0")) {
            throw new ShopServer.ApiError(300, "请选择区县");
        }
        JsonObject city = region(county.get("parent_id").getAsString());
        address.name = name;
        address.phone = phone;
        address.street = street;
        address.region_id = countyId;
        address.area = county.get("region_name").getAsString();
        address.city = city.get("region_name").getAsString();
        address.province = region(city.get("parent_id").getAsString()).get("region_name").getAsString();
    }

    /** The user's orders, oldest first, seeded from orders.json the first time. */
    @SuppressWarnings("unchecked")
    static List<Order> orders(ShopState state, ShopState.Account account) {
        List<Order> orders = (List<Order>) account.extra.get("orders");
        if (orders != null) {
            return orders;
        }
        orders = new ArrayList<>();
        account.extra.put("orders", orders);
        for (JsonElement e : SEED.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("phone").getAsString().equals(account.phone)) {
                Address address = addresses(account).get(0);
                Order order = new Order();
                order.id = IDS.incrementAndGet();
                order.goods = goods(state, o.getAsJsonArray("goods"));
                order.payType = o.get("payType").getAsInt();
                order.action = o.get("action").getAsInt();
                order.pay = order.send = order.obtain = order.action == 2;
                order.createTime = o.get("createTime").getAsString();
                order.order_sn = order.createTime.substring(0, 10).replace("-", "") + order.id;
                order.name = address.name;
                order.phone = address.phone;
                order.target = address.province + address.city + address.area + address.street;
                orders.add(order);
            }
        }
        return orders;
    }

    /** The user's order whose id is the named parameter. */
    private static Order order(Request r, String param) {
        String id = r.need(param);
        for (Order order : orders(r.state, r.user())) {
            if (String.valueOf(order.id).equals(id)) {
                return order;
            }
        }
        throw new ShopServer.ApiError(300, "订单不存在");
    }

    /** The Ping++ charge of an order paid online, as the JSON text the payment screen takes. */
    private static String charge(Order order, int channel) {
        Map<String, Object> charge = new LinkedHashMap<>();
        charge.put("id", "ch_" + order.order_sn);
        charge.put("object", "charge");
        charge.put("order_no", order.order_sn);
        charge.put("channel", channel == 0 ? "wx" : "alipay");
        charge.put("amount", Math.round(order.total() * 100));
        charge.put("currency", "cny");
        return new Gson().toJson(charge);
    }

    /** The answer of Order/create and Order/pay: the order and, to pay online, its charge. */
    private static Map<String, Object> answer(Order order, String charge) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", order.id);
        answer.put("order_sn", order.order_sn);
        answer.put("pay", order.pay);
        if (charge != null) {
            answer.put("charge", charge);
        }
        return answer;
    }
}
