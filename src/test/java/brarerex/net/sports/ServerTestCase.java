package brarerex.net.sports;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import brarerex.net.sports.activity.MainActivity;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.greendao.User;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.ApiHttpClient;
import de.greenrobot.event.EventBus;
import org.robolectric.Robolectric;
import shopserver.ShopServer;
import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the shop server replacement on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    /**
     * Static and started once per JVM, so all test classes share one server. reset() gives each
     * test a fresh state.
     */
    protected static ShopServer server;
    private static String address;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new ShopServer();
            address = server.start();
        }
    }

    /**
     * Each test gets a new server state and a new EventBus that rethrows what a subscriber throws
     * (the sandbox keeps static state from one test to the next).
     */
    @Before
    public void reset() throws Exception {
        server.reset();
        // Tests point this property at an unreachable port, so it is set back before each one.
        System.setProperty("sports.server", address);
        // The field is replaced by reflection. A new bus also drops subscribers that earlier
        // tests' activities registered.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, EventBus.builder().throwSubscriberException(true).build());
    }

    /** Signs the seed account of the phone in on the server and stores it as the app's user. */
    protected static User signIn(String phone) {
        // The phone must be a seeded account. Signing in on the server yields the token the app
        // will send.
        ShopState.Account account = server.state.signIn(server.state.accounts.get(phone));
        User user = new User(null, account.token, account.userName, 1L, account.statu, account.status,
                account.isseltype, account.isbind);
        SportsApplication.getInstance().setUser(user);
        return user;
    }

    /** Starts the program's main screen and lets its first requests be answered. */
    protected static MainActivity launch() throws Exception {
        // setup() runs create, start and resume before the first requests are answered.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** The one screen main_frameLayout shows. */
    protected static Fragment shown(MainActivity activity) {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown.add(fragment);
            }
        }
        // The message names every visible fragment when there is not exactly one.
        assertEquals("screens shown: " + shown, 1, shown.size());
        return shown.get(0);
    }

    /** The shown fragment of the class, or null. */
    protected static Fragment shown(MainActivity activity, Class<? extends Fragment> type) {
        // Finds the fragment only when it was added with its class name as the tag.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(type.getName());
        return f != null && f.isVisible() ? f : null;
    }

    /** Posts an event the way the screens do and lets its requests be answered. */
    protected static void post(int type, Object data) throws Exception {
        EventMessage message = new EventMessage();
        message.setType(type);
        message.setData(data);
        EventBus.getDefault().post(message);
        settle();
    }

    /** Posts an event while the server is unreachable, so that its requests fail. */
    protected static void postUnanswered(int type, Object data) throws Exception {
        String address = System.getProperty("sports.server");
        // Nothing answers on port 1, so requests fail.
        System.setProperty("sports.server", "http://127.0.0.1:1");
        try {
            post(type, data);
        } finally {
            // Restored even when post() throws.
            System.setProperty("sports.server", address);
        }
    }

    /**
     * Runs the main looper, with its delayed tasks, for 4 s of its time and until no request is
     * still on its way, so the server's answers have been handled.
     */
    protected static void settle() throws Exception {
        java.util.concurrent.ThreadPoolExecutor requests =
                (java.util.concurrent.ThreadPoolExecutor) ApiHttpClient.getHttpClient().getThreadPool();
        // At least 40 rounds of 100 ms, which is 4 s of looper time. Rounds continue while request
        // threads are active, up to 400 rounds (40 s). The sleep gives those threads real time to
        // run.
        for (int i = 0; i < 40 || (requests.getActiveCount() > 0 && i < 400); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(5);
        }
        // Runs what the last answer posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls the shop server directly, as another device of the user would. */
    protected static JsonObject api(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("sports.server") + "/APP/" + path).openConnection();
        // Sending a body makes this a POST.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Places an order of one indoor basketball (159.00) with the pay type to the user's first address; its order_sn. */
    protected static String serverOrder(String token, int payType) throws Exception {
        String address = api("User/reciveAddr", "{\"token\":\"" + token + "\"}").getAsJsonArray("content")
                .get(0).getAsJsonObject().get("id").getAsString();
        return api("Order/create", "{\"token\":\"" + token + "\",\"prodects\":[{\"id\":\"1004\",\"number\":1}],\"address_id\":\""
                + address + "\",\"pay_type\":" + payType + "}").getAsJsonObject("content").get("order_sn").getAsString();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        // Wall-clock time. After 10 s it fails with an AssertionError instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
