/*
 * Stores places as rows of sid, parentId and name in the city table, and reads them back as
 * CityEntity objects. A caller can fill or empty the table, look up one place by sid, or list the
 * children of a parent sorted by name. Both readers go through read, which maps the current cursor
 * row by column name.
 */
package com.zalrirex.alireza.khatoon.database.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.zalrirex.alireza.khatoon.database.entities.CityEntity;

import java.util.ArrayList;
import java.util.List;

public class CityTable {
    public static final String TABLE = "city";

    private final SQLiteDatabase db;

    public CityTable(SQLiteDatabase db) {
        this.db = db;
    }

    public void save(int sid, int parentId, String name) {
        ContentValues values = new ContentValues();
        values.put("sid", sid);
        values.put("parentId", parentId);
        values.put("name", name);
        // On a constraint clash, CONFLICT_REPLACE deletes the old row and inserts this one instead
        // of failing.
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public long size() {
        return DatabaseUtils.queryNumEntries(db, TABLE);
    }

    public void deleteAll() {
        db.delete(TABLE, null, null);
    }

    public CityEntity getCityBySid(int sid) {
        try (Cursor cursor = db.query(TABLE, null, "sid = ?", new String[]{String.valueOf(sid)}, null, null, null)) {
            // Returns null when no row has this sid; if several rows match, only the first is
            // read.
            return cursor.moveToFirst() ? read(cursor) : null;
        }
    }

    public List<CityEntity> getCitiesByParent(int parentId) {
        List<CityEntity> cities = new ArrayList<>();
        // The last query argument orders the children by name; no match yields an empty list,
        // never null.
        try (Cursor cursor = db.query(TABLE, null, "parentId = ?", new String[]{String.valueOf(parentId)}, null, null, "name")) {
            while (cursor.moveToNext()) {
                cities.add(read(cursor));
            }
        }
        return cities;
    }

    private static CityEntity read(Cursor cursor) {
        return new CityEntity(cursor.getInt(cursor.getColumnIndexOrThrow("sid")),
                cursor.getInt(cursor.getColumnIndexOrThrow("parentId")),
                cursor.getString(cursor.getColumnIndexOrThrow("name")));
    }
}
