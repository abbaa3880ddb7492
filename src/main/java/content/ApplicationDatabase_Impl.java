/*
 * Supplies Room with what it would normally generate for ApplicationDatabase. This is an open
 * helper that creates or drops the single ContentItem table, an invalidation tracker watching that
 * table, a table-clearing routine, and a lazily built DAO. Room calls createOpenHelper and
 * createInvalidationTracker while building the database; on first open the helper's delegate
 * stores the connection and starts the tracker. No migrations or auto-migrations are supplied.
 */
package content;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.content.ContentItemDao;
import app.content.ContentItemDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room's compiler generates for ApplicationDatabase: the schema of the ContentItem table,
 * its creation and the DAO. Room.databaseBuilder finds this class by its name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ApplicationDatabase_Impl extends ApplicationDatabase {
   // Serves both as the open helper's version and in the identity strings. A database file with a
   // different stored version goes through Room's migration handling, and no migrations are
   // supplied here.
   private static final int VERSION = 1;

   // id is the primary key and storage_used is the only NOT NULL column, so every insert must give
   // storage_used a value.
   private static final String CREATE_CONTENT_ITEM = "CREATE TABLE IF NOT EXISTS `ContentItem` (`id` TEXT, `status` INTEGER, `content_name` TEXT, `content_des` TEXT, `video_id` TEXT, `course_id` INTEGER, `course_name` TEXT, `type` TEXT, `host` INTEGER, `path` TEXT, `is_synced` INTEGER, `last_sync_time_stamp` TEXT, `last_access_stamp` TEXT, `created_at` TEXT, `availabilty` TEXT, `last_seek` INTEGER, `video_count_available` INTEGER, `video_max_count` INTEGER, `video_duration_available` INTEGER, `video_max_duration` INTEGER, `total_duration` INTEGER, `is_duration_restricted` INTEGER, `is_count_restricted` INTEGER, `storage_used` INTEGER NOT NULL, `file_name` TEXT, `expiry_date` INTEGER, `is_pdf_outside` INTEGER, `is_encrypted` INTEGER, `encryption_type` INTEGER, `manifest_url` TEXT, `license_url` TEXT, `asset_id` TEXT, `num_offline_view` INTEGER, `num_offline_duration` INTEGER, `original_course_id` INTEGER, `subscriber_id` INTEGER, PRIMARY KEY(`id`))";

   // volatile so the unlocked first read in contentItemDao sees a fully built DAO written by
   // another thread.
   private volatile ContentItemDao _contentItemDao;

   @Override
   @NonNull
   protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
      // The two strings after the delegate are Room's identity hash and legacy hash. Both are the
      // same fixed text built from VERSION.
      final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
         @Override
         public void createAllTables(@NonNull SupportSQLiteDatabase db) {
            db.execSQL(CREATE_CONTENT_ITEM);
         }

         @Override
         public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `ContentItem`");
         }

         @Override
         public void onCreate(@NonNull SupportSQLiteDatabase db) {
         }

         @Override
         public void onOpen(@NonNull SupportSQLiteDatabase db) {
            mDatabase = db;
            internalInitInvalidationTracker(db);
         }

         @Override
         public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
            // Drops any FTS sync triggers before a migration; this schema declares no FTS tables.
            DBUtil.dropFtsSyncTriggers(db);
         }

         @Override
         public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
         }

         @Override
         @NonNull
         public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
            // Always reports the schema as valid, so an existing ContentItem table's columns are
            // never compared with CREATE_CONTENT_ITEM.
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      }, "content_item_v" + VERSION, "content_item_v" + VERSION);
      // The SQLite file name comes from the configuration, which carries the name given to
      // ApplicationDatabase.create.
      final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(_openCallback).build();
      return config.sqliteOpenHelperFactory.create(_sqliteConfig);
   }

   @Override
   @NonNull
   protected InvalidationTracker createInvalidationTracker() {
      final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
      final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
      // There are no shadow tables or views, so invalidation is tracked for ContentItem alone.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ContentItem");
   }

   @Override
   public void clearAllTables() {
      // Room's main-thread check runs first. The delete then happens inside a transaction so it
      // commits as one step.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         super.beginTransaction();
         _db.execSQL("DELETE FROM `ContentItem`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // In finally, so it runs even when the delete fails: a full WAL checkpoint, then VACUUM
         // only outside a transaction, because SQLite refuses VACUUM inside one.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }
      }
   }

   @Override
   @NonNull
   protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
      _typeConvertersMap.put(ContentItemDao.class, ContentItemDaoImpl.getRequiredClasses());
      return _typeConvertersMap;
   }

   @Override
   @NonNull
   public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      return new HashSet<Class<? extends AutoMigrationSpec>>();
   }

   @Override
   @NonNull
   public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      return new ArrayList<Migration>();
   }

   // Double-checked locking: once the DAO is built, the fast path skips the lock, and the check
   // under the lock stops two threads from each creating a DAO.
   @Override
   public ContentItemDao contentItemDao() {
      if (_contentItemDao != null) {
         return _contentItemDao;
      } else {
         synchronized(this) {
            if(_contentItemDao == null) {
               _contentItemDao = new ContentItemDaoImpl(this);
            }
            return _contentItemDao;
         }
      }
   }
}
