package brarerex.net.sports.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import brarerex.net.sports.db.greendao.DaoMaster;

/**
 * Opens the database; a new schema version drops the cached tables and makes them anew.
 */
public class SportsOpenHelper extends DaoMaster.OpenHelper {

    public SportsOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every table is dropped, the user rows too, so all stored data is lost.
        DaoMaster.dropAllTables(db, true);
        // onCreate makes the tables of the new schema.
        onCreate(db);
    }
}
