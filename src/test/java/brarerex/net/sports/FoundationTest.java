package brarerex.net.sports;

import com.pgyersdk.crash.PgyCrashManager;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.greendao.User;
import brarerex.net.sports.network.AsyncHttpResponseHandler;
import brarerex.net.sports.network.ApiHttpClient;
import brarerex.net.sports.network.HttpResultClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FoundationTest extends ServerTestCase {

    /** Collects the answer handed to an HttpResultClient callback. */
    static class Answer implements AsyncHttpResponseHandler {
        final AtomicReference<String> body = new AtomicReference<>();

        @Override
        public void onSuccess(byte[] data) {
            body.set(new String(data));
        }

        @Override
        public void onFailure() {
            body.set("failure");
        }
    }

    @Test
    public void applicationStartsDatabaseClientAndCrashReporting() {
        assertNotNull(SportsApplication.getInstance());
        assertNotNull(SportsApplication.getDaoSession());
        assertNotNull(ApiHttpClient.getHttpClient());
        assertTrue(PgyCrashManager.isRegistered());
    }

    @Test
    public void storedUserReadsBackAndOnlyTheLastIsKept() {
        SportsApplication app = SportsApplication.getInstance();
        assertNull(app.getCurrentUser());
        app.setUser(new User(null, "t1", "13800138000", 1L, true, "1", true, true));
        app.setUser(new User(null, "t2", "13900139000", 2L, false, "0", true, true));
        assertEquals("t2", app.getCurrentUser().getToken());
        assertEquals(1, SportsApplication.getDaoSession().getUserDao().loadAll().size());
        app.clearUser();
        assertNull(app.getCurrentUser());
    }

    @Test
    public void requestReachesServerAndAnswerComesBack() throws Exception {
        Answer answer = new Answer();
        new HttpResultClient().loginVerificationCode("13800138000", answer);
        idleUntil(() -> answer.body.get() != null);
        assertTrue(answer.body.get(), answer.body.get().contains("\"code\":200"));
        assertNotNull(server.state.smsCodes.get("13800138000"));
    }

    @Test
    public void unknownTokenClearsStoredUser() throws Exception {
        SportsApplication.getInstance().setUser(new User(null, "expired", "13800138000", 1L, true, "1", true, true));
        Answer answer = new Answer();
        new HttpResultClient().saveRegion(null, null, "3", new brarerex.net.sports.network.ResultCallBack(String.class) {
            @Override
            public void logicOk(Object obj) {
                answer.body.set("ok");
            }

            @Override
            public void logicFailure(String msg) {
                answer.body.set("refused");
            }

            @Override
            public void resultsFailure(String msg) {
                answer.body.set("failure");
            }
        });
        idleUntil(() -> answer.body.get() != null);
        assertEquals("refused", answer.body.get());
        assertNull(SportsApplication.getInstance().getCurrentUser());
    }
}
