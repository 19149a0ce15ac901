/*
 * Maps rows of the SQLite table Hairdresser to Hairdresser objects and back for the HairdresserDao
 * interface, using the Room runtime library. The constructor prepares three reusable write
 * statements on the shared RoomDatabase: insert-or-replace, update by id, and delete all. The
 * write methods run these statements inside transactions. Read methods either query once on the
 * calling thread and return a value, or return an RxJava Flowable that reruns the same bound query
 * whenever Room reports a change to the tables it names. Every read path builds the same
 * 26-argument Hairdresser constructor call from cursor columns, and the insert and update paths
 * bind the same 26 columns in the same order, so a column change has to be made in all of them
 * together.
 */
package com.zalrirex.alireza.khatoon.db.dao;

import io.reactivex.Flowable;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.zalrirex.alireza.khatoon.model.db.Hairdresser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter fields are declared with raw types, so calls such as insert(List) and
 * handle(Hairdresser) are unchecked; this annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public class HairdresserDao_Impl implements HairdresserDao {
    /**
     * Shared database handle. It supplies transactions to the write methods, runs every cursor
     * query, and is passed to RxRoom so the Flowables can listen for table invalidation.
     */
    private final RoomDatabase __db;

    /**
     * Holds the compiled INSERT OR REPLACE statement and the bind logic for one Hairdresser. It is
     * built once and reused for every element of every batch that insert(List) is given.
     */
    private final EntityInsertionAdapter __insertionAdapterOfHairdresser;

    /**
     * Holds the compiled UPDATE statement keyed by id. handle() binds one object, executes the
     * statement and reports how many rows changed.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfHairdresser;

    /**
     * Holds the compiled table-wide DELETE. It must be acquired before use and released afterwards
     * so that later callers can reuse the same compiled statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfNukeTable;

    /**
     * Only builds the statement holders; no SQL runs here. Each holder compiles its query from
     * createQuery() when it is first acquired, so the database does not need to be open yet when
     * this object is constructed.
     */
    public HairdresserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Anonymous adapter. Its createQuery and bind must agree on column order, because
        // placeholders are filled by position, not by name.
        this.__insertionAdapterOfHairdresser = new EntityInsertionAdapter<Hairdresser>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means that when a new row conflicts with an existing one on a unique
                // or primary-key constraint, SQLite deletes the old row and inserts this one, so
                // re-inserting a fetched list overwrites the stored rows instead of failing. There
                // are 26 columns and 26 placeholders, numbered 1 to 26 in the order written here.
                return "INSERT OR REPLACE INTO `Hairdresser`(`id`,`name`,`thumbnail`,`inhome`,`rate`,`discount`,`sale`,`address`,`area`,`tel`,`mobile`,`email`,`website`,`telegram`,`instagram`,`facebook`,`lat`,`lng`,`isBookmark`,`city`,`resume`,`introduction`,`state`,`zone`,`degree`,`reshte`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Hairdresser value) {
                // A plain Android statement's bindString rejects a null value, so every nullable
                // String field is checked first and written as SQL NULL instead.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getThumbnail() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getThumbnail());
                }
                // Columns such as inhome, rate, discount and sale are read and written as text
                // here. A value like "4.5" is stored as the string, and no numeric check is
                // applied on the way in.
                if (value.getInhome() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getInhome());
                }
                if (value.getRate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRate());
                }
                if (value.getDiscount() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDiscount());
                }
                if (value.getSale() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSale());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAddress());
                }
                if (value.getArea() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getArea());
                }
                if (value.getTel() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTel());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getMobile());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getEmail());
                }
                if (value.getWebsite() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getWebsite());
                }
                if (value.getTelegram() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getTelegram());
                }
                if (value.getInstagram() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getInstagram());
                }
                if (value.getFacebook() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getFacebook());
                }
                // The lat and lng coordinates are also bound as strings, not as doubles, so
                // whatever text the object holds is stored unchanged.
                if (value.getLat() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getLat());
                }
                if (value.getLng() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getLng());
                }
                // SQLite has no boolean column type, so the flag is stored as an integer: true
                // becomes 1 and false becomes 0. getHairdresserBookmarked relies on this same 1/0
                // encoding when it filters.
                final int _tmp;
                _tmp = value.isBookmark() ? 1 : 0;
                stmt.bindLong(19, _tmp);
                // getCity() is bound straight through bindLong with no null check, because the
                // field is read back with getInt; an int such as 12 is widened to the long 12.
                stmt.bindLong(20, value.getCity());
                // The remaining text fields at positions 21 to 26 follow the same null-or-string
                // rule as positions 1 to 18.
                if (value.getResume() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getResume());
                }
                if (value.getIntroduction() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getIntroduction());
                }
                if (value.getState() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getState());
                }
                if (value.getZone() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getZone());
                }
                if (value.getDegree() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getDegree());
                }
                // Position 26 is the last column of the INSERT list; the statement has no position
                // 27, unlike the update statement below.
                if (value.getReshte() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getReshte());
                }
            }
        };
        // Anonymous update adapter. Its bind repeats the insert binding for positions 1 to 26 and
        // then adds the key used by the WHERE clause.
        this.__updateAdapterOfHairdresser = new EntityDeletionOrUpdateAdapter<Hairdresser>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation stop this statement and undo its own
                // change while leaving the rest of the open transaction in place. id appears both
                // in SET and in WHERE, which gives 27 placeholders: 26 new values followed by the
                // id that selects the row.
                return "UPDATE OR ABORT `Hairdresser` SET `id` = ?,`name` = ?,`thumbnail` = ?,`inhome` = ?,`rate` = ?,`discount` = ?,`sale` = ?,`address` = ?,`area` = ?,`tel` = ?,`mobile` = ?,`email` = ?,`website` = ?,`telegram` = ?,`instagram` = ?,`facebook` = ?,`lat` = ?,`lng` = ?,`isBookmark` = ?,`city` = ?,`resume` = ?,`introduction` = ?,`state` = ?,`zone` = ?,`degree` = ?,`reshte` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Hairdresser value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getThumbnail() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getThumbnail());
                }
                if (value.getInhome() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getInhome());
                }
                if (value.getRate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRate());
                }
                if (value.getDiscount() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDiscount());
                }
                if (value.getSale() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSale());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAddress());
                }
                if (value.getArea() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getArea());
                }
                if (value.getTel() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTel());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getMobile());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getEmail());
                }
                if (value.getWebsite() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getWebsite());
                }
                if (value.getTelegram() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getTelegram());
                }
                if (value.getInstagram() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getInstagram());
                }
                if (value.getFacebook() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getFacebook());
                }
                if (value.getLat() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getLat());
                }
                if (value.getLng() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getLng());
                }
                // The same 1/0 encoding as on insert, so an updated row still matches the bookmark
                // filter used by the read methods.
                final int _tmp;
                _tmp = value.isBookmark() ? 1 : 0;
                stmt.bindLong(19, _tmp);
                // The city value is overwritten on every update, as is every other column; this is
                // a whole-row update, not a partial one.
                stmt.bindLong(20, value.getCity());
                if (value.getResume() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getResume());
                }
                if (value.getIntroduction() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getIntroduction());
                }
                if (value.getState() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getState());
                }
                if (value.getZone() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getZone());
                }
                if (value.getDegree() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getDegree());
                }
                if (value.getReshte() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getReshte());
                }
                // WHERE key. If getId() is null, the condition becomes id = NULL. That comparison
                // is never true in SQL, so no row is updated and handle() reports 0.
                if (value.getId() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getId());
                }
            }
        };
        // Statement holder for nukeTable(). It takes no parameters, so the same compiled statement
        // can be reused with nothing to bind.
        this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, this removes every row of Hairdresser. It names only
                // Hairdresser, so rows in HairdresserService are not touched by this statement.
                final String _query = "DELETE FROM Hairdresser";
                return _query;
            }
        };
    }

    /**
     * Inserts the whole list as one unit of work, so either every element is written or, if any
     * element throws, none of them are. An empty list opens and commits a transaction that changes
     * nothing.
     */
    @Override
    public void insert(final List<Hairdresser> hairdresser) {
        // The transaction opens before the first row is bound. Without it, each element would
        // commit on its own, and Flowables would be notified once per row instead of once for the
        // batch.
        __db.beginTransaction();
        try {
            // The adapter loops over the list, binding and executing its shared statement once per
            // element, in list order. A later element with the same id replaces an earlier one.
            __insertionAdapterOfHairdresser.insert(hairdresser);
            // This marks the transaction for commit. It is reached only if every insert returned
            // normally; an exception skips it, and endTransaction then rolls the batch back.
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction runs even on failure, so the database lock is always freed. Room's
            // change notification for Hairdresser follows the commit, which is what makes the
            // Flowable queries rerun.
            __db.endTransaction();
        }
    }

    /**
     * Updates one row chosen by its id inside its own transaction. The count of changed rows from
     * handle() is discarded, so a missing id does not raise an error here.
     */
    @Override
    public void update(final Hairdresser hairdresser) {
        __db.beginTransaction();
        try {
            // handle() acquires the shared update statement, binds all 27 parameters through
            // bind(), executes it and releases the statement again.
            __updateAdapterOfHairdresser.handle(hairdresser);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes every Hairdresser row in one transaction and then returns the shared statement to
     * its holder.
     */
    @Override
    public void nukeTable() {
        // The statement is acquired before the transaction begins. It is released in the finally
        // block after endTransaction, so it is handed back whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        __db.beginTransaction();
        try {
            // The returned count of deleted rows is ignored. An already empty table simply deletes
            // zero rows and commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // release() lets the next nukeTable() call reuse this compiled statement instead of
            // compiling the DELETE again.
            __preparedStmtOfNukeTable.release(_stmt);
        }
    }

    /**
     * Returns a stream that holds the Hairdresser with the given id and emits it again after each
     * change to the Hairdresser table. When no row matches, the callable returns null, and a null
     * is not passed to subscribers as an item.
     */
    @Override
    public Flowable<Hairdresser> getHairdresser(String id) {
        // The query selects all columns, so the cursor reads below look columns up by name rather
        // than trusting their position.
        final String _sql = "SELECT * FROM Hairdresser WHERE id = ?";
        // acquire() takes a pooled query object sized for one argument. The object stays bound for
        // the life of this Flowable, because each rerun executes it again with the same id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as SQL NULL. id = NULL matches nothing, so this stream then only ever
        // sees the no-row case.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The table-name array decides which writes trigger a rerun. Only changes to Hairdresser
        // wake this query, and each wake calls call() again against the same bound statement.
        return RxRoom.createFlowable(__db, new String[]{"Hairdresser"}, new Callable<Hairdresser>() {
            @Override
            public Hairdresser call() {
                // A new cursor is opened on every emission and is closed in the finally block
                // below. The statement itself is not released here, because later emissions still
                // need it.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Indexes are resolved once per cursor. getColumnIndexOrThrow throws if a
                    // column is absent, so renaming a table column without changing these names
                    // fails at read time rather than returning wrong data.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
                    final int _cursorIndexOfInhome = _cursor.getColumnIndexOrThrow("inhome");
                    final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
                    final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
                    final int _cursorIndexOfSale = _cursor.getColumnIndexOrThrow("sale");
                    final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    final int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
                    final int _cursorIndexOfTel = _cursor.getColumnIndexOrThrow("tel");
                    final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
                    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
                    final int _cursorIndexOfWebsite = _cursor.getColumnIndexOrThrow("website");
                    final int _cursorIndexOfTelegram = _cursor.getColumnIndexOrThrow("telegram");
                    final int _cursorIndexOfInstagram = _cursor.getColumnIndexOrThrow("instagram");
                    final int _cursorIndexOfFacebook = _cursor.getColumnIndexOrThrow("facebook");
                    final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
                    final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
                    final int _cursorIndexOfIsBookmark = _cursor.getColumnIndexOrThrow("isBookmark");
                    final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
                    final int _cursorIndexOfResume = _cursor.getColumnIndexOrThrow("resume");
                    final int _cursorIndexOfIntroduction = _cursor.getColumnIndexOrThrow("introduction");
                    final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
                    final int _cursorIndexOfZone = _cursor.getColumnIndexOrThrow("zone");
                    final int _cursorIndexOfDegree = _cursor.getColumnIndexOrThrow("degree");
                    final int _cursorIndexOfReshte = _cursor.getColumnIndexOrThrow("reshte");
                    // _result is declared final and then assigned in exactly one of the two
                    // branches below.
                    final Hairdresser _result;
                    // Only the first row is read. If no row matches, moveToFirst() is false and
                    // the result is null; any further matching rows are ignored.
                    if(_cursor.moveToFirst()) {
                        final String _tmpId;
                        // For a column holding SQL NULL, Cursor.getString returns null, so every
                        // string field can come back null exactly as it was bound on insert.
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpThumbnail;
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        final String _tmpInhome;
                        _tmpInhome = _cursor.getString(_cursorIndexOfInhome);
                        final String _tmpRate;
                        _tmpRate = _cursor.getString(_cursorIndexOfRate);
                        final String _tmpDiscount;
                        _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                        final String _tmpSale;
                        _tmpSale = _cursor.getString(_cursorIndexOfSale);
                        final String _tmpAddress;
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        final String _tmpArea;
                        _tmpArea = _cursor.getString(_cursorIndexOfArea);
                        final String _tmpTel;
                        _tmpTel = _cursor.getString(_cursorIndexOfTel);
                        final String _tmpMobile;
                        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        final String _tmpWebsite;
                        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                        final String _tmpTelegram;
                        _tmpTelegram = _cursor.getString(_cursorIndexOfTelegram);
                        final String _tmpInstagram;
                        _tmpInstagram = _cursor.getString(_cursorIndexOfInstagram);
                        final String _tmpFacebook;
                        _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
                        final String _tmpLat;
                        _tmpLat = _cursor.getString(_cursorIndexOfLat);
                        final String _tmpLng;
                        _tmpLng = _cursor.getString(_cursorIndexOfLng);
                        final boolean _tmpIsBookmark;
                        final int _tmp;
                        // The stored integer is turned back into a boolean by testing for
                        // non-zero: 1 gives true, 0 gives false, and any other non-zero value such
                        // as 2 would also give true.
                        _tmp = _cursor.getInt(_cursorIndexOfIsBookmark);
                        _tmpIsBookmark = _tmp != 0;
                        final int _tmpCity;
                        // city comes back through getInt. A NULL in that column would read as 0,
                        // because SQLite's cursor converts NULL to zero for numeric getters.
                        _tmpCity = _cursor.getInt(_cursorIndexOfCity);
                        final String _tmpResume;
                        _tmpResume = _cursor.getString(_cursorIndexOfResume);
                        final String _tmpIntroduction;
                        _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
                        final String _tmpState;
                        _tmpState = _cursor.getString(_cursorIndexOfState);
                        final String _tmpZone;
                        _tmpZone = _cursor.getString(_cursorIndexOfZone);
                        final String _tmpDegree;
                        _tmpDegree = _cursor.getString(_cursorIndexOfDegree);
                        final String _tmpReshte;
                        _tmpReshte = _cursor.getString(_cursorIndexOfReshte);
                        // Arguments are positional and must follow the constructor's parameter
                        // order. The isBookmark boolean sits between lng and city, matching the
                        // order of the bind calls above.
                        _result = new Hairdresser(_tmpId,_tmpName,_tmpThumbnail,_tmpInhome,_tmpRate,_tmpDiscount,_tmpSale,_tmpAddress,_tmpArea,_tmpTel,_tmpMobile,_tmpEmail,_tmpWebsite,_tmpTelegram,_tmpInstagram,_tmpFacebook,_tmpLat,_tmpLng,_tmpIsBookmark,_tmpCity,_tmpResume,_tmpIntroduction,_tmpState,_tmpZone,_tmpDegree,_tmpReshte);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor window even when a column lookup or a
                    // read throws partway through.
                    _cursor.close();
                }
            }

            // Because the Flowable may rerun the query any number of times, there is no single
            // point at which the statement is known to be finished. It is released back to the
            // pool when this callable is reclaimed.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same single-row stream as getHairdresser(id), but the row must also match the given city. If
     * the id exists under another city, the stream sees no row.
     */
    @Override
    public Flowable<Hairdresser> getHairdresser(String id, int city) {
        // Both conditions must hold. For id "7" and city 3, a row with id 7 and city 5 is
        // excluded.
        final String _sql = "SELECT * FROM Hairdresser WHERE id = ? AND city = ?";
        // Two argument slots are reserved here, and the two bind calls below fill slot 1 with the
        // id and slot 2 with the city.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The city is bound as a long with no null path, because the parameter is a primitive int.
        _argIndex = 2;
        _statement.bindLong(_argIndex, city);
        // Invalidation still only watches Hairdresser, so a change to the city of any row triggers
        // a requery that may start or stop matching.
        return RxRoom.createFlowable(__db, new String[]{"Hairdresser"}, new Callable<Hairdresser>() {
            @Override
            public Hairdresser call() {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
                    final int _cursorIndexOfInhome = _cursor.getColumnIndexOrThrow("inhome");
                    final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
                    final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
                    final int _cursorIndexOfSale = _cursor.getColumnIndexOrThrow("sale");
                    final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    final int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
                    final int _cursorIndexOfTel = _cursor.getColumnIndexOrThrow("tel");
                    final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
                    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
                    final int _cursorIndexOfWebsite = _cursor.getColumnIndexOrThrow("website");
                    final int _cursorIndexOfTelegram = _cursor.getColumnIndexOrThrow("telegram");
                    final int _cursorIndexOfInstagram = _cursor.getColumnIndexOrThrow("instagram");
                    final int _cursorIndexOfFacebook = _cursor.getColumnIndexOrThrow("facebook");
                    final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
                    final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
                    final int _cursorIndexOfIsBookmark = _cursor.getColumnIndexOrThrow("isBookmark");
                    final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
                    final int _cursorIndexOfResume = _cursor.getColumnIndexOrThrow("resume");
                    final int _cursorIndexOfIntroduction = _cursor.getColumnIndexOrThrow("introduction");
                    final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
                    final int _cursorIndexOfZone = _cursor.getColumnIndexOrThrow("zone");
                    final int _cursorIndexOfDegree = _cursor.getColumnIndexOrThrow("degree");
                    final int _cursorIndexOfReshte = _cursor.getColumnIndexOrThrow("reshte");
                    final Hairdresser _result;
                    // As in the id-only lookup, only the first matching row becomes the result; no
                    // row gives null.
                    if(_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpThumbnail;
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        final String _tmpInhome;
                        _tmpInhome = _cursor.getString(_cursorIndexOfInhome);
                        final String _tmpRate;
                        _tmpRate = _cursor.getString(_cursorIndexOfRate);
                        final String _tmpDiscount;
                        _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                        final String _tmpSale;
                        _tmpSale = _cursor.getString(_cursorIndexOfSale);
                        final String _tmpAddress;
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        final String _tmpArea;
                        _tmpArea = _cursor.getString(_cursorIndexOfArea);
                        final String _tmpTel;
                        _tmpTel = _cursor.getString(_cursorIndexOfTel);
                        final String _tmpMobile;
                        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        final String _tmpWebsite;
                        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                        final String _tmpTelegram;
                        _tmpTelegram = _cursor.getString(_cursorIndexOfTelegram);
                        final String _tmpInstagram;
                        _tmpInstagram = _cursor.getString(_cursorIndexOfInstagram);
                        final String _tmpFacebook;
                        _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
                        final String _tmpLat;
                        _tmpLat = _cursor.getString(_cursorIndexOfLat);
                        final String _tmpLng;
                        _tmpLng = _cursor.getString(_cursorIndexOfLng);
                        final boolean _tmpIsBookmark;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsBookmark);
                        // The bookmark flag goes through the same non-zero test as in every other
                        // read path.
                        _tmpIsBookmark = _tmp != 0;
                        final int _tmpCity;
                        _tmpCity = _cursor.getInt(_cursorIndexOfCity);
                        final String _tmpResume;
                        _tmpResume = _cursor.getString(_cursorIndexOfResume);
                        final String _tmpIntroduction;
                        _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
                        final String _tmpState;
                        _tmpState = _cursor.getString(_cursorIndexOfState);
                        final String _tmpZone;
                        _tmpZone = _cursor.getString(_cursorIndexOfZone);
                        final String _tmpDegree;
                        _tmpDegree = _cursor.getString(_cursorIndexOfDegree);
                        final String _tmpReshte;
                        _tmpReshte = _cursor.getString(_cursorIndexOfReshte);
                        // The object is built from this row's stored city, which always equals the
                        // bound city argument because of the WHERE clause.
                        _result = new Hairdresser(_tmpId,_tmpName,_tmpThumbnail,_tmpInhome,_tmpRate,_tmpDiscount,_tmpSale,_tmpAddress,_tmpArea,_tmpTel,_tmpMobile,_tmpEmail,_tmpWebsite,_tmpTelegram,_tmpInstagram,_tmpFacebook,_tmpLat,_tmpLng,_tmpIsBookmark,_tmpCity,_tmpResume,_tmpIntroduction,_tmpState,_tmpZone,_tmpDegree,_tmpReshte);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every emission; the two-argument statement stays
                    // bound for the next one.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The two-slot statement goes back to the pool only when this callable is
                // reclaimed, as in the other Flowable queries.
                _statement.release();
            }
        });
    }

    /**
     * One-shot, blocking lookup. It runs the query immediately on the calling thread and returns
     * the object, or null if no row has that id, with no change tracking.
     */
    @Override
    public Hairdresser getHairdresserById(String id) {
        final String _sql = "SELECT * FROM Hairdresser WHERE id = ?";
        // Unlike the Flowable variant, this pooled statement is used exactly once, so it can be
        // released as soon as the cursor is read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The query runs right here, in the caller's thread, before the method returns.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
            final int _cursorIndexOfInhome = _cursor.getColumnIndexOrThrow("inhome");
            final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
            final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
            final int _cursorIndexOfSale = _cursor.getColumnIndexOrThrow("sale");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            final int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
            final int _cursorIndexOfTel = _cursor.getColumnIndexOrThrow("tel");
            final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
            final int _cursorIndexOfWebsite = _cursor.getColumnIndexOrThrow("website");
            final int _cursorIndexOfTelegram = _cursor.getColumnIndexOrThrow("telegram");
            final int _cursorIndexOfInstagram = _cursor.getColumnIndexOrThrow("instagram");
            final int _cursorIndexOfFacebook = _cursor.getColumnIndexOrThrow("facebook");
            final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
            final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
            final int _cursorIndexOfIsBookmark = _cursor.getColumnIndexOrThrow("isBookmark");
            final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
            final int _cursorIndexOfResume = _cursor.getColumnIndexOrThrow("resume");
            final int _cursorIndexOfIntroduction = _cursor.getColumnIndexOrThrow("introduction");
            final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
            final int _cursorIndexOfZone = _cursor.getColumnIndexOrThrow("zone");
            final int _cursorIndexOfDegree = _cursor.getColumnIndexOrThrow("degree");
            final int _cursorIndexOfReshte = _cursor.getColumnIndexOrThrow("reshte");
            final Hairdresser _result;
            // With no match, the method returns null directly; callers must check for it.
            if(_cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpThumbnail;
                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                final String _tmpInhome;
                _tmpInhome = _cursor.getString(_cursorIndexOfInhome);
                final String _tmpRate;
                _tmpRate = _cursor.getString(_cursorIndexOfRate);
                final String _tmpDiscount;
                _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                final String _tmpSale;
                _tmpSale = _cursor.getString(_cursorIndexOfSale);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                final String _tmpArea;
                _tmpArea = _cursor.getString(_cursorIndexOfArea);
                final String _tmpTel;
                _tmpTel = _cursor.getString(_cursorIndexOfTel);
                final String _tmpMobile;
                _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                final String _tmpWebsite;
                _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                final String _tmpTelegram;
                _tmpTelegram = _cursor.getString(_cursorIndexOfTelegram);
                final String _tmpInstagram;
                _tmpInstagram = _cursor.getString(_cursorIndexOfInstagram);
                final String _tmpFacebook;
                _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
                final String _tmpLat;
                _tmpLat = _cursor.getString(_cursorIndexOfLat);
                final String _tmpLng;
                _tmpLng = _cursor.getString(_cursorIndexOfLng);
                final boolean _tmpIsBookmark;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsBookmark);
                // Reads the integer flag back as a boolean; non-zero means bookmarked.
                _tmpIsBookmark = _tmp != 0;
                final int _tmpCity;
                _tmpCity = _cursor.getInt(_cursorIndexOfCity);
                final String _tmpResume;
                _tmpResume = _cursor.getString(_cursorIndexOfResume);
                final String _tmpIntroduction;
                _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                final String _tmpZone;
                _tmpZone = _cursor.getString(_cursorIndexOfZone);
                final String _tmpDegree;
                _tmpDegree = _cursor.getString(_cursorIndexOfDegree);
                final String _tmpReshte;
                _tmpReshte = _cursor.getString(_cursorIndexOfReshte);
                // Built from the first row only, like the streaming versions.
                _result = new Hairdresser(_tmpId,_tmpName,_tmpThumbnail,_tmpInhome,_tmpRate,_tmpDiscount,_tmpSale,_tmpAddress,_tmpArea,_tmpTel,_tmpMobile,_tmpEmail,_tmpWebsite,_tmpTelegram,_tmpInstagram,_tmpFacebook,_tmpLat,_tmpLng,_tmpIsBookmark,_tmpCity,_tmpResume,_tmpIntroduction,_tmpState,_tmpZone,_tmpDegree,_tmpReshte);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed first and then the statement is returned to the pool. Both
            // steps happen on every exit, including when a read throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Streams every row whose bookmark flag equals the argument, and emits a fresh list after each
     * change to Hairdresser. An empty match emits an empty list, never null.
     */
    @Override
    public Flowable<List<Hairdresser>> getHairdresserBookmarked(boolean bookmarked) {
        final String _sql = "SELECT * FROM Hairdresser WHERE isBookmark = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp;
        // The boolean argument is encoded with the same 1/0 rule used by the insert and update
        // binds, so true matches rows written with isBookmark true.
        _tmp = bookmarked ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        // Each rerun builds a new list. Earlier emitted lists are not changed when the table
        // changes later.
        return RxRoom.createFlowable(__db, new String[]{"Hairdresser"}, new Callable<List<Hairdresser>>() {
            @Override
            public List<Hairdresser> call() {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
                    final int _cursorIndexOfInhome = _cursor.getColumnIndexOrThrow("inhome");
                    final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
                    final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
                    final int _cursorIndexOfSale = _cursor.getColumnIndexOrThrow("sale");
                    final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    final int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
                    final int _cursorIndexOfTel = _cursor.getColumnIndexOrThrow("tel");
                    final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
                    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
                    final int _cursorIndexOfWebsite = _cursor.getColumnIndexOrThrow("website");
                    final int _cursorIndexOfTelegram = _cursor.getColumnIndexOrThrow("telegram");
                    final int _cursorIndexOfInstagram = _cursor.getColumnIndexOrThrow("instagram");
                    final int _cursorIndexOfFacebook = _cursor.getColumnIndexOrThrow("facebook");
                    final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
                    final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
                    final int _cursorIndexOfIsBookmark = _cursor.getColumnIndexOrThrow("isBookmark");
                    final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
                    final int _cursorIndexOfResume = _cursor.getColumnIndexOrThrow("resume");
                    final int _cursorIndexOfIntroduction = _cursor.getColumnIndexOrThrow("introduction");
                    final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
                    final int _cursorIndexOfZone = _cursor.getColumnIndexOrThrow("zone");
                    final int _cursorIndexOfDegree = _cursor.getColumnIndexOrThrow("degree");
                    final int _cursorIndexOfReshte = _cursor.getColumnIndexOrThrow("reshte");
                    // The list is sized from the cursor's row count up front. The cursor starts
                    // before the first row, so moveToNext() visits every row once, in the order
                    // SQLite returns them.
                    final List<Hairdresser> _result = new ArrayList<Hairdresser>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Hairdresser _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpThumbnail;
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        final String _tmpInhome;
                        _tmpInhome = _cursor.getString(_cursorIndexOfInhome);
                        final String _tmpRate;
                        _tmpRate = _cursor.getString(_cursorIndexOfRate);
                        final String _tmpDiscount;
                        _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                        final String _tmpSale;
                        _tmpSale = _cursor.getString(_cursorIndexOfSale);
                        final String _tmpAddress;
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        final String _tmpArea;
                        _tmpArea = _cursor.getString(_cursorIndexOfArea);
                        final String _tmpTel;
                        _tmpTel = _cursor.getString(_cursorIndexOfTel);
                        final String _tmpMobile;
                        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        final String _tmpWebsite;
                        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                        final String _tmpTelegram;
                        _tmpTelegram = _cursor.getString(_cursorIndexOfTelegram);
                        final String _tmpInstagram;
                        _tmpInstagram = _cursor.getString(_cursorIndexOfInstagram);
                        final String _tmpFacebook;
                        _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
                        final String _tmpLat;
                        _tmpLat = _cursor.getString(_cursorIndexOfLat);
                        final String _tmpLng;
                        _tmpLng = _cursor.getString(_cursorIndexOfLng);
                        final boolean _tmpIsBookmark;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsBookmark);
                        // Per-row conversion of the stored integer back to a boolean. Given the
                        // WHERE clause, every row here has the flag equal to the argument.
                        _tmpIsBookmark = _tmp != 0;
                        final int _tmpCity;
                        _tmpCity = _cursor.getInt(_cursorIndexOfCity);
                        final String _tmpResume;
                        _tmpResume = _cursor.getString(_cursorIndexOfResume);
                        final String _tmpIntroduction;
                        _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
                        final String _tmpState;
                        _tmpState = _cursor.getString(_cursorIndexOfState);
                        final String _tmpZone;
                        _tmpZone = _cursor.getString(_cursorIndexOfZone);
                        final String _tmpDegree;
                        _tmpDegree = _cursor.getString(_cursorIndexOfDegree);
                        final String _tmpReshte;
                        _tmpReshte = _cursor.getString(_cursorIndexOfReshte);
                        _item = new Hairdresser(_tmpId,_tmpName,_tmpThumbnail,_tmpInhome,_tmpRate,_tmpDiscount,_tmpSale,_tmpAddress,_tmpArea,_tmpTel,_tmpMobile,_tmpEmail,_tmpWebsite,_tmpTelegram,_tmpInstagram,_tmpFacebook,_tmpLat,_tmpLng,_tmpIsBookmark,_tmpCity,_tmpResume,_tmpIntroduction,_tmpState,_tmpZone,_tmpDegree,_tmpReshte);
                        // Rows are appended in cursor order. No ORDER BY is given, so that order
                        // is whatever SQLite produces.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally also covers a failure midway through the list, in which
                    // case no partial list is emitted.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the one-argument statement when the callable is reclaimed.
                _statement.release();
            }
        });
    }

    /**
     * Streams the whole table as a list and re-emits it after every change to Hairdresser,
     * including inserts, updates and nukeTable().
     */
    @Override
    public Flowable<List<Hairdresser>> getAllHairdresser() {
        final String _sql = "SELECT * FROM Hairdresser";
        // Zero argument slots are needed, because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Because the whole table is watched, any single-row update causes a full re-read of every
        // row.
        return RxRoom.createFlowable(__db, new String[]{"Hairdresser"}, new Callable<List<Hairdresser>>() {
            @Override
            public List<Hairdresser> call() {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
                    final int _cursorIndexOfInhome = _cursor.getColumnIndexOrThrow("inhome");
                    final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
                    final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
                    final int _cursorIndexOfSale = _cursor.getColumnIndexOrThrow("sale");
                    final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    final int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
                    final int _cursorIndexOfTel = _cursor.getColumnIndexOrThrow("tel");
                    final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
                    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
                    final int _cursorIndexOfWebsite = _cursor.getColumnIndexOrThrow("website");
                    final int _cursorIndexOfTelegram = _cursor.getColumnIndexOrThrow("telegram");
                    final int _cursorIndexOfInstagram = _cursor.getColumnIndexOrThrow("instagram");
                    final int _cursorIndexOfFacebook = _cursor.getColumnIndexOrThrow("facebook");
                    final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
                    final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
                    final int _cursorIndexOfIsBookmark = _cursor.getColumnIndexOrThrow("isBookmark");
                    final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
                    final int _cursorIndexOfResume = _cursor.getColumnIndexOrThrow("resume");
                    final int _cursorIndexOfIntroduction = _cursor.getColumnIndexOrThrow("introduction");
                    final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
                    final int _cursorIndexOfZone = _cursor.getColumnIndexOrThrow("zone");
                    final int _cursorIndexOfDegree = _cursor.getColumnIndexOrThrow("degree");
                    final int _cursorIndexOfReshte = _cursor.getColumnIndexOrThrow("reshte");
                    // Pre-sized to the current row count; an empty table yields an empty list.
                    final List<Hairdresser> _result = new ArrayList<Hairdresser>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Hairdresser _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpThumbnail;
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        final String _tmpInhome;
                        _tmpInhome = _cursor.getString(_cursorIndexOfInhome);
                        final String _tmpRate;
                        _tmpRate = _cursor.getString(_cursorIndexOfRate);
                        final String _tmpDiscount;
                        _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                        final String _tmpSale;
                        _tmpSale = _cursor.getString(_cursorIndexOfSale);
                        final String _tmpAddress;
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        final String _tmpArea;
                        _tmpArea = _cursor.getString(_cursorIndexOfArea);
                        final String _tmpTel;
                        _tmpTel = _cursor.getString(_cursorIndexOfTel);
                        final String _tmpMobile;
                        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        final String _tmpWebsite;
                        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                        final String _tmpTelegram;
                        _tmpTelegram = _cursor.getString(_cursorIndexOfTelegram);
                        final String _tmpInstagram;
                        _tmpInstagram = _cursor.getString(_cursorIndexOfInstagram);
                        final String _tmpFacebook;
                        _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
                        final String _tmpLat;
                        _tmpLat = _cursor.getString(_cursorIndexOfLat);
                        final String _tmpLng;
                        _tmpLng = _cursor.getString(_cursorIndexOfLng);
                        final boolean _tmpIsBookmark;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsBookmark);
                        // Each row's flag is converted with the non-zero rule.
                        _tmpIsBookmark = _tmp != 0;
                        final int _tmpCity;
                        _tmpCity = _cursor.getInt(_cursorIndexOfCity);
                        final String _tmpResume;
                        _tmpResume = _cursor.getString(_cursorIndexOfResume);
                        final String _tmpIntroduction;
                        _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
                        final String _tmpState;
                        _tmpState = _cursor.getString(_cursorIndexOfState);
                        final String _tmpZone;
                        _tmpZone = _cursor.getString(_cursorIndexOfZone);
                        final String _tmpDegree;
                        _tmpDegree = _cursor.getString(_cursorIndexOfDegree);
                        final String _tmpReshte;
                        _tmpReshte = _cursor.getString(_cursorIndexOfReshte);
                        // Each row becomes a new Hairdresser. Nothing is cached between emissions.
                        _item = new Hairdresser(_tmpId,_tmpName,_tmpThumbnail,_tmpInhome,_tmpRate,_tmpDiscount,_tmpSale,_tmpAddress,_tmpArea,_tmpTel,_tmpMobile,_tmpEmail,_tmpWebsite,_tmpTelegram,_tmpInstagram,_tmpFacebook,_tmpLat,_tmpLng,_tmpIsBookmark,_tmpCity,_tmpResume,_tmpIntroduction,_tmpState,_tmpZone,_tmpDegree,_tmpReshte);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each full read; the parameterless statement is
                    // reused.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returned to the pool only when the callable object is reclaimed.
                _statement.release();
            }
        });
    }

    /**
     * Streams the hairdressers linked to a service through the HairdresserService table, where hId
     * holds a hairdresser id and sId a service id.
     */
    @Override
    public Flowable<List<Hairdresser>> getHairdresserWithService(int serviceId) {
        // INNER JOIN yields one output row per matching link row. If two link rows pair the same
        // hairdresser with the same sId, that hairdresser appears twice in the list. Hairdresser.*
        // limits the columns to those of Hairdresser.
        final String _sql = "SELECT Hairdresser.* FROM Hairdresser INNER JOIN HairdresserService ON Hairdresser.id = HairdresserService.hId WHERE HairdresserService.sId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // serviceId is an int bound as a long into the single placeholder for sId.
        _statement.bindLong(_argIndex, serviceId);
        // Both tables are watched, so adding or removing a link row reruns the query even when no
        // Hairdresser row changed.
        return RxRoom.createFlowable(__db, new String[]{"Hairdresser", "HairdresserService"}, new Callable<List<Hairdresser>>() {
            @Override
            public List<Hairdresser> call() {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // The columns come only from Hairdresser.*, so the same 26 column names
                    // resolve here as in the plain queries.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
                    final int _cursorIndexOfInhome = _cursor.getColumnIndexOrThrow("inhome");
                    final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
                    final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
                    final int _cursorIndexOfSale = _cursor.getColumnIndexOrThrow("sale");
                    final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    final int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
                    final int _cursorIndexOfTel = _cursor.getColumnIndexOrThrow("tel");
                    final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
                    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
                    final int _cursorIndexOfWebsite = _cursor.getColumnIndexOrThrow("website");
                    final int _cursorIndexOfTelegram = _cursor.getColumnIndexOrThrow("telegram");
                    final int _cursorIndexOfInstagram = _cursor.getColumnIndexOrThrow("instagram");
                    final int _cursorIndexOfFacebook = _cursor.getColumnIndexOrThrow("facebook");
                    final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
                    final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
                    final int _cursorIndexOfIsBookmark = _cursor.getColumnIndexOrThrow("isBookmark");
                    final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
                    final int _cursorIndexOfResume = _cursor.getColumnIndexOrThrow("resume");
                    final int _cursorIndexOfIntroduction = _cursor.getColumnIndexOrThrow("introduction");
                    final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
                    final int _cursorIndexOfZone = _cursor.getColumnIndexOrThrow("zone");
                    final int _cursorIndexOfDegree = _cursor.getColumnIndexOrThrow("degree");
                    final int _cursorIndexOfReshte = _cursor.getColumnIndexOrThrow("reshte");
                    final int _cursorIndexOfId1 = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfName1 = _cursor.getColumnIndexOrThrow("name");
                    // Pre-sized from the joined row count, which can exceed the number of distinct
                    // hairdressers if there are repeated links.
                    final List<Hairdresser> _result = new ArrayList<Hairdresser>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Hairdresser _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpThumbnail;
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        final String _tmpInhome;
                        _tmpInhome = _cursor.getString(_cursorIndexOfInhome);
                        final String _tmpRate;
                        _tmpRate = _cursor.getString(_cursorIndexOfRate);
                        final String _tmpDiscount;
                        _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                        final String _tmpSale;
                        _tmpSale = _cursor.getString(_cursorIndexOfSale);
                        final String _tmpAddress;
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        final String _tmpArea;
                        _tmpArea = _cursor.getString(_cursorIndexOfArea);
                        final String _tmpTel;
                        _tmpTel = _cursor.getString(_cursorIndexOfTel);
                        final String _tmpMobile;
                        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        final String _tmpWebsite;
                        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                        final String _tmpTelegram;
                        _tmpTelegram = _cursor.getString(_cursorIndexOfTelegram);
                        final String _tmpInstagram;
                        _tmpInstagram = _cursor.getString(_cursorIndexOfInstagram);
                        final String _tmpFacebook;
                        _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
                        final String _tmpLat;
                        _tmpLat = _cursor.getString(_cursorIndexOfLat);
                        final String _tmpLng;
                        _tmpLng = _cursor.getString(_cursorIndexOfLng);
                        final boolean _tmpIsBookmark;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsBookmark);
                        // Same non-zero rule for the bookmark flag.
                        _tmpIsBookmark = _tmp != 0;
                        final int _tmpCity;
                        _tmpCity = _cursor.getInt(_cursorIndexOfCity);
                        final String _tmpResume;
                        _tmpResume = _cursor.getString(_cursorIndexOfResume);
                        final String _tmpIntroduction;
                        _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
                        final String _tmpState;
                        _tmpState = _cursor.getString(_cursorIndexOfState);
                        final String _tmpZone;
                        _tmpZone = _cursor.getString(_cursorIndexOfZone);
                        final String _tmpDegree;
                        _tmpDegree = _cursor.getString(_cursorIndexOfDegree);
                        final String _tmpReshte;
                        _tmpReshte = _cursor.getString(_cursorIndexOfReshte);
                        final String _tmpId1;
                        _tmpId1 = _cursor.getString(_cursorIndexOfId1);
                        final String _tmpName1;
                        _tmpName1 = _cursor.getString(_cursorIndexOfName1);
                        // The 26 Hairdresser columns are passed to the constructor in the same
                        // order as in the other read paths.
                        _item = new Hairdresser(_tmpId,_tmpName,_tmpThumbnail,_tmpInhome,_tmpRate,_tmpDiscount,_tmpSale,_tmpAddress,_tmpArea,_tmpTel,_tmpMobile,_tmpEmail,_tmpWebsite,_tmpTelegram,_tmpInstagram,_tmpFacebook,_tmpLat,_tmpLng,_tmpIsBookmark,_tmpCity,_tmpResume,_tmpIntroduction,_tmpState,_tmpZone,_tmpDegree,_tmpReshte);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor on each emission; the statement bound to serviceId stays
                    // for later reruns.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released back to the pool when this callable is reclaimed.
                _statement.release();
            }
        });
    }

    /**
     * Streams every row whose name matches a LIKE pattern supplied by the caller. No wildcards are
     * added here, so "sal" matches only a name equal to "sal", ignoring ASCII case, while "%sal%"
     * matches any name containing it.
     */
    @Override
    public Flowable<List<Hairdresser>> getHairdresserWithService(String name) {
        // SQLite's LIKE ignores case only for ASCII letters; letters outside ASCII are compared
        // exactly.
        final String _sql = "SELECT * FROM Hairdresser WHERE Hairdresser.name LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null pattern is bound as NULL. name LIKE NULL evaluates to NULL, so the list is empty.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        // Only Hairdresser is watched, since the query reads no other table.
        return RxRoom.createFlowable(__db, new String[]{"Hairdresser"}, new Callable<List<Hairdresser>>() {
            @Override
            public List<Hairdresser> call() {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
                    final int _cursorIndexOfInhome = _cursor.getColumnIndexOrThrow("inhome");
                    final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
                    final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
                    final int _cursorIndexOfSale = _cursor.getColumnIndexOrThrow("sale");
                    final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    final int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
                    final int _cursorIndexOfTel = _cursor.getColumnIndexOrThrow("tel");
                    final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
                    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
                    final int _cursorIndexOfWebsite = _cursor.getColumnIndexOrThrow("website");
                    final int _cursorIndexOfTelegram = _cursor.getColumnIndexOrThrow("telegram");
                    final int _cursorIndexOfInstagram = _cursor.getColumnIndexOrThrow("instagram");
                    final int _cursorIndexOfFacebook = _cursor.getColumnIndexOrThrow("facebook");
                    final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
                    final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
                    final int _cursorIndexOfIsBookmark = _cursor.getColumnIndexOrThrow("isBookmark");
                    final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
                    final int _cursorIndexOfResume = _cursor.getColumnIndexOrThrow("resume");
                    final int _cursorIndexOfIntroduction = _cursor.getColumnIndexOrThrow("introduction");
                    final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
                    final int _cursorIndexOfZone = _cursor.getColumnIndexOrThrow("zone");
                    final int _cursorIndexOfDegree = _cursor.getColumnIndexOrThrow("degree");
                    final int _cursorIndexOfReshte = _cursor.getColumnIndexOrThrow("reshte");
                    // Pre-sized from the match count; no matches gives an empty list.
                    final List<Hairdresser> _result = new ArrayList<Hairdresser>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Hairdresser _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpThumbnail;
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        final String _tmpInhome;
                        _tmpInhome = _cursor.getString(_cursorIndexOfInhome);
                        final String _tmpRate;
                        _tmpRate = _cursor.getString(_cursorIndexOfRate);
                        final String _tmpDiscount;
                        _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                        final String _tmpSale;
                        _tmpSale = _cursor.getString(_cursorIndexOfSale);
                        final String _tmpAddress;
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        final String _tmpArea;
                        _tmpArea = _cursor.getString(_cursorIndexOfArea);
                        final String _tmpTel;
                        _tmpTel = _cursor.getString(_cursorIndexOfTel);
                        final String _tmpMobile;
                        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        final String _tmpWebsite;
                        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                        final String _tmpTelegram;
                        _tmpTelegram = _cursor.getString(_cursorIndexOfTelegram);
                        final String _tmpInstagram;
                        _tmpInstagram = _cursor.getString(_cursorIndexOfInstagram);
                        final String _tmpFacebook;
                        _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
                        final String _tmpLat;
                        _tmpLat = _cursor.getString(_cursorIndexOfLat);
                        final String _tmpLng;
                        _tmpLng = _cursor.getString(_cursorIndexOfLng);
                        final boolean _tmpIsBookmark;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsBookmark);
                        // Same conversion of the stored flag.
                        _tmpIsBookmark = _tmp != 0;
                        final int _tmpCity;
                        _tmpCity = _cursor.getInt(_cursorIndexOfCity);
                        final String _tmpResume;
                        _tmpResume = _cursor.getString(_cursorIndexOfResume);
                        final String _tmpIntroduction;
                        _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
                        final String _tmpState;
                        _tmpState = _cursor.getString(_cursorIndexOfState);
                        final String _tmpZone;
                        _tmpZone = _cursor.getString(_cursorIndexOfZone);
                        final String _tmpDegree;
                        _tmpDegree = _cursor.getString(_cursorIndexOfDegree);
                        final String _tmpReshte;
                        _tmpReshte = _cursor.getString(_cursorIndexOfReshte);
                        // Built with the same 26-argument constructor call as the other list
                        // queries.
                        _item = new Hairdresser(_tmpId,_tmpName,_tmpThumbnail,_tmpInhome,_tmpRate,_tmpDiscount,_tmpSale,_tmpAddress,_tmpArea,_tmpTel,_tmpMobile,_tmpEmail,_tmpWebsite,_tmpTelegram,_tmpInstagram,_tmpFacebook,_tmpLat,_tmpLng,_tmpIsBookmark,_tmpCity,_tmpResume,_tmpIntroduction,_tmpState,_tmpZone,_tmpDegree,_tmpReshte);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed after each emission.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the pooled statement when the callable is reclaimed.
                _statement.release();
            }
        });
    }

    /**
     * Blocking, one-shot list query on the calling thread. It filters by a LIKE pattern on name
     * given in cond and returns the matches, or an empty list.
     */
    @Override
    public List<Hairdresser> getHairdresserDiscount(String cond) {
        // The pattern is applied to the name column. Wildcards must be part of cond; for example
        // "%a%" matches every name containing an a.
        final String _sql = "SELECT * FROM Hairdresser WHERE Hairdresser.name LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null cond is bound as NULL, which matches no rows.
        if (cond == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cond);
        }
        // Runs immediately. The rows are read fully before the method returns, so later table
        // changes do not affect the returned list.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
            final int _cursorIndexOfInhome = _cursor.getColumnIndexOrThrow("inhome");
            final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
            final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
            final int _cursorIndexOfSale = _cursor.getColumnIndexOrThrow("sale");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            final int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
            final int _cursorIndexOfTel = _cursor.getColumnIndexOrThrow("tel");
            final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
            final int _cursorIndexOfWebsite = _cursor.getColumnIndexOrThrow("website");
            final int _cursorIndexOfTelegram = _cursor.getColumnIndexOrThrow("telegram");
            final int _cursorIndexOfInstagram = _cursor.getColumnIndexOrThrow("instagram");
            final int _cursorIndexOfFacebook = _cursor.getColumnIndexOrThrow("facebook");
            final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
            final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
            final int _cursorIndexOfIsBookmark = _cursor.getColumnIndexOrThrow("isBookmark");
            final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
            final int _cursorIndexOfResume = _cursor.getColumnIndexOrThrow("resume");
            final int _cursorIndexOfIntroduction = _cursor.getColumnIndexOrThrow("introduction");
            final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
            final int _cursorIndexOfZone = _cursor.getColumnIndexOrThrow("zone");
            final int _cursorIndexOfDegree = _cursor.getColumnIndexOrThrow("degree");
            final int _cursorIndexOfReshte = _cursor.getColumnIndexOrThrow("reshte");
            // The list capacity is set from the number of matching rows.
            final List<Hairdresser> _result = new ArrayList<Hairdresser>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Hairdresser _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpThumbnail;
                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                final String _tmpInhome;
                _tmpInhome = _cursor.getString(_cursorIndexOfInhome);
                final String _tmpRate;
                _tmpRate = _cursor.getString(_cursorIndexOfRate);
                final String _tmpDiscount;
                _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                final String _tmpSale;
                _tmpSale = _cursor.getString(_cursorIndexOfSale);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                final String _tmpArea;
                _tmpArea = _cursor.getString(_cursorIndexOfArea);
                final String _tmpTel;
                _tmpTel = _cursor.getString(_cursorIndexOfTel);
                final String _tmpMobile;
                _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                final String _tmpWebsite;
                _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                final String _tmpTelegram;
                _tmpTelegram = _cursor.getString(_cursorIndexOfTelegram);
                final String _tmpInstagram;
                _tmpInstagram = _cursor.getString(_cursorIndexOfInstagram);
                final String _tmpFacebook;
                _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
                final String _tmpLat;
                _tmpLat = _cursor.getString(_cursorIndexOfLat);
                final String _tmpLng;
                _tmpLng = _cursor.getString(_cursorIndexOfLng);
                final boolean _tmpIsBookmark;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsBookmark);
                // Non-zero stored values read as true.
                _tmpIsBookmark = _tmp != 0;
                final int _tmpCity;
                _tmpCity = _cursor.getInt(_cursorIndexOfCity);
                final String _tmpResume;
                _tmpResume = _cursor.getString(_cursorIndexOfResume);
                final String _tmpIntroduction;
                _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                final String _tmpZone;
                _tmpZone = _cursor.getString(_cursorIndexOfZone);
                final String _tmpDegree;
                _tmpDegree = _cursor.getString(_cursorIndexOfDegree);
                final String _tmpReshte;
                _tmpReshte = _cursor.getString(_cursorIndexOfReshte);
                _item = new Hairdresser(_tmpId,_tmpName,_tmpThumbnail,_tmpInhome,_tmpRate,_tmpDiscount,_tmpSale,_tmpAddress,_tmpArea,_tmpTel,_tmpMobile,_tmpEmail,_tmpWebsite,_tmpTelegram,_tmpInstagram,_tmpFacebook,_tmpLat,_tmpLng,_tmpIsBookmark,_tmpCity,_tmpResume,_tmpIntroduction,_tmpState,_tmpZone,_tmpDegree,_tmpReshte);
                // Rows are added in the order SQLite returns them.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released on every exit path, because this
            // statement has no later reruns.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Streams hairdressers that are linked to the service and whose own city column equals the
     * given city. Both filters must hold for a row to appear.
     */
    @Override
    public Flowable<List<Hairdresser>> getHairdresserWithService(int serviceId, int city) {
        // The city test is applied to Hairdresser.city. Example: serviceId 4 and city 2 keep only
        // joined rows with sId 4 and city 2, and a repeated link for the same pair still produces
        // a duplicate entry.
        final String _sql = "SELECT Hairdresser.* FROM Hairdresser INNER JOIN HairdresserService ON Hairdresser.id = HairdresserService.hId WHERE HairdresserService.sId = ? AND Hairdresser.city = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Slot 1 receives the service id and slot 2 the city; both are primitive ints widened to
        // long.
        _statement.bindLong(_argIndex, serviceId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, city);
        // Changes to either table trigger a rerun, so relinking a service or moving a hairdresser
        // to another city both refresh the list.
        return RxRoom.createFlowable(__db, new String[]{"Hairdresser", "HairdresserService"}, new Callable<List<Hairdresser>>() {
            @Override
            public List<Hairdresser> call() {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
                    final int _cursorIndexOfInhome = _cursor.getColumnIndexOrThrow("inhome");
                    final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
                    final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
                    final int _cursorIndexOfSale = _cursor.getColumnIndexOrThrow("sale");
                    final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    final int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
                    final int _cursorIndexOfTel = _cursor.getColumnIndexOrThrow("tel");
                    final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
                    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
                    final int _cursorIndexOfWebsite = _cursor.getColumnIndexOrThrow("website");
                    final int _cursorIndexOfTelegram = _cursor.getColumnIndexOrThrow("telegram");
                    final int _cursorIndexOfInstagram = _cursor.getColumnIndexOrThrow("instagram");
                    final int _cursorIndexOfFacebook = _cursor.getColumnIndexOrThrow("facebook");
                    final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
                    final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
                    final int _cursorIndexOfIsBookmark = _cursor.getColumnIndexOrThrow("isBookmark");
                    final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
                    final int _cursorIndexOfResume = _cursor.getColumnIndexOrThrow("resume");
                    final int _cursorIndexOfIntroduction = _cursor.getColumnIndexOrThrow("introduction");
                    final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
                    final int _cursorIndexOfZone = _cursor.getColumnIndexOrThrow("zone");
                    final int _cursorIndexOfDegree = _cursor.getColumnIndexOrThrow("degree");
                    final int _cursorIndexOfReshte = _cursor.getColumnIndexOrThrow("reshte");
                    final int _cursorIndexOfId1 = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfName1 = _cursor.getColumnIndexOrThrow("name");
                    // Pre-sized from the joined, filtered row count.
                    final List<Hairdresser> _result = new ArrayList<Hairdresser>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Hairdresser _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpThumbnail;
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        final String _tmpInhome;
                        _tmpInhome = _cursor.getString(_cursorIndexOfInhome);
                        final String _tmpRate;
                        _tmpRate = _cursor.getString(_cursorIndexOfRate);
                        final String _tmpDiscount;
                        _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                        final String _tmpSale;
                        _tmpSale = _cursor.getString(_cursorIndexOfSale);
                        final String _tmpAddress;
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        final String _tmpArea;
                        _tmpArea = _cursor.getString(_cursorIndexOfArea);
                        final String _tmpTel;
                        _tmpTel = _cursor.getString(_cursorIndexOfTel);
                        final String _tmpMobile;
                        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        final String _tmpWebsite;
                        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                        final String _tmpTelegram;
                        _tmpTelegram = _cursor.getString(_cursorIndexOfTelegram);
                        final String _tmpInstagram;
                        _tmpInstagram = _cursor.getString(_cursorIndexOfInstagram);
                        final String _tmpFacebook;
                        _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
                        final String _tmpLat;
                        _tmpLat = _cursor.getString(_cursorIndexOfLat);
                        final String _tmpLng;
                        _tmpLng = _cursor.getString(_cursorIndexOfLng);
                        final boolean _tmpIsBookmark;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsBookmark);
                        // Same non-zero rule for the bookmark flag.
                        _tmpIsBookmark = _tmp != 0;
                        final int _tmpCity;
                        _tmpCity = _cursor.getInt(_cursorIndexOfCity);
                        final String _tmpResume;
                        _tmpResume = _cursor.getString(_cursorIndexOfResume);
                        final String _tmpIntroduction;
                        _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
                        final String _tmpState;
                        _tmpState = _cursor.getString(_cursorIndexOfState);
                        final String _tmpZone;
                        _tmpZone = _cursor.getString(_cursorIndexOfZone);
                        final String _tmpDegree;
                        _tmpDegree = _cursor.getString(_cursorIndexOfDegree);
                        final String _tmpReshte;
                        _tmpReshte = _cursor.getString(_cursorIndexOfReshte);
                        final String _tmpId1;
                        _tmpId1 = _cursor.getString(_cursorIndexOfId1);
                        final String _tmpName1;
                        _tmpName1 = _cursor.getString(_cursorIndexOfName1);
                        // Uses the same constructor argument order as every other read path in
                        // this class.
                        _item = new Hairdresser(_tmpId,_tmpName,_tmpThumbnail,_tmpInhome,_tmpRate,_tmpDiscount,_tmpSale,_tmpAddress,_tmpArea,_tmpTel,_tmpMobile,_tmpEmail,_tmpWebsite,_tmpTelegram,_tmpInstagram,_tmpFacebook,_tmpLat,_tmpLng,_tmpIsBookmark,_tmpCity,_tmpResume,_tmpIntroduction,_tmpState,_tmpZone,_tmpDegree,_tmpReshte);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the cursor after each rerun; the two bound arguments stay on the
                    // statement.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The two-slot statement goes back to the pool when this callable is reclaimed.
                _statement.release();
            }
        });
    }
}
