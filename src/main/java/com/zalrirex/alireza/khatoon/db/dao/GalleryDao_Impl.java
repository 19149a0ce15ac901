/*
 * Implements GalleryDao on a RoomDatabase for gallery images, each with a thumbnail and a large
 * form, tied to a hairdresser id. insert writes a list in one transaction, and nukeTable empties
 * the table. getAllGalleries returns a Flowable that queries again whenever Room reports a change
 * to the Gallery table. The insert and delete statements are built once and reused through Room's
 * adapter and shared-statement helpers.
 */
package com.zalrirex.alireza.khatoon.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.zalrirex.alireza.khatoon.model.db.Gallery;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class GalleryDao_Impl implements GalleryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGallery;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public GalleryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGallery = new EntityInsertionAdapter<Gallery>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL for an id of 0, so an unsaved gallery row gets its id from the
        // database, while OR REPLACE overwrites a row that clashes with a nonzero id.
        return "INSERT OR REPLACE INTO `Gallery`(`id`,`hId`,`thumbnail`,`large`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Gallery value) {
        stmt.bindLong(1, value.getId());
        if (value.getHId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHId());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThumbnail());
        }
        if (value.getLarge() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLarge());
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Gallery";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<Gallery> items) {
    // The transaction makes the batch all-or-nothing: an exception skips setTransactionSuccessful,
    // and endTransaction rolls back every row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGallery.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement for reuse even when the delete fails.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public Flowable<List<Gallery>> getAllGalleries(String id) {
    final String _sql = "SELECT * FROM Gallery WHERE hId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL for a null id makes hId = ? match nothing, so the Flowable emits empty lists.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Room reruns call and emits a fresh list each time the Gallery table is invalidated, and the
    // bound query is kept for all those runs.
    return RxRoom.createFlowable(__db, new String[]{"Gallery"}, new Callable<List<Gallery>>() {
      @Override
      public List<Gallery> call() {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfHId = _cursor.getColumnIndexOrThrow("hId");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
          final int _cursorIndexOfLarge = _cursor.getColumnIndexOrThrow("large");
          // The list is sized to the row count up front; zero rows give an empty list.
          final List<Gallery> _result = new ArrayList<Gallery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Gallery _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpHId;
            _tmpHId = _cursor.getString(_cursorIndexOfHId);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            final String _tmpLarge;
            _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
            _item = new Gallery(_tmpId,_tmpHId,_tmpThumbnail,_tmpLarge);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing the pooled query only at finalization keeps it valid for every rerun of call.
        _statement.release();
      }
    });
  }
}
