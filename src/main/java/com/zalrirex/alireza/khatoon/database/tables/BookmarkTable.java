/*
 * Keeps a set of hairdresser ids in the bookmark table of a SQLiteDatabase supplied by the caller.
 * save adds an id, delete removes it, and isBookmarkExist reports whether at least one row holds
 * it.
 */
package com.zalrirex.alireza.khatoon.database.tables;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

public class BookmarkTable {
    public static final String TABLE = "bookmark";

    private final SQLiteDatabase db;

    public BookmarkTable(SQLiteDatabase db) {
        this.db = db;
    }

    public boolean isBookmarkExist(String hairdresserId) {
        return DatabaseUtils.queryNumEntries(db, TABLE, "hairdresserId = ?", new String[]{hairdresserId}) > 0;
    }

    public void save(String hairdresserId) {
        ContentValues values = new ContentValues();
        values.put("hairdresserId", hairdresserId);
        // If the table's constraints reject this row as a duplicate, CONFLICT_IGNORE skips it
        // instead of throwing.
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void delete(String hairdresserId) {
        db.delete(TABLE, "hairdresserId = ?", new String[]{hairdresserId});
    }
}
