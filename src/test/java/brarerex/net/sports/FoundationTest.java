/*
 * Checks that the application keeps a single stored user: setting a second replaces the first in
 * the database, and clearing leaves none.
 */
package brarerex.net.sports;

import org.junit.Test;

import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.greendao.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class FoundationTest extends ServerTestCase {

    @Test
    public void storedUserReadsBackAndOnlyTheLastIsKept() {
        SportsApplication app = SportsApplication.getInstance();
        assertNull(app.getCurrentUser());
        app.setUser(new User(null, "t1", "13800138000", 1L, true, "1", true, true));
        app.setUser(new User(null, "t2", "13900139000", 2L, false, "0", true, true));
        assertEquals("t2", app.getCurrentUser().getToken());
        // The DAO holds exactly one row after two setUser calls, so the first stored user is
        // replaced rather than kept alongside.
        assertEquals(1, SportsApplication.getDaoSession().getUserDao().loadAll().size());
        app.clearUser();
        assertNull(app.getCurrentUser());
    }
}
