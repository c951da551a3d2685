package com.dalberex.esh.utility;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalberex.esh.pojo.User;

/**
 * The app's local database. The login stores the user in the user table; the screens read it here.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "esh.db";
    private static final int DATABASE_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user (group_name TEXT, email TEXT, org_id TEXT, cyear TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS user");
        onCreate(db);
    }

    // The stored user, or a User with no values when nobody has logged in.
    public User getUserDetails() {
        User user = new User();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT group_name, email, org_id, cyear FROM user LIMIT 1", null);
        if (cursor.moveToFirst())
            user = new User(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
        cursor.close();
        return user;
    }
}
