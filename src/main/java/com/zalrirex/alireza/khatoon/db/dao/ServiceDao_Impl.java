/*
 * Stores and reads Service rows through Room. insert writes a whole list in one transaction with
 * INSERT OR REPLACE, nukeTable deletes every row, and getAllService returns a Flowable that
 * re-reads the whole table each time Room reports the service table changed. The insertion adapter
 * and the delete statement are built once in the constructor against the same RoomDatabase and
 * reused on every call. SQLite matches table names regardless of case, so `Service` in the insert
 * and service in the other queries name the same table.
 */
package com.zalrirex.alireza.khatoon.db.dao;

import io.reactivex.Flowable;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.zalrirex.alireza.khatoon.model.db.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ServiceDao_Impl implements ServiceDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter __insertionAdapterOfService;
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;
  public ServiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfService = new EntityInsertionAdapter<Service>(__db) {
      @Override
      public String createQuery() {
        // The four placeholders are bound by position in bind, so this column order must match
        // indexes 1 to 4 there.
        return "INSERT OR REPLACE INTO `Service`(`id`,`name`,`parent`,`image`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Service value) {
        // Each nullable field goes through bindNull because bindString does not accept null; a
        // Service with only an id stores NULL in name, parent and image.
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
        if (value.getParent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParent());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM service";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<Service> services) {
    // Inside a transaction the list is all-or-nothing: if any row throws, endTransaction runs
    // without setTransactionSuccessful and every row from this call is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfService.insert(services);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    // The shared statement is released in finally, so it returns for reuse even when the delete
    // throws.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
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
  public Flowable<List<Service>> getAllService() {
    final String _sql = "SELECT * FROM service";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells RxRoom which invalidations trigger a fresh call to the Callable; each
    // emission is a new list from a new query.
    return RxRoom.createFlowable(__db, new String[]{"service"}, new Callable<List<Service>>() {
      @Override
      public List<Service> call() {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfParent = _cursor.getColumnIndexOrThrow("parent");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          // An empty table yields an empty list rather than no emission.
          final List<Service> _result = new ArrayList<Service>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Service _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpParent;
            _tmpParent = _cursor.getString(_cursorIndexOfParent);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item = new Service(_tmpId,_tmpName,_tmpParent,_tmpImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object must outlive every re-run of call, so it is released only when this
      // Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
