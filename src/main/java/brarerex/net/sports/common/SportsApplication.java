/*
 * Application subclass that builds the app-wide singletons once in onCreate: it stores itself as
 * the instance, installs the HTTP client, opens the database and its DAO session, and registers
 * crash reporting. Other code reaches the session and the instance through static getters. The
 * toast helpers use the stored instance as their Context, so they only work after onCreate has
 * run. The user helpers go through UserManager, and setUser keeps at most one user row.
 */
package brarerex.net.sports.common;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.pgyersdk.crash.PgyCrashManager;

import java.util.List;

import brarerex.net.sports.db.helper.SportsOpenHelper;
import brarerex.net.sports.db.helper.UserManager;
import brarerex.net.sports.db.greendao.DaoMaster;
import brarerex.net.sports.db.greendao.DaoSession;
import brarerex.net.sports.db.greendao.User;
import brarerex.net.sports.network.ApiHttpClient;

public class SportsApplication extends Application {

    public final class BuildConfig {
        public final static boolean LOG_DEBUG = true;
    }


    private static SportsApplication ourInstance = null;
    /**
     * Null until setUpDatabase runs inside onCreate. setDaoSession can replace it later, so
     * callers should fetch it through getDaoSession each time rather than caching it.
     */
    private static DaoSession daoSession = null;

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static SportsApplication getInstance() {
        return ourInstance;
    }

    public static void setDaoSession(DaoSession daoSession) {
        SportsApplication.daoSession = daoSession;
    }

    private void setUpDatabase() {
        // The database file name is fixed here. Using another name would open a separate, empty
        // database. getWritableDatabase creates or opens the file before DaoMaster wraps it.
        SportsOpenHelper helper = new SportsOpenHelper(this, "sports_db_1.0", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }


    public static void showLongToast(String message) {
        // A null message is ignored without any notice. Toast needs a Context, so ourInstance must
        // already be set by onCreate.
        if (message != null) {
            Toast.makeText(ourInstance, message, Toast.LENGTH_LONG).show();
        }
    }

    public static void showToast(String message) {
        if (message != null) {
            Toast.makeText(ourInstance, message, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 清空用户信息
     */
    public void clearUser() {
        UserManager userManager = new UserManager();
        userManager.deleteAll();
    }


    /**
     * 获取用户信息
     *
     * @return user或null
     */
    public User getCurrentUser() {
        User user = null;
        UserManager userManager = new UserManager();
        List<User> list = userManager.getAllData();
        // Takes the last row. Because setUser deletes everything before adding, that is normally
        // the only row. On an empty table the method returns null.
        if (list.size() != 0) {
            user = list.get(list.size() - 1);
        }
        return user;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so that anything started by the steps below can already get a non-null
        // value from getInstance.
        ourInstance = this;
        ApiHttpClient.setHttpClient(new AsyncHttpClient());//网络请求客户端
        setUpDatabase();//建立数据库引擎
        PgyCrashManager.register(this);//蒲公英
    }

    /**
     * 保存用户信息
     *
     * @param user 用户信息
     */
    public void setUser(User user) {

        UserManager userManager = new UserManager();
        // Deleting all rows before adding keeps the table at one user, which is the row
        // getCurrentUser returns.
        userManager.deleteAll();//每次只存一个用户信息
        userManager.addData(user);
    }
}
