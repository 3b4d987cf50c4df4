/*
 * Wraps greenDAO's generated ClassifyDao from the app's shared DaoSession. It reads every stored
 * Classify row and inserts new ones.
 */
package brarerex.net.sports.db.dao;

import java.util.List;

import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.greendao.Classify;

/**
 * The stored category trees, oldest first.
 */
public class ClassifyDao {
    /**
     * Fetched when this object is created, so SportsApplication's DaoSession must already exist by
     * then.
     */
    private final brarerex.net.sports.db.greendao.ClassifyDao dao = SportsApplication.getDaoSession().getClassifyDao();

    public List<Classify> getAllData() {
        return dao.loadAll();
    }

    public void addData(Classify classify) {
        dao.insert(classify);
    }
}
