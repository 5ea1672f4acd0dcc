/*
 * Opens the named SQLite database with no cursor factory and builds the three DBConstants tables
 * only when the file is first created. onUpgrade is empty, so raising the version on an existing
 * file leaves its schema unchanged.
 */
package com.rennevan.goalon.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper{
    public DBHelper(Context context, String database, int version) {
        super(context, database, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DBConstants.CREATE_TAB_BET_FIVE_MINUTE_GOAL);
        db.execSQL(DBConstants.Create_Tab_Payment_Verify_Info);
        db.execSQL(DBConstants.CREATE_TAB_PROMOTION_INFO);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
