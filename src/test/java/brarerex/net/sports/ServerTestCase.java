package brarerex.net.sports;

import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the shop server replacement on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new ShopServer();
            System.setProperty("sports.server", server.start());
        }
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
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
