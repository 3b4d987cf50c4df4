/*
 * Replacement for the shop's HTTP server, which cannot be had: a small JDK HttpServer on
 * 127.0.0.1 answering the endpoints that HttpResultClient calls with the {code, msg, content,
 * total} envelope that HttpResult reads (200 ok, 1004 unknown token). Users, tokens, carts,
 * favourites, addresses and orders live in memory; answers are computed from the request and the
 * seed data (seed.json). It also serves placeholder PNGs for the images its data names, and
 * stands in for WeChat's sign-in server on the sns/ paths (WeChatApi).
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class ShopServer {
    /** One endpoint: computes the content of the answer, or throws ApiError. */
    public interface Endpoint {
        Object handle(Request request);
    }

    /** A refused request: its code and message go into the envelope. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** What an endpoint may set beside the content. */
    public static class Paged {
        final Object content;
        final int total;

        public Paged(Object content, int total) {
            this.content = content;
            this.total = total;
        }
    }

    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private final WeChatApi weChat = new WeChatApi();
    private HttpServer http;
    public ShopState state = new ShopState();

    public ShopServer() {
        AccountApi.register(this);
        HomeApi.register(this);
        ProductApi.register(this);
        OrderApi.register(this);
    }

    /** Routes a path below /APP/, e.g. "Customer/login_send". */
    public void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    /** Starts on a free port of 127.0.0.1 and returns the base address, e.g. http://127.0.0.1:4711 */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** Forgets every user, token, code, cart, favourite, address and order. */
    public void reset() {
        state = new ShopState();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            send(exchange, 200, "image/png", image(path));
            return;
        }
        if (path.startsWith("/sns/")) {
            send(exchange, 200, "application/json; charset=utf-8",
                    weChat.answer(path, new Request(state, read(exchange))).toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        Endpoint endpoint = path.startsWith("/APP/") ? routes.get(path.substring(5)) : null;
        if (endpoint == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            Object content = endpoint.handle(new Request(state, read(exchange)));
            int total = 0;
            if (content instanceof Paged) {
                total = ((Paged) content).total;
                content = ((Paged) content).content;
            }
            envelope.put("code", 200);
            envelope.put("msg", "");
            envelope.put("content", content);
            envelope.put("total", total);
        } catch (ApiError e) {
            envelope.put("code", e.code);
            envelope.put("msg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.put("code", 500);
            envelope.put("msg", String.valueOf(e));
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** The parameters of the query, a form body or a JSON body, as JSON. */
    private JsonObject read(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        addForm(params, exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            JsonElement json = JsonParser.parseString(body);
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        } else {
            addForm(params, body);
        }
        return params;
    }

    private static void addForm(JsonObject params, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** A solid placeholder whose colour follows the image's name. */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
