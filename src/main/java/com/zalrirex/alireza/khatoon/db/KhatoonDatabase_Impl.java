package com.zalrirex.alireza.khatoon.db;

import android.arch.b.b.a_2;
import android.arch.b.b.d_2;
import android.arch.b.b.f_2;
import android.arch.b.b.h;
import android.os.Build;

import com.zalrirex.alireza.khatoon.db.dao.CommentDao;
import com.zalrirex.alireza.khatoon.db.dao.CommentDao_Impl;
import com.zalrirex.alireza.khatoon.db.dao.GalleryDao;
import com.zalrirex.alireza.khatoon.db.dao.GalleryDao_Impl;
import com.zalrirex.alireza.khatoon.db.dao.HairdresserDao;
import com.zalrirex.alireza.khatoon.db.dao.HairdresserDao_Impl;
import com.zalrirex.alireza.khatoon.db.dao.HairdresserServiceDao;
import com.zalrirex.alireza.khatoon.db.dao.HairdresserServiceDao_Impl;
import com.zalrirex.alireza.khatoon.db.dao.ServiceDao;
import com.zalrirex.alireza.khatoon.db.dao.ServiceDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class KhatoonDatabase_Impl extends KhatoonDatabase {
  private volatile ServiceDao _serviceDao;

  private volatile HairdresserDao _hairdresserDao;

  private volatile HairdresserServiceDao _hairdresserServiceDao;

  private volatile GalleryDao _galleryDao;

  private volatile CommentDao _commentDao;

  @Override
  protected android.arch.b.a.c_2 createOpenHelper(a_2 configuration) {
    final h _openHelper = new h(configuration, new h.a_2(1) {
      @Override
      public void b(android.arch.b.a.b_2 _db) {
        _db.c("CREATE TABLE IF NOT EXISTS `Service` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `parent` TEXT NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `Hairdresser` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `inhome` TEXT NOT NULL, `rate` TEXT NOT NULL, `discount` TEXT NOT NULL, `sale` TEXT NOT NULL, `address` TEXT NOT NULL, `area` TEXT NOT NULL, `tel` TEXT NOT NULL, `mobile` TEXT NOT NULL, `email` TEXT NOT NULL, `website` TEXT NOT NULL, `telegram` TEXT NOT NULL, `instagram` TEXT NOT NULL, `facebook` TEXT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `isBookmark` INTEGER NOT NULL, `city` INTEGER NOT NULL, `resume` TEXT NOT NULL, `introduction` TEXT NOT NULL, `state` TEXT NOT NULL, `zone` TEXT NOT NULL, `degree` TEXT NOT NULL, `reshte` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `HairdresserService` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sId` INTEGER NOT NULL, `hId` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `price` INTEGER NOT NULL, `priceDiscount` INTEGER NOT NULL, `isBest` INTEGER NOT NULL, `parent` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, FOREIGN KEY(`hId`) REFERENCES `Hairdresser`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.c("CREATE TABLE IF NOT EXISTS `Gallery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hId` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `large` TEXT NOT NULL, FOREIGN KEY(`hId`) REFERENCES `Hairdresser`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.c("CREATE TABLE IF NOT EXISTS `Comment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hId` TEXT NOT NULL, `author` TEXT NOT NULL, `date` TEXT NOT NULL, `content` TEXT NOT NULL, `userId` TEXT NOT NULL, `image` TEXT NOT NULL, FOREIGN KEY(`hId`) REFERENCES `Hairdresser`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"bf79df367cfb68861f909dcea4d17d27\")");
      }

      @Override
      public void a(android.arch.b.a.b_2 _db) {
        _db.c("DROP TABLE IF EXISTS `Service`");
        _db.c("DROP TABLE IF EXISTS `Hairdresser`");
        _db.c("DROP TABLE IF EXISTS `HairdresserService`");
        _db.c("DROP TABLE IF EXISTS `Gallery`");
        _db.c("DROP TABLE IF EXISTS `Comment`");
      }

      @Override
      protected void d(android.arch.b.a.b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((f_2.b_2) mCallbacks.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void c(android.arch.b.a.b_2 _db) {
        mDatabase = _db;
        _db.c("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((f_2.b_2) mCallbacks.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void e(android.arch.b.a.b_2 _db) {
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsService = new HashMap<String, android.arch.b.b.b.a_2.a_3>(4);
        _columnsService.put("id", new android.arch.b.b.b.a_2.a_3("id", "TEXT", true, 1));
        _columnsService.put("name", new android.arch.b.b.b.a_2.a_3("name", "TEXT", true, 0));
        _columnsService.put("parent", new android.arch.b.b.b.a_2.a_3("parent", "TEXT", true, 0));
        _columnsService.put("image", new android.arch.b.b.b.a_2.a_3("image", "TEXT", true, 0));
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysService = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
        final HashSet<android.arch.b.b.b.a_2.d_2> _indicesService = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
        final android.arch.b.b.b.a_2 _infoService = new android.arch.b.b.b.a_2("Service", _columnsService, _foreignKeysService, _indicesService);
        final android.arch.b.b.b.a_2 _existingService = android.arch.b.b.b.a_2.a(_db, "Service");
        if (! _infoService.equals(_existingService)) {
          throw new IllegalStateException("Migration didn't properly handle Service(com.zalrirex.alireza.khatoon.model.db.Service).\n"
                  + " Expected:\n" + _infoService + "\n"
                  + " Found:\n" + _existingService);
        }
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsHairdresser = new HashMap<String, android.arch.b.b.b.a_2.a_3>(26);
        _columnsHairdresser.put("id", new android.arch.b.b.b.a_2.a_3("id", "TEXT", true, 1));
        _columnsHairdresser.put("name", new android.arch.b.b.b.a_2.a_3("name", "TEXT", true, 0));
        _columnsHairdresser.put("thumbnail", new android.arch.b.b.b.a_2.a_3("thumbnail", "TEXT", true, 0));
        _columnsHairdresser.put("inhome", new android.arch.b.b.b.a_2.a_3("inhome", "TEXT", true, 0));
        _columnsHairdresser.put("rate", new android.arch.b.b.b.a_2.a_3("rate", "TEXT", true, 0));
        _columnsHairdresser.put("discount", new android.arch.b.b.b.a_2.a_3("discount", "TEXT", true, 0));
        _columnsHairdresser.put("sale", new android.arch.b.b.b.a_2.a_3("sale", "TEXT", true, 0));
        _columnsHairdresser.put("address", new android.arch.b.b.b.a_2.a_3("address", "TEXT", true, 0));
        _columnsHairdresser.put("area", new android.arch.b.b.b.a_2.a_3("area", "TEXT", true, 0));
        _columnsHairdresser.put("tel", new android.arch.b.b.b.a_2.a_3("tel", "TEXT", true, 0));
        _columnsHairdresser.put("mobile", new android.arch.b.b.b.a_2.a_3("mobile", "TEXT", true, 0));
        _columnsHairdresser.put("email", new android.arch.b.b.b.a_2.a_3("email", "TEXT", true, 0));
        _columnsHairdresser.put("website", new android.arch.b.b.b.a_2.a_3("website", "TEXT", true, 0));
        _columnsHairdresser.put("telegram", new android.arch.b.b.b.a_2.a_3("telegram", "TEXT", true, 0));
        _columnsHairdresser.put("instagram", new android.arch.b.b.b.a_2.a_3("instagram", "TEXT", true, 0));
        _columnsHairdresser.put("facebook", new android.arch.b.b.b.a_2.a_3("facebook", "TEXT", true, 0));
        _columnsHairdresser.put("lat", new android.arch.b.b.b.a_2.a_3("lat", "TEXT", true, 0));
        _columnsHairdresser.put("lng", new android.arch.b.b.b.a_2.a_3("lng", "TEXT", true, 0));
        _columnsHairdresser.put("isBookmark", new android.arch.b.b.b.a_2.a_3("isBookmark", "INTEGER", true, 0));
        _columnsHairdresser.put("city", new android.arch.b.b.b.a_2.a_3("city", "INTEGER", true, 0));
        _columnsHairdresser.put("resume", new android.arch.b.b.b.a_2.a_3("resume", "TEXT", true, 0));
        _columnsHairdresser.put("introduction", new android.arch.b.b.b.a_2.a_3("introduction", "TEXT", true, 0));
        _columnsHairdresser.put("state", new android.arch.b.b.b.a_2.a_3("state", "TEXT", true, 0));
        _columnsHairdresser.put("zone", new android.arch.b.b.b.a_2.a_3("zone", "TEXT", true, 0));
        _columnsHairdresser.put("degree", new android.arch.b.b.b.a_2.a_3("degree", "TEXT", true, 0));
        _columnsHairdresser.put("reshte", new android.arch.b.b.b.a_2.a_3("reshte", "TEXT", true, 0));
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysHairdresser = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
        final HashSet<android.arch.b.b.b.a_2.d_2> _indicesHairdresser = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
        final android.arch.b.b.b.a_2 _infoHairdresser = new android.arch.b.b.b.a_2("Hairdresser", _columnsHairdresser, _foreignKeysHairdresser, _indicesHairdresser);
        final android.arch.b.b.b.a_2 _existingHairdresser = android.arch.b.b.b.a_2.a(_db, "Hairdresser");
        if (! _infoHairdresser.equals(_existingHairdresser)) {
          throw new IllegalStateException("Migration didn't properly handle Hairdresser(com.zalrirex.alireza.khatoon.model.db.Hairdresser).\n"
                  + " Expected:\n" + _infoHairdresser + "\n"
                  + " Found:\n" + _existingHairdresser);
        }
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsHairdresserService = new HashMap<String, android.arch.b.b.b.a_2.a_3>(10);
        _columnsHairdresserService.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", true, 1));
        _columnsHairdresserService.put("sId", new android.arch.b.b.b.a_2.a_3("sId", "INTEGER", true, 0));
        _columnsHairdresserService.put("hId", new android.arch.b.b.b.a_2.a_3("hId", "TEXT", true, 0));
        _columnsHairdresserService.put("name", new android.arch.b.b.b.a_2.a_3("name", "TEXT", true, 0));
        _columnsHairdresserService.put("desc", new android.arch.b.b.b.a_2.a_3("desc", "TEXT", true, 0));
        _columnsHairdresserService.put("price", new android.arch.b.b.b.a_2.a_3("price", "INTEGER", true, 0));
        _columnsHairdresserService.put("priceDiscount", new android.arch.b.b.b.a_2.a_3("priceDiscount", "INTEGER", true, 0));
        _columnsHairdresserService.put("isBest", new android.arch.b.b.b.a_2.a_3("isBest", "INTEGER", true, 0));
        _columnsHairdresserService.put("parent", new android.arch.b.b.b.a_2.a_3("parent", "TEXT", true, 0));
        _columnsHairdresserService.put("isSelected", new android.arch.b.b.b.a_2.a_3("isSelected", "INTEGER", true, 0));
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysHairdresserService = new HashSet<android.arch.b.b.b.a_2.b_2>(1);
        _foreignKeysHairdresserService.add(new android.arch.b.b.b.a_2.b_2("Hairdresser", "CASCADE", "NO ACTION",Arrays.asList("hId"), Arrays.asList("id")));
        final HashSet<android.arch.b.b.b.a_2.d_2> _indicesHairdresserService = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
        final android.arch.b.b.b.a_2 _infoHairdresserService = new android.arch.b.b.b.a_2("HairdresserService", _columnsHairdresserService, _foreignKeysHairdresserService, _indicesHairdresserService);
        final android.arch.b.b.b.a_2 _existingHairdresserService = android.arch.b.b.b.a_2.a(_db, "HairdresserService");
        if (! _infoHairdresserService.equals(_existingHairdresserService)) {
          throw new IllegalStateException("Migration didn't properly handle HairdresserService(com.zalrirex.alireza.khatoon.model.db.HairdresserService).\n"
                  + " Expected:\n" + _infoHairdresserService + "\n"
                  + " Found:\n" + _existingHairdresserService);
        }
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsGallery = new HashMap<String, android.arch.b.b.b.a_2.a_3>(4);
        _columnsGallery.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", true, 1));
        _columnsGallery.put("hId", new android.arch.b.b.b.a_2.a_3("hId", "TEXT", true, 0));
        _columnsGallery.put("thumbnail", new android.arch.b.b.b.a_2.a_3("thumbnail", "TEXT", true, 0));
        _columnsGallery.put("large", new android.arch.b.b.b.a_2.a_3("large", "TEXT", true, 0));
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysGallery = new HashSet<android.arch.b.b.b.a_2.b_2>(1);
        _foreignKeysGallery.add(new android.arch.b.b.b.a_2.b_2("Hairdresser", "CASCADE", "NO ACTION",Arrays.asList("hId"), Arrays.asList("id")));
        final HashSet<android.arch.b.b.b.a_2.d_2> _indicesGallery = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
        final android.arch.b.b.b.a_2 _infoGallery = new android.arch.b.b.b.a_2("Gallery", _columnsGallery, _foreignKeysGallery, _indicesGallery);
        final android.arch.b.b.b.a_2 _existingGallery = android.arch.b.b.b.a_2.a(_db, "Gallery");
        if (! _infoGallery.equals(_existingGallery)) {
          throw new IllegalStateException("Migration didn't properly handle Gallery(com.zalrirex.alireza.khatoon.model.db.Gallery).\n"
                  + " Expected:\n" + _infoGallery + "\n"
                  + " Found:\n" + _existingGallery);
        }
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsComment = new HashMap<String, android.arch.b.b.b.a_2.a_3>(7);
        _columnsComment.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", true, 1));
        _columnsComment.put("hId", new android.arch.b.b.b.a_2.a_3("hId", "TEXT", true, 0));
        _columnsComment.put("author", new android.arch.b.b.b.a_2.a_3("author", "TEXT", true, 0));
        _columnsComment.put("date", new android.arch.b.b.b.a_2.a_3("date", "TEXT", true, 0));
        _columnsComment.put("content", new android.arch.b.b.b.a_2.a_3("content", "TEXT", true, 0));
        _columnsComment.put("userId", new android.arch.b.b.b.a_2.a_3("userId", "TEXT", true, 0));
        _columnsComment.put("image", new android.arch.b.b.b.a_2.a_3("image", "TEXT", true, 0));
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysComment = new HashSet<android.arch.b.b.b.a_2.b_2>(1);
        _foreignKeysComment.add(new android.arch.b.b.b.a_2.b_2("Hairdresser", "CASCADE", "NO ACTION",Arrays.asList("hId"), Arrays.asList("id")));
        final HashSet<android.arch.b.b.b.a_2.d_2> _indicesComment = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
        final android.arch.b.b.b.a_2 _infoComment = new android.arch.b.b.b.a_2("Comment", _columnsComment, _foreignKeysComment, _indicesComment);
        final android.arch.b.b.b.a_2 _existingComment = android.arch.b.b.b.a_2.a(_db, "Comment");
        if (! _infoComment.equals(_existingComment)) {
          throw new IllegalStateException("Migration didn't properly handle Comment(com.zalrirex.alireza.khatoon.model.db.Comment).\n"
                  + " Expected:\n" + _infoComment + "\n"
                  + " Found:\n" + _existingComment);
        }
      }
    }, "bf79df367cfb68861f909dcea4d17d27", "a759551e2f64489f2fbd5e646e6725af");
    final android.arch.b.a.c_2.b_2 _sqliteConfig = android.arch.b.a.c_2.b_2.a(configuration.b)
        .a(configuration.c)
        .a(_openHelper)
        .a();
    final android.arch.b.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected d_2 createInvalidationTracker() {
    return new d_2(this, "Service","Hairdresser","HairdresserService","Gallery","Comment");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final android.arch.b.a.b_2 _db = super.getOpenHelper().a();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.c("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.c("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.c("DELETE FROM `Service`");
      _db.c("DELETE FROM `Hairdresser`");
      _db.c("DELETE FROM `HairdresserService`");
      _db.c("DELETE FROM `Gallery`");
      _db.c("DELETE FROM `Comment`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.c("PRAGMA foreign_keys = TRUE");
      }
      _db.b("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.d()) {
        _db.c("VACUUM");
      }
    }
  }

  @Override
  public ServiceDao serviceDao() {
    if (_serviceDao != null) {
      return _serviceDao;
    } else {
      synchronized(this) {
        if(_serviceDao == null) {
          _serviceDao = new ServiceDao_Impl(this);
        }
        return _serviceDao;
      }
    }
  }

  @Override
  public HairdresserDao hairdresserDao() {
    if (_hairdresserDao != null) {
      return _hairdresserDao;
    } else {
      synchronized(this) {
        if(_hairdresserDao == null) {
          _hairdresserDao = new HairdresserDao_Impl(this);
        }
        return _hairdresserDao;
      }
    }
  }

  @Override
  public HairdresserServiceDao hairdresserServiceDao() {
    if (_hairdresserServiceDao != null) {
      return _hairdresserServiceDao;
    } else {
      synchronized(this) {
        if(_hairdresserServiceDao == null) {
          _hairdresserServiceDao = new HairdresserServiceDao_Impl(this);
        }
        return _hairdresserServiceDao;
      }
    }
  }

  @Override
  public GalleryDao galleryDao() {
    if (_galleryDao != null) {
      return _galleryDao;
    } else {
      synchronized(this) {
        if(_galleryDao == null) {
          _galleryDao = new GalleryDao_Impl(this);
        }
        return _galleryDao;
      }
    }
  }

  @Override
  public CommentDao commentDao() {
    if (_commentDao != null) {
      return _commentDao;
    } else {
      synchronized(this) {
        if(_commentDao == null) {
          _commentDao = new CommentDao_Impl(this);
        }
        return _commentDao;
      }
    }
  }
}
