/*
 * Keeps one SQLiteOpenHelper for kashiha.db and hands out table wrappers around its writable
 * database. Each static getter calls database(), which builds the helper lazily. The first
 * getWritableDatabase call creates the three tables through onCreate, and every wrapper then
 * shares that one connection.
 */
package com.zalrirex.alireza.khatoon.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalrirex.alireza.khatoon.App;
import com.zalrirex.alireza.khatoon.database.tables.BookmarkTable;
import com.zalrirex.alireza.khatoon.database.tables.CityTable;
import com.zalrirex.alireza.khatoon.database.tables.SettingTable;

/**
 * The app's own store beside Room: the cities from the server, the settings (current city)
 * and the bookmarked hairdressers.
 */
public class KashihaDatabase extends SQLiteOpenHelper {

    private static final String DB_NAME = "kashiha.db";
    private static final int DB_VERSION = 1;

    private static KashihaDatabase instance;

    private final Context context;

    private KashihaDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    /**
     * The method is synchronized on the class, so two threads asking at once cannot both build a
     * helper.
     */
    private static synchronized SQLiteDatabase database() {
        Context context = App.Companion.getAppContext();
        // A new helper is built when none exists yet, or when App returns a different context
        // object than the one this helper was made with; otherwise the same helper is reused.
        if (instance == null || instance.context != context) {
            instance = new KashihaDatabase(context);
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // City rows are keyed on sid, settings on key and bookmarks on hairdresserId, so inserting
        // a key that already exists conflicts.
        db.execSQL("CREATE TABLE " + CityTable.TABLE + " (sid INTEGER PRIMARY KEY, parentId INTEGER NOT NULL, name TEXT NOT NULL)");
        db.execSQL("CREATE TABLE " + SettingTable.TABLE + " (key TEXT PRIMARY KEY, value TEXT NOT NULL)");
        db.execSQL("CREATE TABLE " + BookmarkTable.TABLE + " (hairdresserId TEXT PRIMARY KEY)");
    }

    /**
     * With DB_VERSION at 1 this is never reached; raising the version runs it once with the old
     * and new numbers on the next open.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Each call wraps a new CityTable around the shared database; the settings and bookmark
     * getters below do the same.
     */
    public static CityTable getCityTable() {
        return new CityTable(database());
    }

    public static SettingTable getSettingTable() {
        return new SettingTable(database());
    }

    public static BookmarkTable getBookmarkTable() {
        return new BookmarkTable(database());
    }
}
