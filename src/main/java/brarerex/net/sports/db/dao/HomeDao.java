/*
 * Wraps greenDAO's generated HomeDao from the shared DaoSession to load and insert stored home
 * pages.
 */
package brarerex.net.sports.db.dao;

import java.util.List;

import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.greendao.Home;

/**
 * The stored home pages, oldest first.
 */
public class HomeDao {
    private final brarerex.net.sports.db.greendao.HomeDao dao = SportsApplication.getDaoSession().getHomeDao();

    public List<Home> getAllData() {
        return dao.loadAll();
    }

    public void addData(Home home) {
        // Each call adds a new row and keeps the earlier ones.
        dao.insert(home);
    }
}
