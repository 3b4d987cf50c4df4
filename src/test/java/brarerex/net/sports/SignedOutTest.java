/*
 * Signs a user in, opens several screens through events, then removes the user's token on the
 * server so the next request is refused. The test checks that the stored user is cleared and that
 * the personal center shows the sign label again.
 */
package brarerex.net.sports;

import android.widget.TextView;

import org.junit.Test;

import brarerex.net.sports.activity.MainActivity;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.greendao.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A 1004 answer clears the stored user; the screens that handle the -1 event it posts go on
 * without it.
 */
public class SignedOutTest extends ServerTestCase {

    @Test
    public void unknownTokenSignsOutEveryOpenScreen() throws Exception {
        User user = signIn("13800138000");
        MainActivity activity = launch();
        post(13, null);
        post(30, null);
        post(7, "足球");
        post(10, "1001");
        // Only the server forgets the token; the app still holds it until the event 17 request is
        // refused.
        server.state.tokens.remove(user.getToken());
        post(17, null);
        assertNull(SportsApplication.getInstance().getCurrentUser());
        post(13, null);
        assertEquals(activity.getString(R.string.sign),
                ((TextView) activity.findViewById(R.id.center_signOut)).getText().toString());
    }
}
