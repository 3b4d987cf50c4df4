/*
 * Wraps greenDAO's UserDao from the shared DaoSession to load, insert and remove stored User rows.
 */
package brarerex.net.sports.db.helper;

import java.util.List;

import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.greendao.User;
import brarerex.net.sports.db.greendao.UserDao;

/**
 * The stored user rows.
 */
public class UserManager {
    private final UserDao dao = SportsApplication.getDaoSession().getUserDao();

    public List<User> getAllData() {
        return dao.loadAll();
    }

    public void addData(User user) {
        dao.insert(user);
    }

    public void deleteData(Long id) {
        // Removes only the row whose primary key equals id; if no row has that key, the table
        // stays as it was.
        dao.deleteByKey(id);
    }

    public void deleteAll() {
        dao.deleteAll();
    }
}
