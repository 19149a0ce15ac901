/*
 * Defines and opens the local SQLite schema for five tables through Room: Service, Hairdresser,
 * and three child tables (HairdresserService, Gallery, Comment) keyed to a hairdresser by `hId`.
 * createOpenHelper supplies a delegate that Room calls to create the tables on first open, check
 * an existing schema, and switch foreign keys on at every open. The data-access objects are
 * created lazily, one per type, and share this database instance. clearAllTables empties every
 * table in a single transaction, then checkpoints and compacts the file. createInvalidationTracker
 * lists the same five tables so that observers learn about writes to any of them.
 */
package com.zalrirex.alireza.khatoon.db;

import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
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

/**
 * Concrete database whose five DAO accessors each build their implementation once and then reuse
 * it; all of them lock on this object during creation.
 */
@SuppressWarnings("unchecked")
public class KhatoonDatabase_Impl extends KhatoonDatabase {
  /**
   * Volatile so a thread taking the unlocked fast path in serviceDao sees a fully built instance
   * that another thread published inside the lock; the four fields below work the same way.
   */
  private volatile ServiceDao _serviceDao;

  private volatile HairdresserDao _hairdresserDao;

  private volatile HairdresserServiceDao _hairdresserServiceDao;

  private volatile GalleryDao _galleryDao;

  private volatile CommentDao _commentDao;

  /**
   * Builds the open helper that Room uses for every connection. The delegate is created with
   * schema version 1, and the first hash passed after the delegate is the same value that
   * createAllTables writes into room_master_table.
   */
  @Override
  protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // Each table keeps one row per id. All columns are NOT NULL, so inserting a null field
        // fails instead of storing an empty value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Service` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `parent` TEXT NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Only isBookmark and city are INTEGER; every other column, including rate, discount, lat
        // and lng, is TEXT. Any numeric comparison or sort on those TEXT columns therefore works
        // on strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Hairdresser` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `inhome` TEXT NOT NULL, `rate` TEXT NOT NULL, `discount` TEXT NOT NULL, `sale` TEXT NOT NULL, `address` TEXT NOT NULL, `area` TEXT NOT NULL, `tel` TEXT NOT NULL, `mobile` TEXT NOT NULL, `email` TEXT NOT NULL, `website` TEXT NOT NULL, `telegram` TEXT NOT NULL, `instagram` TEXT NOT NULL, `facebook` TEXT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `isBookmark` INTEGER NOT NULL, `city` INTEGER NOT NULL, `resume` TEXT NOT NULL, `introduction` TEXT NOT NULL, `state` TEXT NOT NULL, `zone` TEXT NOT NULL, `degree` TEXT NOT NULL, `reshte` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Uses an autoincrement integer id. hId points at Hairdresser.id with ON DELETE CASCADE,
        // so deleting a hairdresser removes its rows here, but only while foreign-key enforcement
        // is on, which onOpen turns on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HairdresserService` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sId` INTEGER NOT NULL, `hId` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `price` INTEGER NOT NULL, `priceDiscount` INTEGER NOT NULL, `isBest` INTEGER NOT NULL, `parent` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, FOREIGN KEY(`hId`) REFERENCES `Hairdresser`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Gallery follows the same rule: rows go away with their hairdresser through the cascade
        // on hId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Gallery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hId` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `large` TEXT NOT NULL, FOREIGN KEY(`hId`) REFERENCES `Hairdresser`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Comment rows are likewise tied to a hairdresser by hId and cascade-deleted with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Comment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hId` TEXT NOT NULL, `author` TEXT NOT NULL, `date` TEXT NOT NULL, `content` TEXT NOT NULL, `userId` TEXT NOT NULL, `image` TEXT NOT NULL, FOREIGN KEY(`hId`) REFERENCES `Hairdresser`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A bookkeeping table holding a single row with id 42. INSERT OR REPLACE keeps it at one
        // row even if this step runs again on an existing file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"bf79df367cfb68861f909dcea4d17d27\")");
      }

      @Override
      public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // Drops only the five entity tables; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `Service`");
        _db.execSQL("DROP TABLE IF EXISTS `Hairdresser`");
        _db.execSQL("DROP TABLE IF EXISTS `HairdresserService`");
        _db.execSQL("DROP TABLE IF EXISTS `Gallery`");
        _db.execSQL("DROP TABLE IF EXISTS `Comment`");
      }

      @Override
      protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // mCallbacks stays null when no callback was registered, hence the guard. Callbacks run in
        // list order after the tables exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // Stores the connection before initializing the invalidation tracker, which needs the open
        // database.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Compares the schema found on disk with the expected one, table by table, in the order
      // Service, Hairdresser, HairdresserService, Gallery, Comment. The first mismatch throws
      // IllegalStateException and lists both the expected and the found description. Each Column
      // is given its name, type, a not-null flag, and its position in the primary key. For
      // example, id gets 1 because it is the only key column, and every other column gets 0.
      @Override
      protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsService = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(4);
        _columnsService.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
        _columnsService.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", true, 0));
        _columnsService.put("parent", new android.arch.persistence.room.util.TableInfo.Column("parent", "TEXT", true, 0));
        _columnsService.put("image", new android.arch.persistence.room.util.TableInfo.Column("image", "TEXT", true, 0));
        // Empty sets mean Service must have no foreign keys and no indices. An existing table that
        // has either one fails the equality check.
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysService = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesService = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoService = new android.arch.persistence.room.util.TableInfo("Service", _columnsService, _foreignKeysService, _indicesService);
        // TableInfo.read inspects the live table. If the table is absent, the result cannot equal
        // the expected info, so the exception below is thrown.
        final android.arch.persistence.room.util.TableInfo _existingService = android.arch.persistence.room.util.TableInfo.read(_db, "Service");
        if (! _infoService.equals(_existingService)) {
          throw new IllegalStateException("Migration didn't properly handle Service(com.zalrirex.alireza.khatoon.model.db.Service).\n"
                  + " Expected:\n" + _infoService + "\n"
                  + " Found:\n" + _existingService);
        }
        // Capacity 26 matches the 26 columns put below. Adding a column requires the same change
        // in the CREATE statement, or every open of a migrated file fails this check.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsHairdresser = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(26);
        _columnsHairdresser.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
        _columnsHairdresser.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", true, 0));
        _columnsHairdresser.put("thumbnail", new android.arch.persistence.room.util.TableInfo.Column("thumbnail", "TEXT", true, 0));
        _columnsHairdresser.put("inhome", new android.arch.persistence.room.util.TableInfo.Column("inhome", "TEXT", true, 0));
        _columnsHairdresser.put("rate", new android.arch.persistence.room.util.TableInfo.Column("rate", "TEXT", true, 0));
        _columnsHairdresser.put("discount", new android.arch.persistence.room.util.TableInfo.Column("discount", "TEXT", true, 0));
        _columnsHairdresser.put("sale", new android.arch.persistence.room.util.TableInfo.Column("sale", "TEXT", true, 0));
        _columnsHairdresser.put("address", new android.arch.persistence.room.util.TableInfo.Column("address", "TEXT", true, 0));
        _columnsHairdresser.put("area", new android.arch.persistence.room.util.TableInfo.Column("area", "TEXT", true, 0));
        _columnsHairdresser.put("tel", new android.arch.persistence.room.util.TableInfo.Column("tel", "TEXT", true, 0));
        _columnsHairdresser.put("mobile", new android.arch.persistence.room.util.TableInfo.Column("mobile", "TEXT", true, 0));
        _columnsHairdresser.put("email", new android.arch.persistence.room.util.TableInfo.Column("email", "TEXT", true, 0));
        _columnsHairdresser.put("website", new android.arch.persistence.room.util.TableInfo.Column("website", "TEXT", true, 0));
        _columnsHairdresser.put("telegram", new android.arch.persistence.room.util.TableInfo.Column("telegram", "TEXT", true, 0));
        _columnsHairdresser.put("instagram", new android.arch.persistence.room.util.TableInfo.Column("instagram", "TEXT", true, 0));
        _columnsHairdresser.put("facebook", new android.arch.persistence.room.util.TableInfo.Column("facebook", "TEXT", true, 0));
        _columnsHairdresser.put("lat", new android.arch.persistence.room.util.TableInfo.Column("lat", "TEXT", true, 0));
        _columnsHairdresser.put("lng", new android.arch.persistence.room.util.TableInfo.Column("lng", "TEXT", true, 0));
        _columnsHairdresser.put("isBookmark", new android.arch.persistence.room.util.TableInfo.Column("isBookmark", "INTEGER", true, 0));
        _columnsHairdresser.put("city", new android.arch.persistence.room.util.TableInfo.Column("city", "INTEGER", true, 0));
        _columnsHairdresser.put("resume", new android.arch.persistence.room.util.TableInfo.Column("resume", "TEXT", true, 0));
        _columnsHairdresser.put("introduction", new android.arch.persistence.room.util.TableInfo.Column("introduction", "TEXT", true, 0));
        _columnsHairdresser.put("state", new android.arch.persistence.room.util.TableInfo.Column("state", "TEXT", true, 0));
        _columnsHairdresser.put("zone", new android.arch.persistence.room.util.TableInfo.Column("zone", "TEXT", true, 0));
        _columnsHairdresser.put("degree", new android.arch.persistence.room.util.TableInfo.Column("degree", "TEXT", true, 0));
        _columnsHairdresser.put("reshte", new android.arch.persistence.room.util.TableInfo.Column("reshte", "TEXT", true, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysHairdresser = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesHairdresser = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoHairdresser = new android.arch.persistence.room.util.TableInfo("Hairdresser", _columnsHairdresser, _foreignKeysHairdresser, _indicesHairdresser);
        final android.arch.persistence.room.util.TableInfo _existingHairdresser = android.arch.persistence.room.util.TableInfo.read(_db, "Hairdresser");
        if (! _infoHairdresser.equals(_existingHairdresser)) {
          throw new IllegalStateException("Migration didn't properly handle Hairdresser(com.zalrirex.alireza.khatoon.model.db.Hairdresser).\n"
                  + " Expected:\n" + _infoHairdresser + "\n"
                  + " Found:\n" + _existingHairdresser);
        }
        // All ten columns must match, including the autoincrement id marked as primary-key
        // position 1.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsHairdresserService = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(10);
        _columnsHairdresserService.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsHairdresserService.put("sId", new android.arch.persistence.room.util.TableInfo.Column("sId", "INTEGER", true, 0));
        _columnsHairdresserService.put("hId", new android.arch.persistence.room.util.TableInfo.Column("hId", "TEXT", true, 0));
        _columnsHairdresserService.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", true, 0));
        _columnsHairdresserService.put("desc", new android.arch.persistence.room.util.TableInfo.Column("desc", "TEXT", true, 0));
        _columnsHairdresserService.put("price", new android.arch.persistence.room.util.TableInfo.Column("price", "INTEGER", true, 0));
        _columnsHairdresserService.put("priceDiscount", new android.arch.persistence.room.util.TableInfo.Column("priceDiscount", "INTEGER", true, 0));
        _columnsHairdresserService.put("isBest", new android.arch.persistence.room.util.TableInfo.Column("isBest", "INTEGER", true, 0));
        _columnsHairdresserService.put("parent", new android.arch.persistence.room.util.TableInfo.Column("parent", "TEXT", true, 0));
        _columnsHairdresserService.put("isSelected", new android.arch.persistence.room.util.TableInfo.Column("isSelected", "INTEGER", true, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysHairdresserService = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(1);
        // Arguments in order: referenced table, ON DELETE action, ON UPDATE action, local columns,
        // referenced columns. They must mirror the CREATE statement exactly (hId to id, CASCADE,
        // NO ACTION), or validation rejects the table.
        _foreignKeysHairdresserService.add(new android.arch.persistence.room.util.TableInfo.ForeignKey("Hairdresser", "CASCADE", "NO ACTION",Arrays.asList("hId"), Arrays.asList("id")));
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesHairdresserService = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoHairdresserService = new android.arch.persistence.room.util.TableInfo("HairdresserService", _columnsHairdresserService, _foreignKeysHairdresserService, _indicesHairdresserService);
        final android.arch.persistence.room.util.TableInfo _existingHairdresserService = android.arch.persistence.room.util.TableInfo.read(_db, "HairdresserService");
        if (! _infoHairdresserService.equals(_existingHairdresserService)) {
          throw new IllegalStateException("Migration didn't properly handle HairdresserService(com.zalrirex.alireza.khatoon.model.db.HairdresserService).\n"
                  + " Expected:\n" + _infoHairdresserService + "\n"
                  + " Found:\n" + _existingHairdresserService);
        }
        // Gallery expects four columns and one cascading foreign key to Hairdresser.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsGallery = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(4);
        _columnsGallery.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGallery.put("hId", new android.arch.persistence.room.util.TableInfo.Column("hId", "TEXT", true, 0));
        _columnsGallery.put("thumbnail", new android.arch.persistence.room.util.TableInfo.Column("thumbnail", "TEXT", true, 0));
        _columnsGallery.put("large", new android.arch.persistence.room.util.TableInfo.Column("large", "TEXT", true, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysGallery = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(1);
        _foreignKeysGallery.add(new android.arch.persistence.room.util.TableInfo.ForeignKey("Hairdresser", "CASCADE", "NO ACTION",Arrays.asList("hId"), Arrays.asList("id")));
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesGallery = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoGallery = new android.arch.persistence.room.util.TableInfo("Gallery", _columnsGallery, _foreignKeysGallery, _indicesGallery);
        final android.arch.persistence.room.util.TableInfo _existingGallery = android.arch.persistence.room.util.TableInfo.read(_db, "Gallery");
        if (! _infoGallery.equals(_existingGallery)) {
          throw new IllegalStateException("Migration didn't properly handle Gallery(com.zalrirex.alireza.khatoon.model.db.Gallery).\n"
                  + " Expected:\n" + _infoGallery + "\n"
                  + " Found:\n" + _existingGallery);
        }
        // Comment expects seven columns and the same cascading foreign key on hId.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsComment = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(7);
        _columnsComment.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsComment.put("hId", new android.arch.persistence.room.util.TableInfo.Column("hId", "TEXT", true, 0));
        _columnsComment.put("author", new android.arch.persistence.room.util.TableInfo.Column("author", "TEXT", true, 0));
        _columnsComment.put("date", new android.arch.persistence.room.util.TableInfo.Column("date", "TEXT", true, 0));
        _columnsComment.put("content", new android.arch.persistence.room.util.TableInfo.Column("content", "TEXT", true, 0));
        _columnsComment.put("userId", new android.arch.persistence.room.util.TableInfo.Column("userId", "TEXT", true, 0));
        _columnsComment.put("image", new android.arch.persistence.room.util.TableInfo.Column("image", "TEXT", true, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysComment = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(1);
        _foreignKeysComment.add(new android.arch.persistence.room.util.TableInfo.ForeignKey("Hairdresser", "CASCADE", "NO ACTION",Arrays.asList("hId"), Arrays.asList("id")));
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesComment = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoComment = new android.arch.persistence.room.util.TableInfo("Comment", _columnsComment, _foreignKeysComment, _indicesComment);
        final android.arch.persistence.room.util.TableInfo _existingComment = android.arch.persistence.room.util.TableInfo.read(_db, "Comment");
        if (! _infoComment.equals(_existingComment)) {
          throw new IllegalStateException("Migration didn't properly handle Comment(com.zalrirex.alireza.khatoon.model.db.Comment).\n"
                  + " Expected:\n" + _infoComment + "\n"
                  + " Found:\n" + _existingComment);
        }
      }
    }, "bf79df367cfb68861f909dcea4d17d27", "a759551e2f64489f2fbd5e646e6725af");
    // Registers the RoomOpenHelper as the callback, so create, open and version events pass
    // through the delegate above. The file name comes from the configuration.
    final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory from the configuration builds the actual SQLite helper. This helper is what the
    // database uses for getWritableDatabase, as in clearAllTables.
    final android.arch.persistence.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Names must match the table names exactly for change notifications to fire. room_master_table
    // is not observed.
    return new InvalidationTracker(this, "Service","Hairdresser","HairdresserService","Gallery","Comment");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls made on the main thread, because the deletes and the VACUUM below can block.
    super.assertNotMainThread();
    final android.arch.persistence.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // defer_foreign_keys is used from API 21 (Lollipop) on. Older devices turn enforcement off
    // completely instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // SQLite ignores foreign_keys changes inside a transaction, so this must run before
      // beginTransaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Every table is deleted explicitly, because on the pre-Lollipop path foreign keys are off
      // and deleting Hairdresser cascades to nothing.
      _db.execSQL("DELETE FROM `Service`");
      _db.execSQL("DELETE FROM `Hairdresser`");
      _db.execSQL("DELETE FROM `HairdresserService`");
      _db.execSQL("DELETE FROM `Gallery`");
      _db.execSQL("DELETE FROM `Comment`");
      super.setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful was never reached, for example because a DELETE threw, ending
      // the transaction rolls all five deletes back.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Turns enforcement back on for the pre-Lollipop path, even when the deletes failed.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If a caller still holds an enclosing one,
      // compaction is skipped and the rows stay deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked creation. The unlocked read returns the cached DAO, and the second null check
   * inside the lock stops two racing threads from each building one. Every caller gets the same
   * ServiceDao_Impl bound to this database.
   */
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

  /**
   * Same lazy pattern. Because the lock is this object, creating one DAO briefly blocks creation
   * of the others.
   */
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

  /**
   * Returns the single HairdresserServiceDao_Impl, creating it under the shared lock on first use.
   */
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

  /**
   * Returns the single GalleryDao_Impl. After the first call, the volatile read alone serves every
   * caller without locking.
   */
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

  /**
   * Returns the single CommentDao_Impl, using the same check-lock-recheck order as the other
   * accessors.
   */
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
