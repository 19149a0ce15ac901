/*
 * Implements CommentDao on a RoomDatabase for comments keyed by a hairdresser id (hId). Comments
 * can be written in bulk, wiped all at once, or watched as an RxJava Flowable that reruns its
 * query whenever Room reports a change to the Comment table. Both writes run inside a transaction,
 * so a failing batch leaves the table unchanged. The delete uses a shared prepared statement that
 * is acquired and released around each use.
 */
package com.zalrirex.alireza.khatoon.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.zalrirex.alireza.khatoon.model.db.Comment;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class CommentDao_Impl implements CommentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfComment;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public CommentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfComment = new EntityInsertionAdapter<Comment>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL for an id of 0, so an unsaved comment gets its id from the
        // database. OR REPLACE lets a row with a nonzero id, such as 7, overwrite any row that
        // clashes on a key.
        return "INSERT OR REPLACE INTO `Comment`(`id`,`hId`,`author`,`date`,`content`,`userId`,`image`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Comment value) {
        // Parameter indexes follow the column order in createQuery; each null string is bound as
        // SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getHId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHId());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthor());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Comment";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<Comment> items) {
    // All items go in one transaction: if any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the whole batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfComment.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    // The statement is acquired before the transaction and released in finally, after
    // endTransaction, so it goes back for reuse even when the delete throws.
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
  public Flowable<List<Comment>> getAllComments(String id) {
    final String _sql = "SELECT * FROM Comment WHERE hId = ?";
    // The query object is taken from Room's pool with room for one argument. It is released only
    // in the callable's finalize, because the Flowable may run it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and hId = NULL is never true in SQL, so the list comes out empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The Flowable runs call again each time Room marks the Comment table changed, for example
    // after insert or nukeTable.
    return RxRoom.createFlowable(__db, new String[]{"Comment"}, new Callable<List<Comment>>() {
      @Override
      public List<Comment> call() {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfHId = _cursor.getColumnIndexOrThrow("hId");
          final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          // Indexes are resolved by column name once per run, so the loop does not depend on the
          // table's column order.
          final List<Comment> _result = new ArrayList<Comment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Comment _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpHId;
            _tmpHId = _cursor.getString(_cursorIndexOfHId);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item = new Comment(_tmpId,_tmpHId,_tmpAuthor,_tmpDate,_tmpContent,_tmpUserId,_tmpImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the callable is finalized, since every rerun reuses
        // it.
        _statement.release();
      }
    });
  }
}
