/*
 * Implements HairdresserServiceDao over a RoomDatabase for rows that pair a service (sId) with a
 * hairdresser (hId), plus name, description, prices, a best flag, a parent and a selected flag.
 * insert replaces rows in one transaction and nukeTable clears the table. Reads either filter
 * HairdresserService alone or join it to Hairdresser on Hairdresser.id = hId, to filter by the
 * hairdresser's city or name. Flowable readers rerun their query whenever Room invalidates a table
 * they name; blocking readers query once on the calling thread and release their statement right
 * away.
 */
package com.zalrirex.alireza.khatoon.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.zalrirex.alireza.khatoon.model.db.HairdresserService;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class HairdresserServiceDao_Impl implements HairdresserServiceDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and binds each HairdresserService into it; insert reuses this one
   * adapter for every batch.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHairdresserService;

  /**
   * Shared DELETE statement for nukeTable, acquired before and released after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public HairdresserServiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHairdresserService = new EntityInsertionAdapter<HairdresserService>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders match the ten listed columns in order. nullif(?, 0) stores NULL for
        // an id of 0 so the database can give a new row its id, and OR REPLACE lets a row with a
        // clashing key overwrite the old one.
        return "INSERT OR REPLACE INTO `HairdresserService`(`id`,`sId`,`hId`,`name`,`desc`,`price`,`priceDiscount`,`isBest`,`parent`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HairdresserService value) {
        // sId, price, priceDiscount and isBest are numeric primitives and are always bound as
        // integers; only the string fields can become NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSId());
        if (value.getHId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDesc());
        }
        stmt.bindLong(6, value.getPrice());
        stmt.bindLong(7, value.getPriceDiscount());
        stmt.bindLong(8, value.isBest());
        if (value.getParent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getParent());
        }
        final int _tmp;
        // SQLite has no boolean type, so isSelected is stored as 1 for true and 0 for false; the
        // readers turn any nonzero value back into true.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HairdresserService";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<HairdresserService> items) {
    // One transaction covers the whole list, so a failure on any item rolls back every earlier
    // insert in the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHairdresserService.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    // Acquired outside the transaction and released last in finally, so the shared statement goes
    // back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public Flowable<List<HairdresserService>> getAllHairdresserService(String id) {
    final String _sql = "SELECT * FROM HairdresserService WHERE hId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null hairdresser id binds NULL, which hId = ? never matches, so the list is empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Only HairdresserService is watched, because this query reads no other table; each write to
    // it makes Room rerun call and emit a new list.
    return RxRoom.createFlowable(__db, new String[]{"HairdresserService"}, new Callable<List<HairdresserService>>() {
      @Override
      public List<HairdresserService> call() {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are found by column name once per run; a missing column makes
          // getColumnIndexOrThrow throw instead of reading the wrong field.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSId = _cursor.getColumnIndexOrThrow("sId");
          final int _cursorIndexOfHId = _cursor.getColumnIndexOrThrow("hId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfPriceDiscount = _cursor.getColumnIndexOrThrow("priceDiscount");
          final int _cursorIndexOfIsBest = _cursor.getColumnIndexOrThrow("isBest");
          final int _cursorIndexOfParent = _cursor.getColumnIndexOrThrow("parent");
          final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
          // Sized from the cursor's row count; an empty result gives an empty list, never null.
          final List<HairdresserService> _result = new ArrayList<HairdresserService>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HairdresserService _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSId;
            _tmpSId = _cursor.getInt(_cursorIndexOfSId);
            final String _tmpHId;
            _tmpHId = _cursor.getString(_cursorIndexOfHId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final int _tmpPriceDiscount;
            _tmpPriceDiscount = _cursor.getInt(_cursorIndexOfPriceDiscount);
            final byte _tmpIsBest;
            // isBest is read as a short and narrowed to a byte: a stored 1 stays 1, but a value
            // outside -128..127, such as 300, would wrap to 44.
            _tmpIsBest = (byte) _cursor.getShort(_cursorIndexOfIsBest);
            final String _tmpParent;
            _tmpParent = _cursor.getString(_cursorIndexOfParent);
            final boolean _tmpIsSelected;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsSelected);
            // Any nonzero stored value becomes true, not just 1.
            _tmpIsSelected = _tmp_9 != 0;
            _item = new HairdresserService(_tmpId,_tmpSId,_tmpHId,_tmpName,_tmpDesc,_tmpPrice,_tmpPriceDiscount,_tmpIsBest,_tmpParent,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query lives as long as the callable, because every rerun of call reuses it
        // without binding anything new; it goes back to the pool only when the callable is
        // finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<HairdresserService>> getAllHairdresserService(String id, int serviceId) {
    // Adds an sId filter to the hId filter, so for hairdresser "h1" and service 5 only rows
    // holding both values are returned.
    final String _sql = "SELECT * FROM HairdresserService WHERE hId = ? AND sId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The numeric service id is bound as an integer at index 2 and, unlike the string, can never
    // be NULL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, serviceId);
    return RxRoom.createFlowable(__db, new String[]{"HairdresserService"}, new Callable<List<HairdresserService>>() {
      @Override
      public List<HairdresserService> call() {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSId = _cursor.getColumnIndexOrThrow("sId");
          final int _cursorIndexOfHId = _cursor.getColumnIndexOrThrow("hId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfPriceDiscount = _cursor.getColumnIndexOrThrow("priceDiscount");
          final int _cursorIndexOfIsBest = _cursor.getColumnIndexOrThrow("isBest");
          final int _cursorIndexOfParent = _cursor.getColumnIndexOrThrow("parent");
          final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
          final List<HairdresserService> _result = new ArrayList<HairdresserService>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HairdresserService _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSId;
            _tmpSId = _cursor.getInt(_cursorIndexOfSId);
            final String _tmpHId;
            _tmpHId = _cursor.getString(_cursorIndexOfHId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final int _tmpPriceDiscount;
            _tmpPriceDiscount = _cursor.getInt(_cursorIndexOfPriceDiscount);
            // Same row mapping as the single-argument reader: isBest is narrowed from a short, and
            // a nonzero isSelected means true.
            final byte _tmpIsBest;
            _tmpIsBest = (byte) _cursor.getShort(_cursorIndexOfIsBest);
            final String _tmpParent;
            _tmpParent = _cursor.getString(_cursorIndexOfParent);
            final boolean _tmpIsSelected;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_9 != 0;
            _item = new HairdresserService(_tmpId,_tmpSId,_tmpHId,_tmpName,_tmpDesc,_tmpPrice,_tmpPriceDiscount,_tmpIsBest,_tmpParent,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<HairdresserService>> getHairdresserServiceWithID(String serviceId) {
    // The inner join keeps only services whose hId matches an existing Hairdresser.id, so a
    // service row for an unknown hairdresser is skipped.
    final String _sql = "SELECT HairdresserService.* FROM Hairdresser INNER JOIN HairdresserService ON Hairdresser.id = HairdresserService.hId WHERE HairdresserService.sId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null serviceId binds NULL, so no row matches.
    if (serviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceId);
    }
    // Both joined tables are watched, so a change in either Hairdresser or HairdresserService
    // makes Room rerun the query.
    return RxRoom.createFlowable(__db, new String[]{"Hairdresser", "HairdresserService"}, new Callable<List<HairdresserService>>() {
      @Override
      public List<HairdresserService> call() {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Selecting HairdresserService.* keeps the column names plain, so id and name here
          // belong to the service row, not to the hairdresser.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSId = _cursor.getColumnIndexOrThrow("sId");
          final int _cursorIndexOfHId = _cursor.getColumnIndexOrThrow("hId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfPriceDiscount = _cursor.getColumnIndexOrThrow("priceDiscount");
          final int _cursorIndexOfIsBest = _cursor.getColumnIndexOrThrow("isBest");
          final int _cursorIndexOfParent = _cursor.getColumnIndexOrThrow("parent");
          final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
          final List<HairdresserService> _result = new ArrayList<HairdresserService>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HairdresserService _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSId;
            _tmpSId = _cursor.getInt(_cursorIndexOfSId);
            final String _tmpHId;
            _tmpHId = _cursor.getString(_cursorIndexOfHId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final int _tmpPriceDiscount;
            _tmpPriceDiscount = _cursor.getInt(_cursorIndexOfPriceDiscount);
            final byte _tmpIsBest;
            _tmpIsBest = (byte) _cursor.getShort(_cursorIndexOfIsBest);
            final String _tmpParent;
            _tmpParent = _cursor.getString(_cursorIndexOfParent);
            final boolean _tmpIsSelected;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_9 != 0;
            _item = new HairdresserService(_tmpId,_tmpSId,_tmpHId,_tmpName,_tmpDesc,_tmpPrice,_tmpPriceDiscount,_tmpIsBest,_tmpParent,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<HairdresserService>> getHairdresserServiceWithID(String serviceId, int city) {
    // Same join as the reader above, with an added Hairdresser.city filter, so only services
    // offered by hairdressers in that city are listed.
    final String _sql = "SELECT HairdresserService.* FROM Hairdresser INNER JOIN HairdresserService ON Hairdresser.id = HairdresserService.hId WHERE HairdresserService.sId = ? AND Hairdresser.city = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (serviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceId);
    }
    _argIndex = 2;
    // The -1 that SettingTable uses for all cities has no special meaning here: it matches only
    // hairdressers whose city column holds -1.
    _statement.bindLong(_argIndex, city);
    return RxRoom.createFlowable(__db, new String[]{"Hairdresser", "HairdresserService"}, new Callable<List<HairdresserService>>() {
      @Override
      public List<HairdresserService> call() {
        // Each rerun queries the same bound statement, so serviceId and city stay fixed for the
        // life of this Flowable.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSId = _cursor.getColumnIndexOrThrow("sId");
          final int _cursorIndexOfHId = _cursor.getColumnIndexOrThrow("hId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfPriceDiscount = _cursor.getColumnIndexOrThrow("priceDiscount");
          final int _cursorIndexOfIsBest = _cursor.getColumnIndexOrThrow("isBest");
          final int _cursorIndexOfParent = _cursor.getColumnIndexOrThrow("parent");
          final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
          final List<HairdresserService> _result = new ArrayList<HairdresserService>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HairdresserService _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSId;
            _tmpSId = _cursor.getInt(_cursorIndexOfSId);
            final String _tmpHId;
            _tmpHId = _cursor.getString(_cursorIndexOfHId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final int _tmpPriceDiscount;
            _tmpPriceDiscount = _cursor.getInt(_cursorIndexOfPriceDiscount);
            final byte _tmpIsBest;
            _tmpIsBest = (byte) _cursor.getShort(_cursorIndexOfIsBest);
            final String _tmpParent;
            _tmpParent = _cursor.getString(_cursorIndexOfParent);
            final boolean _tmpIsSelected;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_9 != 0;
            _item = new HairdresserService(_tmpId,_tmpSId,_tmpHId,_tmpName,_tmpDesc,_tmpPrice,_tmpPriceDiscount,_tmpIsBest,_tmpParent,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the matching rows themselves, not a number.
   */
  @Override
  public List<HairdresserService> getHairdresserServiceCountWithIDD(String serviceId, int city) {
    // Runs the same query as the city-filtered Flowable, but only once and blocking on the
    // caller's thread, and it does not watch for later changes.
    final String _sql = "SELECT HairdresserService.* FROM Hairdresser INNER JOIN HairdresserService ON Hairdresser.id = HairdresserService.hId WHERE HairdresserService.sId = ? AND Hairdresser.city = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (serviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, city);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSId = _cursor.getColumnIndexOrThrow("sId");
      final int _cursorIndexOfHId = _cursor.getColumnIndexOrThrow("hId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPriceDiscount = _cursor.getColumnIndexOrThrow("priceDiscount");
      final int _cursorIndexOfIsBest = _cursor.getColumnIndexOrThrow("isBest");
      final int _cursorIndexOfParent = _cursor.getColumnIndexOrThrow("parent");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      // The list holds every matching row, so its size is the count for this service and city.
      final List<HairdresserService> _result = new ArrayList<HairdresserService>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HairdresserService _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSId;
        _tmpSId = _cursor.getInt(_cursorIndexOfSId);
        final String _tmpHId;
        _tmpHId = _cursor.getString(_cursorIndexOfHId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        final int _tmpPriceDiscount;
        _tmpPriceDiscount = _cursor.getInt(_cursorIndexOfPriceDiscount);
        final byte _tmpIsBest;
        _tmpIsBest = (byte) _cursor.getShort(_cursorIndexOfIsBest);
        final String _tmpParent;
        _tmpParent = _cursor.getString(_cursorIndexOfParent);
        final boolean _tmpIsSelected;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_9 != 0;
        _item = new HairdresserService(_tmpId,_tmpSId,_tmpHId,_tmpName,_tmpDesc,_tmpPrice,_tmpPriceDiscount,_tmpIsBest,_tmpParent,_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query runs only once here, so it goes back to the pool as soon as the cursor closes.
      _statement.release();
    }
  }

  @Override
  public int getHairdresserServiceCountWithID(String serviceId) {
    // Counts rows for a service across all hairdressers without the join, so rows whose hId
    // matches no hairdresser are counted as well, unlike in the city overload.
    final String _sql = "SELECT COUNT(*) FROM HairdresserService WHERE sId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) yields one row, so the 0 fallback only covers an empty cursor; when no rows
      // match, the count itself is 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getHairdresserServiceCountWithID(String serviceId, int city) {
    // Uses the same join and city filter as getHairdresserServiceCountWithIDD, so for equal
    // arguments it equals that list's size.
    final String _sql = "SELECT COUNT(*) FROM Hairdresser INNER JOIN HairdresserService ON Hairdresser.id = HairdresserService.hId WHERE HairdresserService.sId = ? AND Hairdresser.city = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (serviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceId);
    }
    _argIndex = 2;
    // city is bound at index 2, after the service id at index 1, matching the order of the
    // placeholders.
    _statement.bindLong(_argIndex, city);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<HairdresserService>> getHairdresserServiceWithTeacherName(String teacherName) {
    // LIKE compares Hairdresser.name with teacherName as given, so the caller must add any %
    // wildcards. GROUP BY Hairdresser.id keeps one service row per hairdresser, and the query does
    // not fix which of that hairdresser's services is returned.
    final String _sql = "SELECT HairdresserService.* FROM Hairdresser INNER JOIN HairdresserService ON Hairdresser.id = HairdresserService.hId WHERE Hairdresser.name LIKE ? GROUP BY Hairdresser.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and name LIKE NULL is never true, so no rows come back.
    if (teacherName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teacherName);
    }
    // Both tables are watched, so a renamed hairdresser or a new service row makes the list
    // refresh.
    return RxRoom.createFlowable(__db, new String[]{"Hairdresser", "HairdresserService"}, new Callable<List<HairdresserService>>() {
      @Override
      public List<HairdresserService> call() {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSId = _cursor.getColumnIndexOrThrow("sId");
          final int _cursorIndexOfHId = _cursor.getColumnIndexOrThrow("hId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfPriceDiscount = _cursor.getColumnIndexOrThrow("priceDiscount");
          final int _cursorIndexOfIsBest = _cursor.getColumnIndexOrThrow("isBest");
          final int _cursorIndexOfParent = _cursor.getColumnIndexOrThrow("parent");
          final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
          // Because of the GROUP BY, each emitted list has at most one entry per hairdresser whose
          // name matches.
          final List<HairdresserService> _result = new ArrayList<HairdresserService>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HairdresserService _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSId;
            _tmpSId = _cursor.getInt(_cursorIndexOfSId);
            final String _tmpHId;
            _tmpHId = _cursor.getString(_cursorIndexOfHId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final int _tmpPriceDiscount;
            _tmpPriceDiscount = _cursor.getInt(_cursorIndexOfPriceDiscount);
            final byte _tmpIsBest;
            _tmpIsBest = (byte) _cursor.getShort(_cursorIndexOfIsBest);
            final String _tmpParent;
            _tmpParent = _cursor.getString(_cursorIndexOfParent);
            final boolean _tmpIsSelected;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_9 != 0;
            _item = new HairdresserService(_tmpId,_tmpSId,_tmpHId,_tmpName,_tmpDesc,_tmpPrice,_tmpPriceDiscount,_tmpIsBest,_tmpParent,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only at finalization, because every rerun of call needs the bound query.
        _statement.release();
      }
    });
  }
}
