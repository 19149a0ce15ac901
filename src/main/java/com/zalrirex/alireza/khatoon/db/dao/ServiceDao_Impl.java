package com.zalrirex.alireza.khatoon.db.dao;

import a.a.e_2;

import android.arch.b.b.c_2;
import android.arch.b.b.f_2;
import android.arch.b.b.i;
import android.arch.b.b.j;
import android.arch.b.b.k;
import android.database.Cursor;

import com.zalrirex.alireza.khatoon.model.db.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ServiceDao_Impl implements ServiceDao {
  private final f_2 __db;
  private final c_2 __insertionAdapterOfService;
  private final k __preparedStmtOfNukeTable;
  public ServiceDao_Impl(f_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfService = new c_2<Service>(__db) {
      @Override
      public String a() {
        return "INSERT OR REPLACE INTO `Service`(`id`,`name`,`parent`,`image`) VALUES (?,?,?,?)";
      }

      @Override
      public void a(android.arch.b.a.f_2 stmt, Service value) {
        if (value.getId() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getName());
        }
        if (value.getParent() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getParent());
        }
        if (value.getImage() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getImage());
        }
      }
    };
    this.__preparedStmtOfNukeTable = new k(__db) {
      @Override
      public String a() {
        final String _query = "DELETE FROM service";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<Service> xService) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfService.a(xService);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    final android.arch.b.a.f_2 _stmt = __preparedStmtOfNukeTable.c();
    __db.beginTransaction();
    try {
      _stmt.a();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.a(_stmt);
    }
  }

  @Override
  public e_2<List<Service>> getAllService() {
    final String _sql = "SELECT * FROM service";
    final i _statement = i.a(_sql, 0);
    return j.a(__db, new String[]{"service"}, new Callable<List<Service>>() {
      @Override
      public List<Service> call() {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfParent = _cursor.getColumnIndexOrThrow("parent");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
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

      @Override
      protected void finalize() {
        _statement.b();
      }
    });
  }
}
