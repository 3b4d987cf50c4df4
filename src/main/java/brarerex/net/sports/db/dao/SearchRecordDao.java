/*
 * Wraps greenDAO's SearchRecordDao to store, list and clear the search history kept in the
 * database.
 */
package brarerex.net.sports.db.dao;

import java.util.List;

import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.greendao.SearchRecord;

/**
 * The search history.
 */
public class SearchRecordDao {
    private final brarerex.net.sports.db.greendao.SearchRecordDao dao = SportsApplication.getDaoSession().getSearchRecordDao();

    public List<SearchRecord> getAllData() {
        return dao.loadAll();
    }

    /**
     * The history, newest first.
     */
    public List<SearchRecord> getRecords() {
        // Sorts by CreateTime in descending order, so the latest record comes first. getAllData
        // keeps greenDAO's default load order.
        return dao.queryBuilder().orderDesc(brarerex.net.sports.db.greendao.SearchRecordDao.Properties.CreateTime).list();
    }

    public void addData(SearchRecord record) {
        dao.insert(record);
    }

    public void deleteAll() {
        // Removes every record at once; there is no call to delete a single entry.
        dao.deleteAll();
    }
}
