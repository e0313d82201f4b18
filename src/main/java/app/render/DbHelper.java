/*
 * Opens the named SQLite database at schema version 1; creating it only logs the file path and
 * makes no tables, and an upgrade does nothing.
 */
package app.render;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DbHelper extends SQLiteOpenHelper {
    private final String dbTag = "DBManager";

    DbHelper(Context context, String dataBaseName) {
        super(context, dataBaseName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log2.debug(dbTag, "On create Called:" + db.getPath());
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
