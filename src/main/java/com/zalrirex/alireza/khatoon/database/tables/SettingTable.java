/*
 * Keeps key/value settings in the setting table. The only key used here is currentCity, stored as
 * the decimal text of a city sid. get reads one value by key and returns null when the key is
 * absent; the public methods build on it.
 */
package com.zalrirex.alireza.khatoon.database.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SettingTable {
    public static final String TABLE = "setting";

    private static final String CURRENT_CITY = "currentCity";
    /** No city chosen yet: the lists show every city. */
    private static final int ALL_CITIES = -1;

    private final SQLiteDatabase db;

    public SettingTable(SQLiteDatabase db) {
        this.db = db;
    }

    public boolean isCurrentCitySet() {
        return get(CURRENT_CITY) != null;
    }

    public int getCurrentCity() {
        String value = get(CURRENT_CITY);
        // A missing row yields ALL_CITIES; a stored value that is not a decimal integer makes
        // parseInt throw NumberFormatException.
        return value == null ? ALL_CITIES : Integer.parseInt(value);
    }

    public void setCurrentCity(int sid) {
        ContentValues values = new ContentValues();
        values.put("key", CURRENT_CITY);
        values.put("value", String.valueOf(sid));
        // Replacing on conflict lets a second call overwrite the earlier city when the key column
        // rejects duplicates.
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private String get(String key) {
        try (Cursor cursor = db.query(TABLE, new String[]{"value"}, "key = ?", new String[]{key}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
