/*
 * Maps rows of the ContentItem table to and from ContentItem objects through Room. One insertion
 * adapter writes whole rows, twelve shared prepared statements apply narrow UPDATE and DELETE
 * changes, and several SELECTs rebuild objects from cursors. The write methods share one sequence:
 * check the transaction context, acquire a shared statement, bind parameters by 1-based position,
 * run it inside a transaction, then end the transaction and release the statement in finally. Most
 * UPDATEs match a row by its id or its path, binding the same key string twice, and several reset
 * is_synced to 0 while the metadata update sets it to 1. The SQL a method runs is fixed by the
 * statement it acquires, not by its name; countItems, for example, updates the video count.
 */
package app.content;

import android.database.Cursor;

import io.reactivex.Single;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the ContentItem table. Every write runs in its own transaction, and the list
 * queries are handed to RxRoom as Callables so they can be run again later.
 */
public final class ContentItemDaoImpl implements ContentItemDao {
   /**
    * Database that the insertion adapter, the shared statements, the pooled queries and the
    * transactions in this class all run against; the anonymous Callables reach it through
    * ContentItemDaoImpl.this.
    */
   public final RoomDatabase __db;
   /**
    * Holds the full-row INSERT OR REPLACE text and its bind routine; insertItem calls it inside a
    * transaction that insertItem opens itself.
    */
   public final EntityInsertionAdapter<ContentItem> __insertionAdapterOfContentItem;
   /**
    * Shared statement for insertContent: sets status, created_at and storage_used and clears
    * is_synced for the row whose id or path equals the key.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateStatus;
   /**
    * Shared statement for countCompleted: writes last_access_stamp and an is_synced value chosen
    * by the caller, matched by id or path.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateAccessStamp;
   /**
    * Shared statement for countItems: writes last_access_stamp and video_count_available and
    * clears is_synced.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateVideoCount;
   /**
    * Shared statement for countItemsOfType: writes num_offline_view and nothing else.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateOfflineView;
   /**
    * Shared statement for insertTest: writes last_access_stamp, video_duration_available and
    * last_seek, and clears is_synced.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateVideoDuration;
   /**
    * Shared statement for insertVideo: the same columns as the statement above plus
    * num_offline_duration.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateDurationAndSeek;
   /**
    * Shared statement for insertCourseDetail: writes last_access_stamp and last_seek and clears
    * is_synced.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateAccessAndSeek;
   /**
    * Shared statement for deleteCourse, which removes rows by id alone, without the path fallback
    * the UPDATEs use.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteById;
   /**
    * Shared statement for deleteItem, which removes rows by their numeric course_id.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteByCourse;
   /**
    * Shared statement for insertCourse: rewrites twelve limit, sync and course columns of the row
    * found by id and marks it synced.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateMetadata;
   /**
    * Shared statement for clearItems, a DELETE with no WHERE clause that empties the table.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
   /**
    * Shared statement for insertLesson: writes manifest_url, license_url and asset_id, matched by
    * id or path, leaving is_synced as it was.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateManifest;

   /**
    * Wires the adapter and the twelve shared statements to the given database; each createQuery
    * only supplies SQL text, which the Room base classes compile when a statement is acquired, so
    * building the DAO runs no SQL.
    */
   public ContentItemDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      // The adapter pairs the INSERT text with a bind routine; the Room base class binds one
      // entity per insert call and then executes the statement.
      this.__insertionAdapterOfContentItem = new EntityInsertionAdapter<ContentItem>(__db) {
         @Override
         public String createQuery() {
            // The 36 column names and 36 placeholders pair up by position, so bind must use index
            // n for the n-th column; adding a column means extending this list, adding a
            // placeholder and adding a bind call with the next index. OR REPLACE makes SQLite
            // delete a row that conflicts on a uniqueness constraint before inserting, so
            // re-inserting an existing key overwrites the stored row instead of failing.
            return "INSERT OR REPLACE INTO `ContentItem` (`id`,`status`,`content_name`,`content_des`,`video_id`,`course_id`,`course_name`,`type`,`host`,`path`,`is_synced`,`last_sync_time_stamp`,`last_access_stamp`,`created_at`,`availabilty`,`last_seek`,`video_count_available`,`video_max_count`,`video_duration_available`,`video_max_duration`,`total_duration`,`is_duration_restricted`,`is_count_restricted`,`storage_used`,`file_name`,`expiry_date`,`is_pdf_outside`,`is_encrypted`,`encryption_type`,`manifest_url`,`license_url`,`asset_id`,`num_offline_view`,`num_offline_duration`,`original_course_id`,`subscriber_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, ContentItem value) {
            // Text columns follow this shape: test for null first, because bindString rejects a
            // null value and SQL NULL has to be bound explicitly.
            if (value.getId() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getId());
            }

            if (value.getStatus() == null) {
               stmt.bindNull(2);
            } else {
               // The null check above keeps the Integer from being unboxed when it is null; the
               // cast then widens the int to the long that bindLong takes.
               stmt.bindLong(2, (long)value.getStatus());
            }

            if (value.getContentName() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.getContentName());
            }

            if (value.getContentDescription() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.getContentDescription());
            }

            if (value.getVideoId() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.getVideoId());
            }

            if (value.getCourseId() == null) {
               stmt.bindNull(6);
            } else {
               // course_id is stored as an integer here, which the numeric course lookups in
               // deleteItem and loadItemsByType compare against.
               stmt.bindLong(6, (long)value.getCourseId());
            }

            if (value.getCourseName() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.getCourseName());
            }

            if (value.getType() == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, value.getType());
            }

            if (value.getHost() == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindLong(9, (long)value.getHost());
            }

            if (value.getPath() == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindString(10, value.getPath());
            }

            if (value.getIsSynced() == null) {
               stmt.bindNull(11);
            } else {
               stmt.bindLong(11, (long)value.getIsSynced());
            }

            if (value.getLastSyncTimeStamp() == null) {
               stmt.bindNull(12);
            } else {
               stmt.bindString(12, value.getLastSyncTimeStamp());
            }

            if (value.getLastAccessStamp() == null) {
               stmt.bindNull(13);
            } else {
               stmt.bindString(13, value.getLastAccessStamp());
            }

            if (value.getCreatedAt() == null) {
               stmt.bindNull(14);
            } else {
               stmt.bindString(14, value.getCreatedAt());
            }

            if (value.getAvailability() == null) {
               stmt.bindNull(15);
            } else {
               stmt.bindString(15, value.getAvailability());
            }

            // last_seek and the other Long fields are unboxed straight into bindLong once the null
            // check has passed, so no cast is needed.
            if (value.getLastSeek() == null) {
               stmt.bindNull(16);
            } else {
               stmt.bindLong(16, value.getLastSeek());
            }

            if (value.getVideoCountAvailable() == null) {
               stmt.bindNull(17);
            } else {
               stmt.bindLong(17, (long)value.getVideoCountAvailable());
            }

            if (value.getVideoMaxCount() == null) {
               stmt.bindNull(18);
            } else {
               stmt.bindLong(18, (long)value.getVideoMaxCount());
            }

            if (value.getVideoDurationAvailable() == null) {
               stmt.bindNull(19);
            } else {
               stmt.bindLong(19, value.getVideoDurationAvailable());
            }

            if (value.getVideoMaxDuration() == null) {
               stmt.bindNull(20);
            } else {
               stmt.bindLong(20, value.getVideoMaxDuration());
            }

            if (value.getTotalDuration() == null) {
               stmt.bindNull(21);
            } else {
               stmt.bindLong(21, value.getTotalDuration());
            }

            if (value.getIsDurationRestricted() == null) {
               stmt.bindNull(22);
            } else {
               stmt.bindLong(22, (long)value.getIsDurationRestricted());
            }

            if (value.getIsCountRestricted() == null) {
               stmt.bindNull(23);
            } else {
               stmt.bindLong(23, (long)value.getIsCountRestricted());
            }

            // storage_used is bound with no null check, unlike its neighbours, so getStorageUsed
            // has to yield a value; the readers below also fetch this column without testing for
            // NULL.
            stmt.bindLong(24, value.getStorageUsed());
            if (value.getFileName() == null) {
               stmt.bindNull(25);
            } else {
               stmt.bindString(25, value.getFileName());
            }

            // expiry_date is stored as a number here while last_sync_time_stamp, last_access_stamp
            // and created_at are stored as text.
            if (value.getExpiryDate() == null) {
               stmt.bindNull(26);
            } else {
               stmt.bindLong(26, value.getExpiryDate());
            }

            if (value.getIsPdfOutside() == null) {
               stmt.bindNull(27);
            } else {
               stmt.bindLong(27, (long)value.getIsPdfOutside());
            }

            if (value.getIsEncrypted() == null) {
               stmt.bindNull(28);
            } else {
               stmt.bindLong(28, (long)value.getIsEncrypted());
            }

            if (value.getEncryptionType() == null) {
               stmt.bindNull(29);
            } else {
               stmt.bindLong(29, (long)value.getEncryptionType());
            }

            if (value.getManifestUrl() == null) {
               stmt.bindNull(30);
            } else {
               stmt.bindString(30, value.getManifestUrl());
            }

            if (value.getLicenseUrl() == null) {
               stmt.bindNull(31);
            } else {
               stmt.bindString(31, value.getLicenseUrl());
            }

            if (value.getAssetId() == null) {
               stmt.bindNull(32);
            } else {
               stmt.bindString(32, value.getAssetId());
            }

            if (value.getNumOfflineView() == null) {
               stmt.bindNull(33);
            } else {
               stmt.bindLong(33, (long)value.getNumOfflineView());
            }

            if (value.getNumOfflineDuration() == null) {
               stmt.bindNull(34);
            } else {
               stmt.bindLong(34, value.getNumOfflineDuration());
            }

            if (value.getOriginalCourseId() == null) {
               stmt.bindNull(35);
            } else {
               stmt.bindLong(35, (long)value.getOriginalCourseId());
            }

            if (value.getSubscriberId() == null) {
               stmt.bindNull(36);
            } else {
               stmt.bindLong(36, (long)value.getSubscriberId());
            }

         }
      };
      // The UPDATE statements below share a trailing pair of placeholders for the row key: the
      // caller binds the same string once for id and once for path.
      this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // The key sits at indexes 4 and 5; storage_used is the third value, and is_synced is
            // forced to 0 in the SQL rather than bound.
            return "UPDATE ContentItem SET status = ? ,created_at = ?,storage_used=?,is_synced = 0 WHERE id = ? OR path = (?)";
         }
      };
      this.__preparedStmtOfUpdateAccessStamp = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // This is the one UPDATE here whose is_synced comes from a parameter rather than a
            // constant, so callers decide whether the stamp change counts as synced.
            return "UPDATE ContentItem SET last_access_stamp = ?,is_synced = ? WHERE id = ? OR path = (?)";
         }
      };
      this.__preparedStmtOfUpdateVideoCount = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Sets the access stamp and the available video count together and marks the row
            // unsynced; the key occupies indexes 3 and 4.
            return "UPDATE ContentItem SET last_access_stamp = ?, video_count_available = ?,is_synced = 0 WHERE id = ? OR path = (?)";
         }
      };
      this.__preparedStmtOfUpdateOfflineView = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Three placeholders: the view count first, then the key for id and path; is_synced
            // and the access stamp stay untouched.
            return "UPDATE ContentItem SET num_offline_view = ? WHERE id = ? OR path = (?)";
         }
      };
      this.__preparedStmtOfUpdateVideoDuration = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Five placeholders: stamp, duration, seek position, then the key twice.
            return "UPDATE ContentItem SET last_access_stamp = ?, video_duration_available = ? ,last_seek = ?,is_synced = 0 WHERE id = ? OR path = (?)";
         }
      };
      this.__preparedStmtOfUpdateDurationAndSeek = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Six placeholders, with num_offline_duration as the fourth value before the key pair
            // at 5 and 6.
            return "UPDATE ContentItem SET last_access_stamp = ?, video_duration_available = ? ,last_seek = ?, num_offline_duration = ? , is_synced = 0 WHERE id = ? OR path = (?)";
         }
      };
      this.__preparedStmtOfUpdateAccessAndSeek = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Four placeholders: stamp, seek position, then the key for id and for path.
            return "UPDATE ContentItem SET last_access_stamp = ? ,last_seek = ? ,is_synced = 0 WHERE id = ? OR path = (?)";
         }
      };
      this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Compares id alone; a row whose path equals the key is not removed, unlike the
            // matches the UPDATEs make.
            return "DELETE FROM ContentItem where id = (?)";
         }
      };
      this.__preparedStmtOfDeleteByCourse = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // A single placeholder for course_id, so one call can remove many rows sharing that
            // course.
            return "DELETE FROM ContentItem where course_id = (?)";
         }
      };
      this.__preparedStmtOfUpdateMetadata = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Twelve values followed by the key at index 13, matched by id alone; is_synced = 1 is
            // a constant in the SQL, the one statement in this class that sets it to 1.
            return "UPDATE ContentItem SET video_max_count = ?,video_count_available=?,video_max_duration=?,video_duration_available=?,last_seek=?,is_duration_restricted=?,is_count_restricted=?,last_sync_time_stamp=?,expiry_date=?,course_name=?, original_course_id=?, subscriber_id=?,is_synced= 1 WHERE id = ?";
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // No WHERE clause, so the statement deletes every row of the table.
            return "DELETE FROM ContentItem";
         }
      };
      this.__preparedStmtOfUpdateManifest = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Three values then the key pair at 4 and 5; is_synced is not part of this statement,
            // so the row's sync flag stays as it was.
            return "UPDATE ContentItem SET manifest_url = ? , license_url = ? , asset_id = ? WHERE id = ? OR path = (?)";
         }
      };
   }

   /**
    * An empty list reports that this DAO needs no extra classes supplied alongside it.
    */
   public static List<Class<?>> getRequiredClasses() {
      return Collections.emptyList();
   }

   /**
    * Writes a full row through the insertion adapter inside a transaction; it returns nothing, so
    * a caller cannot tell from here whether a conflicting row was replaced.
    */
   @Override
   public void insertItem(ContentItem item) {
      // Room check that throws before any blocking work if this thread is running a suspending
      // transaction.
      this.__db.assertNotSuspendingTransaction();
      // The transaction makes the insert commit or roll back as one step.
      this.__db.beginTransaction();

      try {
         // The adapter acquires its statement, binds the item and executes the insert; if that
         // throws, the exception skips the next line.
         this.__insertionAdapterOfContentItem.insert(item);
         // Marking success before endTransaction is what makes the insert commit; skipping it, as
         // an exception does, makes endTransaction roll back.
         this.__db.setTransactionSuccessful();
      } finally {
         // Runs in finally so the transaction is closed on both paths; on failure the exception
         // still propagates after the rollback.
         this.__db.endTransaction();
      }

   }

   /**
    * Issues an UPDATE of the limit and course columns for the row whose id matches, setting
    * is_synced to 1, and returns the number of rows changed. No row is created, so an unknown id
    * yields 0.
    */
   @Override
   public int insertCourse(String id, int videoMaxCount, int videoCountAvailable, long videoMaxDuration, long videoDurationAvailable, long lastSeek, int isDurationRestricted, int isCountRestricted, String lastSyncTimeStamp, long expiryDate, String courseName, int originalCourseId, int subscriberId) {
      // Same suspending-transaction guard as in insertItem, done before the statement is taken.
      this.__db.assertNotSuspendingTransaction();
      // acquire hands out the shared compiled statement, or a fresh one while it is busy
      // elsewhere; it must be returned through release, done in finally below.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateMetadata.acquire();
      // Values are bound in the order of the SET list: max count, available count, max duration,
      // available duration, then last seek at index 5.
      _stmt.bindLong(1, (long)videoMaxCount);
      _stmt.bindLong(2, (long)videoCountAvailable);
      _stmt.bindLong(3, videoMaxDuration);
      _stmt.bindLong(4, videoDurationAvailable);
      _stmt.bindLong(5, lastSeek);
      _stmt.bindLong(6, (long)isDurationRestricted);
      _stmt.bindLong(7, (long)isCountRestricted);
      // The sync stamp is text; a null argument writes SQL NULL into last_sync_time_stamp rather
      // than skipping the column.
      if (lastSyncTimeStamp == null) {
         _stmt.bindNull(8);
      } else {
         _stmt.bindString(8, lastSyncTimeStamp);
      }

      // expiryDate is a primitive long, so it is bound directly with no null branch.
      _stmt.bindLong(9, expiryDate);
      if (courseName == null) {
         _stmt.bindNull(10);
      } else {
         _stmt.bindString(10, courseName);
      }

      // The two int identifiers take indexes 11 and 12 and are widened to long for binding.
      _stmt.bindLong(11, (long)originalCourseId);
      _stmt.bindLong(12, (long)subscriberId);
      // With a null id the WHERE clause compares id = NULL, which SQL never treats as true, so no
      // row changes and the method returns 0.
      if (id == null) {
         _stmt.bindNull(13);
      } else {
         _stmt.bindString(13, id);
      }

      // The transaction begins only after binding, so a binding failure leaves no transaction
      // open.
      this.__db.beginTransaction();

      int _affectedRows;
      try {
         // executeUpdateDelete returns SQLite's count of changed rows, which becomes the method's
         // result.
         _affectedRows = _stmt.executeUpdateDelete();
         // Success is flagged only when the UPDATE ran without throwing, so a failure rolls the
         // change back.
         this.__db.setTransactionSuccessful();
      } finally {
         // Ends the transaction first; the statement is released after it in the same finally
         // block.
         this.__db.endTransaction();
         // Returning the statement lets the next caller of this update reuse the compiled SQL
         // instead of compiling it again.
         this.__preparedStmtOfUpdateMetadata.release(_stmt);
      }

      // Reached only on success; on an exception the finally block runs and the exception
      // propagates, so no count is returned.
      return _affectedRows;
   }

   /**
    * Writes last_access_stamp and last_seek for the row matched by id or path and clears
    * is_synced, returning the number of rows changed.
    */
   @Override
   public int insertCourseDetail(String id, String LastAccessStamp, long numOfflineDuration) {
      // Guard against blocking inside a suspending transaction, as in the other writes.
      this.__db.assertNotSuspendingTransaction();
      // Takes the statement whose SET list is last_access_stamp then last_seek.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateAccessAndSeek.acquire();
      if (LastAccessStamp == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, LastAccessStamp);
      }

      // numOfflineDuration goes to index 2, which is the last_seek column of this statement; a
      // call with 90 stores 90 in last_seek.
      _stmt.bindLong(2, numOfflineDuration);
      // The key is bound at index 3 for the id comparison.
      if (id == null) {
         _stmt.bindNull(3);
      } else {
         _stmt.bindString(3, id);
      }

      // The same key is bound again at index 4 for the path comparison, so a row whose id is X and
      // another whose path is X both change and the result is 2.
      if (id == null) {
         _stmt.bindNull(4);
      } else {
         _stmt.bindString(4, id);
      }

      // As in insertCourse, the transaction opens only after every parameter is bound.
      this.__db.beginTransaction();

      int _affectedRows;
      try {
         // The count can exceed 1 because of the id-or-path match.
         _affectedRows = _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfUpdateAccessAndSeek.release(_stmt);
      }

      // Callers can treat 0 as no row having that id or path.
      return _affectedRows;
   }

   /**
    * Stores the manifest URL, license URL and asset id on the row matched by id or path and
    * returns the number of rows changed, without touching is_synced.
    */
   @Override
   public int insertLesson(String id, String manifestUrl, String licenseUrl, String assetId) {
      // Same guard as the other writes.
      this.__db.assertNotSuspendingTransaction();
      // Takes the manifest statement; its three SET values come before the key pair.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateManifest.acquire();
      // Null URLs or asset ids are written as SQL NULL, clearing any value stored before.
      if (manifestUrl == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, manifestUrl);
      }

      if (licenseUrl == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, licenseUrl);
      }

      if (assetId == null) {
         _stmt.bindNull(3);
      } else {
         _stmt.bindString(3, assetId);
      }

      // Key for the id comparison at index 4.
      if (id == null) {
         _stmt.bindNull(4);
      } else {
         _stmt.bindString(4, id);
      }

      // Same key for the path comparison at index 5; a null key matches nothing on either side.
      if (id == null) {
         _stmt.bindNull(5);
      } else {
         _stmt.bindString(5, id);
      }

      // Binding is complete; the write itself runs inside the transaction.
      this.__db.beginTransaction();

      int _affectedRows;
      try {
         // Row count from SQLite, 0 when neither id nor path matched.
         _affectedRows = _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfUpdateManifest.release(_stmt);
      }

      // Returned after commit and release.
      return _affectedRows;
   }

   /**
    * Sets status, created_at and storage_used on the row matched by id or path, clears is_synced,
    * and returns the number of rows changed.
    */
   @Override
   public int insertContent(String id, int status, String createdAt, long storageUsed) {
      // Same suspending-transaction guard.
      this.__db.assertNotSuspendingTransaction();
      // Takes the status statement; the key occupies its last two placeholders.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateStatus.acquire();
      // The int status is widened and bound at index 1.
      _stmt.bindLong(1, (long)status);
      if (createdAt == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, createdAt);
      }

      // storageUsed is a primitive long, bound at index 3 with no null case.
      _stmt.bindLong(3, storageUsed);
      // The key fills index 4 for id and index 5 for path.
      if (id == null) {
         _stmt.bindNull(4);
      } else {
         _stmt.bindString(4, id);
      }

      if (id == null) {
         _stmt.bindNull(5);
      } else {
         _stmt.bindString(5, id);
      }

      // Transaction begins after binding, as in the other writes.
      this.__db.beginTransaction();

      int _affectedRows;
      try {
         // With id "a1" matching one row by id and no row by path, this returns 1.
         _affectedRows = _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfUpdateStatus.release(_stmt);
      }

      // Returned only after the transaction has committed.
      return _affectedRows;
   }

   // Returns the stored status of the item with the given id, or 0 when no row matches.
   @Override
   public int countByCourse(String course) {
      // The argument is compared with the id column, not a course column; the query selects status
      // alone, so its value is later read by position 0.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT status FROM ContentItem where id = (?)", 1);
      // A null argument binds NULL, which id = NULL never matches, so the method then returns 0.
      if (course == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, course);
      }

      // Guard before the blocking query, made after the statement was bound.
      this.__db.assertNotSuspendingTransaction();
      // Default result, kept when the cursor has no row.
      int item = 0;
      // The false flag asks DBUtil for the live cursor rather than a copy, and null means no
      // cancellation signal.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      int _status;
      try {
         // Only the first row is read; if id repeats in the table, later rows are ignored. A NULL
         // status is read through getInt rather than tested.
         if (_cursor.moveToFirst()) {
            item = _cursor.getInt(0);
         }

         // Copying into _status lets the return happen after the finally block has closed the
         // cursor.
         _status = item;
      } finally {
         // The cursor is closed before the statement is released, since the cursor was produced
         // from it.
         _cursor.close();
         // Returns the pooled query object so later RoomSQLiteQuery.acquire calls can reuse it.
         _statement.release();
      }

      // Status value, or the default 0 left from above.
      return _status;
   }

   /**
    * Writes the access stamp, available duration and seek position on the row matched by id or
    * path, clears is_synced, and returns the number of rows changed.
    */
   @Override
   public int insertTest(String id, String lastAccessStamp, long videoDurationAvailable, long lastSeek) {
      // Same guard as the other writes.
      this.__db.assertNotSuspendingTransaction();
      // Takes the statement whose SET list is stamp, duration, seek.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateVideoDuration.acquire();
      if (lastAccessStamp == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, lastAccessStamp);
      }

      // videoDurationAvailable goes to index 2, the video_duration_available column.
      _stmt.bindLong(2, videoDurationAvailable);
      // lastSeek goes to index 3; both are primitives and need no null branch.
      _stmt.bindLong(3, lastSeek);
      // The key is bound at 4 and again at 5 so either id or path can match.
      if (id == null) {
         _stmt.bindNull(4);
      } else {
         _stmt.bindString(4, id);
      }

      if (id == null) {
         _stmt.bindNull(5);
      } else {
         _stmt.bindString(5, id);
      }

      // Transaction begins after the last bind.
      this.__db.beginTransaction();

      int _affectedRows;
      try {
         // Count of rows changed, which the method returns.
         _affectedRows = _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfUpdateVideoDuration.release(_stmt);
      }

      return _affectedRows;
   }

   /**
    * Deletes the rows whose id equals the argument, inside a transaction; it returns nothing, so a
    * missing id is silent.
    */
   @Override
   public void deleteCourse(String id) {
      // Same guard as the other writes.
      this.__db.assertNotSuspendingTransaction();
      // Takes the delete-by-id statement, which has one placeholder.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
      // A null id binds NULL and deletes nothing, since id = NULL is never true.
      if (id == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, id);
      }

      // The delete runs in a transaction that rolls back if it throws.
      this.__db.beginTransaction();

      try {
         // The row count from the delete is discarded.
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         // Transaction is ended before the statement is returned to its holder.
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteById.release(_stmt);
      }

   }

   /**
    * Writes the access stamp, available duration, seek position and offline duration on the row
    * matched by id or path, clears is_synced, and returns the number of rows changed.
    */
   @Override
   public int insertVideo(String id, String LastAccessStamp, long numOfflineView, long lastSeek, long numOfflineDuration) {
      // Same guard as the other writes.
      this.__db.assertNotSuspendingTransaction();
      // Takes the six-placeholder statement: stamp, video_duration_available, last_seek,
      // num_offline_duration, then the key pair.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateDurationAndSeek.acquire();
      if (LastAccessStamp == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, LastAccessStamp);
      }

      // numOfflineView is bound at index 2, the video_duration_available column; a call with 300
      // stores 300 there.
      _stmt.bindLong(2, numOfflineView);
      // lastSeek lands in last_seek at index 3.
      _stmt.bindLong(3, lastSeek);
      // numOfflineDuration lands in num_offline_duration at index 4.
      _stmt.bindLong(4, numOfflineDuration);
      // The key fills index 5 for id and index 6 for path.
      if (id == null) {
         _stmt.bindNull(5);
      } else {
         _stmt.bindString(5, id);
      }

      if (id == null) {
         _stmt.bindNull(6);
      } else {
         _stmt.bindString(6, id);
      }

      // Transaction opens after all six values are bound.
      this.__db.beginTransaction();

      int _affectedRows;
      try {
         _affectedRows = _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfUpdateDurationAndSeek.release(_stmt);
      }

      // Number of rows the UPDATE changed, possibly 2 when one row matches by id and another by
      // path.
      return _affectedRows;
   }

   /**
    * Returns a Single that, when subscribed, lists the rows whose course_id equals the argument,
    * newest created_at first; the argument is compared with course_id, not the type column.
    */
   @Override
   public Single<List<ContentItem>> loadItemsByType(int type) {
      // The pooled query is acquired and bound now but executed later inside the Callable, so it
      // stays bound between this method's return and subscription.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ContentItem where course_id = (?) ORDER BY created_at DESC", 1);
      // The int argument is bound as a long to compare with the integer course_id.
      _statement.bindLong(1, (long)type);
      // RxRoom wraps the Callable in a Single; the query runs when the Single is subscribed to,
      // not when this method returns.
      return RxRoom.createSingle(new Callable<List<ContentItem>>() {
         // finalize is the hook that returns the pooled query.
         @Override
         public void finalize() {
            // The captured statement is released only when the Callable is garbage collected,
            // which keeps it available to every call made on this Callable until then.
            _statement.release();
         }

         // call builds the list; an exception thrown here reaches the Single's subscriber as an
         // error.
         @Override
         public List<ContentItem> call() throws Exception {
            // The query runs against the database held by the outer DAO instance.
            Cursor _cursor = DBUtil.query(ContentItemDaoImpl.this.__db, _statement, false, null);

            List<ContentItem> _result;
            try {
               // Column positions are looked up by name once per call, before the row loop;
               // getColumnIndexOrThrow throws if a name is absent from the result.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
               int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
               int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "content_des");
               int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
               int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
               int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
               int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
               int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
               int _cursorIndexOfLastSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
               int _cursorIndexOfLastAccessStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_access_stamp");
               int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
               // The lookup uses the column spelling availabilty, which has to match the table and
               // the INSERT text letter for letter.
               int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilty");
               int _cursorIndexOfLastSeek = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seek");
               int _cursorIndexOfVideoCountAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count_available");
               int _cursorIndexOfVideoMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_max_count");
               int _cursorIndexOfVideoDurationAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration_available");
               int _cursorIndexOfVideoMaxDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_max_duration");
               int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total_duration");
               int _cursorIndexOfIsDurationRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_duration_restricted");
               int _cursorIndexOfIsCountRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_count_restricted");
               int _cursorIndexOfStorageUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_used");
               int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
               int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
               int _cursorIndexOfIsPdfOutside = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pdf_outside");
               int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_encrypted");
               int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
               int _cursorIndexOfManifestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "manifest_url");
               int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "license_url");
               int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
               int _cursorIndexOfNumOfflineView = CursorUtil.getColumnIndexOrThrow(_cursor, "num_offline_view");
               int _cursorIndexOfNumOfflineDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "num_offline_duration");
               int _cursorIndexOfOriginalCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "original_course_id");
               // The last lookup finishes the 36 positions; the loop below reads by these indexes
               // rather than by name.
               int _cursorIndexOfSubscriberId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriber_id");
               // Sizing the list to the row count avoids regrowth; with 7 rows the list starts at
               // capacity 7.
               _result = new ArrayList<>(_cursor.getCount());

               // moveToNext starts before the first row, so an empty result skips the loop and
               // returns an empty list rather than null.
               while(_cursor.moveToNext()) {
                  String _tmpId;
                  // Nullable columns are tested with isNull first, so SQL NULL becomes a Java null
                  // instead of a default from getString or getInt.
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getString(_cursorIndexOfId);
                  }

                  Integer _tmpStatus;
                  if (_cursor.isNull(_cursorIndexOfStatus)) {
                     _tmpStatus = null;
                  } else {
                     // getInt fills an Integer; autoboxing turns it into the wrapper the
                     // constructor takes.
                     _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                  }

                  String _tmpContentName;
                  if (_cursor.isNull(_cursorIndexOfContentName)) {
                     _tmpContentName = null;
                  } else {
                     _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                  }

                  String _tmpContentDescription;
                  if (_cursor.isNull(_cursorIndexOfContentDescription)) {
                     _tmpContentDescription = null;
                  } else {
                     _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
                  }

                  String _tmpVideoId;
                  if (_cursor.isNull(_cursorIndexOfVideoId)) {
                     _tmpVideoId = null;
                  } else {
                     _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                  }

                  Integer _tmpCourseId;
                  if (_cursor.isNull(_cursorIndexOfCourseId)) {
                     _tmpCourseId = null;
                  } else {
                     _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
                  }

                  String _tmpCourseName;
                  if (_cursor.isNull(_cursorIndexOfCourseName)) {
                     _tmpCourseName = null;
                  } else {
                     _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
                  }

                  String _tmpType;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                     _tmpType = null;
                  } else {
                     _tmpType = _cursor.getString(_cursorIndexOfType);
                  }

                  String _tmpPath;
                  if (_cursor.isNull(_cursorIndexOfPath)) {
                     _tmpPath = null;
                  } else {
                     _tmpPath = _cursor.getString(_cursorIndexOfPath);
                  }

                  Long _tmpTotalDuration;
                  if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
                     _tmpTotalDuration = null;
                  } else {
                     _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
                  }

                  Long _tmpExpiryDate;
                  if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
                     _tmpExpiryDate = null;
                  } else {
                     _tmpExpiryDate = _cursor.getLong(_cursorIndexOfExpiryDate);
                  }

                  Integer _tmpNumOfflineView;
                  if (_cursor.isNull(_cursorIndexOfNumOfflineView)) {
                     _tmpNumOfflineView = null;
                  } else {
                     _tmpNumOfflineView = _cursor.getInt(_cursorIndexOfNumOfflineView);
                  }

                  Long _tmpNumOfflineDuration;
                  if (_cursor.isNull(_cursorIndexOfNumOfflineDuration)) {
                     _tmpNumOfflineDuration = null;
                  } else {
                     _tmpNumOfflineDuration = _cursor.getLong(_cursorIndexOfNumOfflineDuration);
                  }

                  Integer _tmpOriginalCourseId;
                  if (_cursor.isNull(_cursorIndexOfOriginalCourseId)) {
                     _tmpOriginalCourseId = null;
                  } else {
                     _tmpOriginalCourseId = _cursor.getInt(_cursorIndexOfOriginalCourseId);
                  }

                  Integer _tmpSubscriberId;
                  if (_cursor.isNull(_cursorIndexOfSubscriberId)) {
                     _tmpSubscriberId = null;
                  } else {
                     _tmpSubscriberId = _cursor.getInt(_cursorIndexOfSubscriberId);
                  }

                  // Fifteen values go through the constructor in its own argument order, which
                  // differs from the column order; reordering the constructor requires matching
                  // this call. The remaining columns are set through setters below.
                  ContentItem _item = new ContentItem(_tmpId, _tmpContentName, _tmpContentDescription, _tmpStatus, _tmpType, _tmpPath, _tmpCourseId, _tmpVideoId, _tmpTotalDuration, _tmpCourseName, _tmpExpiryDate, _tmpNumOfflineView, _tmpNumOfflineDuration, _tmpOriginalCourseId, _tmpSubscriberId);
                  // From here each remaining column is read and applied with its setter right
                  // after being read.
                  Integer _tmpHost;
                  if (_cursor.isNull(_cursorIndexOfHost)) {
                     _tmpHost = null;
                  } else {
                     _tmpHost = _cursor.getInt(_cursorIndexOfHost);
                  }

                  // Setter-applied fields such as host are assigned after construction, so the
                  // constructor's own defaults for them are overwritten by the row's values.
                  _item.setHost(_tmpHost);
                  Integer _tmpIsSynced;
                  if (_cursor.isNull(_cursorIndexOfIsSynced)) {
                     _tmpIsSynced = null;
                  } else {
                     _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
                  }

                  _item.setIsSynced(_tmpIsSynced);
                  String _tmpLastSyncTimeStamp;
                  if (_cursor.isNull(_cursorIndexOfLastSyncTimeStamp)) {
                     _tmpLastSyncTimeStamp = null;
                  } else {
                     _tmpLastSyncTimeStamp = _cursor.getString(_cursorIndexOfLastSyncTimeStamp);
                  }

                  _item.setLastSyncTimeStamp(_tmpLastSyncTimeStamp);
                  String _tmpLastAccessStamp;
                  if (_cursor.isNull(_cursorIndexOfLastAccessStamp)) {
                     _tmpLastAccessStamp = null;
                  } else {
                     _tmpLastAccessStamp = _cursor.getString(_cursorIndexOfLastAccessStamp);
                  }

                  _item.setLastAccessStamp(_tmpLastAccessStamp);
                  String _tmpCreatedAt;
                  if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                     _tmpCreatedAt = null;
                  } else {
                     _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                  }

                  _item.setCreatedAt(_tmpCreatedAt);
                  String _tmpAvailability;
                  if (_cursor.isNull(_cursorIndexOfAvailability)) {
                     _tmpAvailability = null;
                  } else {
                     _tmpAvailability = _cursor.getString(_cursorIndexOfAvailability);
                  }

                  _item.setAvailability(_tmpAvailability);
                  Long _tmpLastSeek;
                  if (_cursor.isNull(_cursorIndexOfLastSeek)) {
                     _tmpLastSeek = null;
                  } else {
                     _tmpLastSeek = _cursor.getLong(_cursorIndexOfLastSeek);
                  }

                  _item.setLastSeek(_tmpLastSeek);
                  Integer _tmpVideoCountAvailable;
                  if (_cursor.isNull(_cursorIndexOfVideoCountAvailable)) {
                     _tmpVideoCountAvailable = null;
                  } else {
                     _tmpVideoCountAvailable = _cursor.getInt(_cursorIndexOfVideoCountAvailable);
                  }

                  _item.setVideoCountAvailable(_tmpVideoCountAvailable);
                  Integer _tmpVideoMaxCount;
                  if (_cursor.isNull(_cursorIndexOfVideoMaxCount)) {
                     _tmpVideoMaxCount = null;
                  } else {
                     _tmpVideoMaxCount = _cursor.getInt(_cursorIndexOfVideoMaxCount);
                  }

                  _item.setVideoMaxCount(_tmpVideoMaxCount);
                  Long _tmpVideoDurationAvailable;
                  if (_cursor.isNull(_cursorIndexOfVideoDurationAvailable)) {
                     _tmpVideoDurationAvailable = null;
                  } else {
                     _tmpVideoDurationAvailable = _cursor.getLong(_cursorIndexOfVideoDurationAvailable);
                  }

                  _item.setVideoDurationAvailable(_tmpVideoDurationAvailable);
                  Long _tmpVideoMaxDuration;
                  if (_cursor.isNull(_cursorIndexOfVideoMaxDuration)) {
                     _tmpVideoMaxDuration = null;
                  } else {
                     _tmpVideoMaxDuration = _cursor.getLong(_cursorIndexOfVideoMaxDuration);
                  }

                  _item.setVideoMaxDuration(_tmpVideoMaxDuration);
                  Integer _tmpIsDurationRestricted;
                  if (_cursor.isNull(_cursorIndexOfIsDurationRestricted)) {
                     _tmpIsDurationRestricted = null;
                  } else {
                     _tmpIsDurationRestricted = _cursor.getInt(_cursorIndexOfIsDurationRestricted);
                  }

                  _item.setIsDurationRestricted(_tmpIsDurationRestricted);
                  Integer _tmpIsCountRestricted;
                  if (_cursor.isNull(_cursorIndexOfIsCountRestricted)) {
                     _tmpIsCountRestricted = null;
                  } else {
                     _tmpIsCountRestricted = _cursor.getInt(_cursorIndexOfIsCountRestricted);
                  }

                  _item.setIsCountRestricted(_tmpIsCountRestricted);
                  // storage_used is read with getLong and no null test, matching the way bind
                  // writes it without one.
                  long _tmpStorageUsed = _cursor.getLong(_cursorIndexOfStorageUsed);
                  _item.setStorageUsed(_tmpStorageUsed);
                  String _tmpFileName;
                  if (_cursor.isNull(_cursorIndexOfFileName)) {
                     _tmpFileName = null;
                  } else {
                     _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                  }

                  _item.setFileName(_tmpFileName);
                  Integer _tmpIsPdfOutside;
                  if (_cursor.isNull(_cursorIndexOfIsPdfOutside)) {
                     _tmpIsPdfOutside = null;
                  } else {
                     _tmpIsPdfOutside = _cursor.getInt(_cursorIndexOfIsPdfOutside);
                  }

                  _item.setIsPdfOutside(_tmpIsPdfOutside);
                  Integer _tmpIsEncrypted;
                  if (_cursor.isNull(_cursorIndexOfIsEncrypted)) {
                     _tmpIsEncrypted = null;
                  } else {
                     _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted);
                  }

                  _item.setIsEncrypted(_tmpIsEncrypted);
                  Integer _tmpEncryptionType;
                  if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
                     _tmpEncryptionType = null;
                  } else {
                     _tmpEncryptionType = _cursor.getInt(_cursorIndexOfEncryptionType);
                  }

                  _item.setEncryptionType(_tmpEncryptionType);
                  String _tmpManifestUrl;
                  if (_cursor.isNull(_cursorIndexOfManifestUrl)) {
                     _tmpManifestUrl = null;
                  } else {
                     _tmpManifestUrl = _cursor.getString(_cursorIndexOfManifestUrl);
                  }

                  _item.setManifestUrl(_tmpManifestUrl);
                  String _tmpLicenseUrl;
                  if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
                     _tmpLicenseUrl = null;
                  } else {
                     _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
                  }

                  _item.setLicenseUrl(_tmpLicenseUrl);
                  String _tmpAssetId;
                  if (_cursor.isNull(_cursorIndexOfAssetId)) {
                     _tmpAssetId = null;
                  } else {
                     _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
                  }

                  _item.setAssetId(_tmpAssetId);
                  // One ContentItem per row, added in the cursor's order, which is the ORDER BY
                  // created_at DESC order.
                  _result.add(_item);
               }
            } finally {
               // Only the cursor is closed here; the statement stays with the Callable and is
               // released by finalize.
               _cursor.close();
            }

            // Empty list when no course_id matches.
            return _result;
         }
      });
   }

   /**
    * Deletes every row with the given course_id inside a transaction, returning nothing.
    */
   @Override
   public void deleteItem(int courseId) {
      // Same guard as the other writes.
      this.__db.assertNotSuspendingTransaction();
      // Takes the delete-by-course statement.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByCourse.acquire();
      // The int is widened and bound; no null case exists for a primitive.
      _stmt.bindLong(1, (long)courseId);
      // The transaction makes the possibly multi-row delete one atomic step.
      this.__db.beginTransaction();

      try {
         // The count of deleted rows is discarded.
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteByCourse.release(_stmt);
      }

   }

   /**
    * Returns a Single that lists every row of the table with no filter and no ORDER BY, so row
    * order is whatever SQLite returns.
    */
   @Override
   public Single<List<ContentItem>> loadAllItems() {
      // Zero arguments are declared since the SQL has no placeholders.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ContentItem", 0);
      // Same Single construction as loadItemsByType; nothing is read until subscription.
      return RxRoom.createSingle(new Callable<List<ContentItem>>() {
         @Override
         public void finalize() {
            // Releases the pooled query when the Callable is collected, as in the other loaders.
            _statement.release();
         }

         @Override
         public List<ContentItem> call() throws Exception {
            // Executes the unfiltered SELECT * on the outer DAO's database.
            Cursor _cursor = DBUtil.query(ContentItemDaoImpl.this.__db, _statement, false, null);

            List<ContentItem> _result;
            try {
               // Positions are resolved by name because SELECT * leaves column order to the table
               // definition.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
               int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
               int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "content_des");
               int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
               int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
               int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
               int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
               int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
               int _cursorIndexOfLastSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
               int _cursorIndexOfLastAccessStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_access_stamp");
               int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
               int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilty");
               int _cursorIndexOfLastSeek = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seek");
               int _cursorIndexOfVideoCountAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count_available");
               int _cursorIndexOfVideoMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_max_count");
               int _cursorIndexOfVideoDurationAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration_available");
               int _cursorIndexOfVideoMaxDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_max_duration");
               int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total_duration");
               int _cursorIndexOfIsDurationRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_duration_restricted");
               int _cursorIndexOfIsCountRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_count_restricted");
               int _cursorIndexOfStorageUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_used");
               int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
               int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
               int _cursorIndexOfIsPdfOutside = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pdf_outside");
               int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_encrypted");
               int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
               int _cursorIndexOfManifestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "manifest_url");
               int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "license_url");
               int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
               int _cursorIndexOfNumOfflineView = CursorUtil.getColumnIndexOrThrow(_cursor, "num_offline_view");
               int _cursorIndexOfNumOfflineDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "num_offline_duration");
               int _cursorIndexOfOriginalCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "original_course_id");
               int _cursorIndexOfSubscriberId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriber_id");
               // Capacity equals the row count; for an empty table the list has capacity 0 and
               // stays empty.
               _result = new ArrayList<>(_cursor.getCount());

               // One pass over the rows; the mapping below is the same as in loadItemsByType.
               while(_cursor.moveToNext()) {
                  String _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getString(_cursorIndexOfId);
                  }

                  Integer _tmpStatus;
                  if (_cursor.isNull(_cursorIndexOfStatus)) {
                     _tmpStatus = null;
                  } else {
                     _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                  }

                  String _tmpContentName;
                  if (_cursor.isNull(_cursorIndexOfContentName)) {
                     _tmpContentName = null;
                  } else {
                     _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                  }

                  String _tmpContentDescription;
                  if (_cursor.isNull(_cursorIndexOfContentDescription)) {
                     _tmpContentDescription = null;
                  } else {
                     _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
                  }

                  String _tmpVideoId;
                  if (_cursor.isNull(_cursorIndexOfVideoId)) {
                     _tmpVideoId = null;
                  } else {
                     _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                  }

                  Integer _tmpCourseId;
                  if (_cursor.isNull(_cursorIndexOfCourseId)) {
                     _tmpCourseId = null;
                  } else {
                     _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
                  }

                  String _tmpCourseName;
                  if (_cursor.isNull(_cursorIndexOfCourseName)) {
                     _tmpCourseName = null;
                  } else {
                     _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
                  }

                  String _tmpType;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                     _tmpType = null;
                  } else {
                     _tmpType = _cursor.getString(_cursorIndexOfType);
                  }

                  String _tmpPath;
                  if (_cursor.isNull(_cursorIndexOfPath)) {
                     _tmpPath = null;
                  } else {
                     _tmpPath = _cursor.getString(_cursorIndexOfPath);
                  }

                  Long _tmpTotalDuration;
                  if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
                     _tmpTotalDuration = null;
                  } else {
                     _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
                  }

                  Long _tmpExpiryDate;
                  if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
                     _tmpExpiryDate = null;
                  } else {
                     _tmpExpiryDate = _cursor.getLong(_cursorIndexOfExpiryDate);
                  }

                  Integer _tmpNumOfflineView;
                  if (_cursor.isNull(_cursorIndexOfNumOfflineView)) {
                     _tmpNumOfflineView = null;
                  } else {
                     _tmpNumOfflineView = _cursor.getInt(_cursorIndexOfNumOfflineView);
                  }

                  Long _tmpNumOfflineDuration;
                  if (_cursor.isNull(_cursorIndexOfNumOfflineDuration)) {
                     _tmpNumOfflineDuration = null;
                  } else {
                     _tmpNumOfflineDuration = _cursor.getLong(_cursorIndexOfNumOfflineDuration);
                  }

                  Integer _tmpOriginalCourseId;
                  if (_cursor.isNull(_cursorIndexOfOriginalCourseId)) {
                     _tmpOriginalCourseId = null;
                  } else {
                     _tmpOriginalCourseId = _cursor.getInt(_cursorIndexOfOriginalCourseId);
                  }

                  Integer _tmpSubscriberId;
                  if (_cursor.isNull(_cursorIndexOfSubscriberId)) {
                     _tmpSubscriberId = null;
                  } else {
                     _tmpSubscriberId = _cursor.getInt(_cursorIndexOfSubscriberId);
                  }

                  // Constructor arguments follow the constructor's order, not the column order, as
                  // in the other loaders.
                  ContentItem _item = new ContentItem(_tmpId, _tmpContentName, _tmpContentDescription, _tmpStatus, _tmpType, _tmpPath, _tmpCourseId, _tmpVideoId, _tmpTotalDuration, _tmpCourseName, _tmpExpiryDate, _tmpNumOfflineView, _tmpNumOfflineDuration, _tmpOriginalCourseId, _tmpSubscriberId);
                  Integer _tmpHost;
                  if (_cursor.isNull(_cursorIndexOfHost)) {
                     _tmpHost = null;
                  } else {
                     _tmpHost = _cursor.getInt(_cursorIndexOfHost);
                  }

                  _item.setHost(_tmpHost);
                  Integer _tmpIsSynced;
                  if (_cursor.isNull(_cursorIndexOfIsSynced)) {
                     _tmpIsSynced = null;
                  } else {
                     _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
                  }

                  _item.setIsSynced(_tmpIsSynced);
                  String _tmpLastSyncTimeStamp;
                  if (_cursor.isNull(_cursorIndexOfLastSyncTimeStamp)) {
                     _tmpLastSyncTimeStamp = null;
                  } else {
                     _tmpLastSyncTimeStamp = _cursor.getString(_cursorIndexOfLastSyncTimeStamp);
                  }

                  _item.setLastSyncTimeStamp(_tmpLastSyncTimeStamp);
                  String _tmpLastAccessStamp;
                  if (_cursor.isNull(_cursorIndexOfLastAccessStamp)) {
                     _tmpLastAccessStamp = null;
                  } else {
                     _tmpLastAccessStamp = _cursor.getString(_cursorIndexOfLastAccessStamp);
                  }

                  _item.setLastAccessStamp(_tmpLastAccessStamp);
                  String _tmpCreatedAt;
                  if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                     _tmpCreatedAt = null;
                  } else {
                     _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                  }

                  _item.setCreatedAt(_tmpCreatedAt);
                  String _tmpAvailability;
                  if (_cursor.isNull(_cursorIndexOfAvailability)) {
                     _tmpAvailability = null;
                  } else {
                     _tmpAvailability = _cursor.getString(_cursorIndexOfAvailability);
                  }

                  _item.setAvailability(_tmpAvailability);
                  Long _tmpLastSeek;
                  if (_cursor.isNull(_cursorIndexOfLastSeek)) {
                     _tmpLastSeek = null;
                  } else {
                     _tmpLastSeek = _cursor.getLong(_cursorIndexOfLastSeek);
                  }

                  _item.setLastSeek(_tmpLastSeek);
                  Integer _tmpVideoCountAvailable;
                  if (_cursor.isNull(_cursorIndexOfVideoCountAvailable)) {
                     _tmpVideoCountAvailable = null;
                  } else {
                     _tmpVideoCountAvailable = _cursor.getInt(_cursorIndexOfVideoCountAvailable);
                  }

                  _item.setVideoCountAvailable(_tmpVideoCountAvailable);
                  Integer _tmpVideoMaxCount;
                  if (_cursor.isNull(_cursorIndexOfVideoMaxCount)) {
                     _tmpVideoMaxCount = null;
                  } else {
                     _tmpVideoMaxCount = _cursor.getInt(_cursorIndexOfVideoMaxCount);
                  }

                  _item.setVideoMaxCount(_tmpVideoMaxCount);
                  Long _tmpVideoDurationAvailable;
                  if (_cursor.isNull(_cursorIndexOfVideoDurationAvailable)) {
                     _tmpVideoDurationAvailable = null;
                  } else {
                     _tmpVideoDurationAvailable = _cursor.getLong(_cursorIndexOfVideoDurationAvailable);
                  }

                  _item.setVideoDurationAvailable(_tmpVideoDurationAvailable);
                  Long _tmpVideoMaxDuration;
                  if (_cursor.isNull(_cursorIndexOfVideoMaxDuration)) {
                     _tmpVideoMaxDuration = null;
                  } else {
                     _tmpVideoMaxDuration = _cursor.getLong(_cursorIndexOfVideoMaxDuration);
                  }

                  _item.setVideoMaxDuration(_tmpVideoMaxDuration);
                  Integer _tmpIsDurationRestricted;
                  if (_cursor.isNull(_cursorIndexOfIsDurationRestricted)) {
                     _tmpIsDurationRestricted = null;
                  } else {
                     _tmpIsDurationRestricted = _cursor.getInt(_cursorIndexOfIsDurationRestricted);
                  }

                  _item.setIsDurationRestricted(_tmpIsDurationRestricted);
                  Integer _tmpIsCountRestricted;
                  if (_cursor.isNull(_cursorIndexOfIsCountRestricted)) {
                     _tmpIsCountRestricted = null;
                  } else {
                     _tmpIsCountRestricted = _cursor.getInt(_cursorIndexOfIsCountRestricted);
                  }

                  _item.setIsCountRestricted(_tmpIsCountRestricted);
                  // storage_used read without a null test, as in the other loaders.
                  long _tmpStorageUsed = _cursor.getLong(_cursorIndexOfStorageUsed);
                  _item.setStorageUsed(_tmpStorageUsed);
                  String _tmpFileName;
                  if (_cursor.isNull(_cursorIndexOfFileName)) {
                     _tmpFileName = null;
                  } else {
                     _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                  }

                  _item.setFileName(_tmpFileName);
                  Integer _tmpIsPdfOutside;
                  if (_cursor.isNull(_cursorIndexOfIsPdfOutside)) {
                     _tmpIsPdfOutside = null;
                  } else {
                     _tmpIsPdfOutside = _cursor.getInt(_cursorIndexOfIsPdfOutside);
                  }

                  _item.setIsPdfOutside(_tmpIsPdfOutside);
                  Integer _tmpIsEncrypted;
                  if (_cursor.isNull(_cursorIndexOfIsEncrypted)) {
                     _tmpIsEncrypted = null;
                  } else {
                     _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted);
                  }

                  _item.setIsEncrypted(_tmpIsEncrypted);
                  Integer _tmpEncryptionType;
                  if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
                     _tmpEncryptionType = null;
                  } else {
                     _tmpEncryptionType = _cursor.getInt(_cursorIndexOfEncryptionType);
                  }

                  _item.setEncryptionType(_tmpEncryptionType);
                  String _tmpManifestUrl;
                  if (_cursor.isNull(_cursorIndexOfManifestUrl)) {
                     _tmpManifestUrl = null;
                  } else {
                     _tmpManifestUrl = _cursor.getString(_cursorIndexOfManifestUrl);
                  }

                  _item.setManifestUrl(_tmpManifestUrl);
                  String _tmpLicenseUrl;
                  if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
                     _tmpLicenseUrl = null;
                  } else {
                     _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
                  }

                  _item.setLicenseUrl(_tmpLicenseUrl);
                  String _tmpAssetId;
                  if (_cursor.isNull(_cursorIndexOfAssetId)) {
                     _tmpAssetId = null;
                  } else {
                     _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
                  }

                  _item.setAssetId(_tmpAssetId);
                  // Rows are appended in cursor order.
                  _result.add(_item);
               }
            } finally {
               // The cursor is closed even when a column lookup throws; the statement is left for
               // finalize.
               _cursor.close();
            }

            // An empty list for an empty table.
            return _result;
         }
      });
   }

   /**
    * Returns a Single listing rows whose course_name equals the argument, newest created_at first;
    * a null argument selects rows whose course_name is NULL.
    */
   @Override
   public Single<List<ContentItem>> loadItemsByCourse(String courseName) {
      // Plain course_name = NULL is never true in SQL, so the second clause adds a null-safe
      // match: with "Math" the first clause selects course_name "Math" and the second is false;
      // with null the first is never true and the second selects rows whose course_name IS NULL.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ContentItem where course_name = (?) or (course_name is null and ? is null) ORDER BY created_at DESC", 2);
      // Placeholder 1 feeds the equality test.
      if (courseName == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, courseName);
      }

      // Placeholder 2 takes the same value for the "? is null" test; both must be bound
      // identically for the null-safe match to work.
      if (courseName == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, courseName);
      }

      // The bound query runs on subscription through the Callable below.
      return RxRoom.createSingle(new Callable<List<ContentItem>>() {
         @Override
         public void finalize() {
            // Releases the pooled two-argument query once the Callable is collected.
            _statement.release();
         }

         @Override
         public List<ContentItem> call() throws Exception {
            // Runs the name filter against the outer DAO's database.
            Cursor _cursor = DBUtil.query(ContentItemDaoImpl.this.__db, _statement, false, null);

            List<ContentItem> _result;
            try {
               // Columns are located by name before the loop, and a missing one throws from here.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
               int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
               int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "content_des");
               int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
               int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
               int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
               int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
               int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
               int _cursorIndexOfLastSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
               int _cursorIndexOfLastAccessStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_access_stamp");
               int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
               int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilty");
               int _cursorIndexOfLastSeek = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seek");
               int _cursorIndexOfVideoCountAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count_available");
               int _cursorIndexOfVideoMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_max_count");
               int _cursorIndexOfVideoDurationAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration_available");
               int _cursorIndexOfVideoMaxDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_max_duration");
               int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total_duration");
               int _cursorIndexOfIsDurationRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_duration_restricted");
               int _cursorIndexOfIsCountRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_count_restricted");
               int _cursorIndexOfStorageUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_used");
               int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
               int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
               int _cursorIndexOfIsPdfOutside = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pdf_outside");
               int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_encrypted");
               int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
               int _cursorIndexOfManifestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "manifest_url");
               int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "license_url");
               int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
               int _cursorIndexOfNumOfflineView = CursorUtil.getColumnIndexOrThrow(_cursor, "num_offline_view");
               int _cursorIndexOfNumOfflineDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "num_offline_duration");
               int _cursorIndexOfOriginalCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "original_course_id");
               int _cursorIndexOfSubscriberId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriber_id");
               // Capacity matches the number of rows that share the course name.
               _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getString(_cursorIndexOfId);
                  }

                  Integer _tmpStatus;
                  if (_cursor.isNull(_cursorIndexOfStatus)) {
                     _tmpStatus = null;
                  } else {
                     _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                  }

                  String _tmpContentName;
                  if (_cursor.isNull(_cursorIndexOfContentName)) {
                     _tmpContentName = null;
                  } else {
                     _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                  }

                  String _tmpContentDescription;
                  if (_cursor.isNull(_cursorIndexOfContentDescription)) {
                     _tmpContentDescription = null;
                  } else {
                     _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
                  }

                  String _tmpVideoId;
                  if (_cursor.isNull(_cursorIndexOfVideoId)) {
                     _tmpVideoId = null;
                  } else {
                     _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                  }

                  Integer _tmpCourseId;
                  if (_cursor.isNull(_cursorIndexOfCourseId)) {
                     _tmpCourseId = null;
                  } else {
                     _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
                  }

                  String _tmpCourseName;
                  if (_cursor.isNull(_cursorIndexOfCourseName)) {
                     _tmpCourseName = null;
                  } else {
                     _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
                  }

                  String _tmpType;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                     _tmpType = null;
                  } else {
                     _tmpType = _cursor.getString(_cursorIndexOfType);
                  }

                  String _tmpPath;
                  if (_cursor.isNull(_cursorIndexOfPath)) {
                     _tmpPath = null;
                  } else {
                     _tmpPath = _cursor.getString(_cursorIndexOfPath);
                  }

                  Long _tmpTotalDuration;
                  if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
                     _tmpTotalDuration = null;
                  } else {
                     _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
                  }

                  Long _tmpExpiryDate;
                  if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
                     _tmpExpiryDate = null;
                  } else {
                     _tmpExpiryDate = _cursor.getLong(_cursorIndexOfExpiryDate);
                  }

                  Integer _tmpNumOfflineView;
                  if (_cursor.isNull(_cursorIndexOfNumOfflineView)) {
                     _tmpNumOfflineView = null;
                  } else {
                     _tmpNumOfflineView = _cursor.getInt(_cursorIndexOfNumOfflineView);
                  }

                  Long _tmpNumOfflineDuration;
                  if (_cursor.isNull(_cursorIndexOfNumOfflineDuration)) {
                     _tmpNumOfflineDuration = null;
                  } else {
                     _tmpNumOfflineDuration = _cursor.getLong(_cursorIndexOfNumOfflineDuration);
                  }

                  Integer _tmpOriginalCourseId;
                  if (_cursor.isNull(_cursorIndexOfOriginalCourseId)) {
                     _tmpOriginalCourseId = null;
                  } else {
                     _tmpOriginalCourseId = _cursor.getInt(_cursorIndexOfOriginalCourseId);
                  }

                  Integer _tmpSubscriberId;
                  if (_cursor.isNull(_cursorIndexOfSubscriberId)) {
                     _tmpSubscriberId = null;
                  } else {
                     _tmpSubscriberId = _cursor.getInt(_cursorIndexOfSubscriberId);
                  }

                  // Built from the same fifteen constructor values as in the other loaders.
                  ContentItem _item = new ContentItem(_tmpId, _tmpContentName, _tmpContentDescription, _tmpStatus, _tmpType, _tmpPath, _tmpCourseId, _tmpVideoId, _tmpTotalDuration, _tmpCourseName, _tmpExpiryDate, _tmpNumOfflineView, _tmpNumOfflineDuration, _tmpOriginalCourseId, _tmpSubscriberId);
                  Integer _tmpHost;
                  if (_cursor.isNull(_cursorIndexOfHost)) {
                     _tmpHost = null;
                  } else {
                     _tmpHost = _cursor.getInt(_cursorIndexOfHost);
                  }

                  _item.setHost(_tmpHost);
                  Integer _tmpIsSynced;
                  if (_cursor.isNull(_cursorIndexOfIsSynced)) {
                     _tmpIsSynced = null;
                  } else {
                     _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
                  }

                  _item.setIsSynced(_tmpIsSynced);
                  String _tmpLastSyncTimeStamp;
                  if (_cursor.isNull(_cursorIndexOfLastSyncTimeStamp)) {
                     _tmpLastSyncTimeStamp = null;
                  } else {
                     _tmpLastSyncTimeStamp = _cursor.getString(_cursorIndexOfLastSyncTimeStamp);
                  }

                  _item.setLastSyncTimeStamp(_tmpLastSyncTimeStamp);
                  String _tmpLastAccessStamp;
                  if (_cursor.isNull(_cursorIndexOfLastAccessStamp)) {
                     _tmpLastAccessStamp = null;
                  } else {
                     _tmpLastAccessStamp = _cursor.getString(_cursorIndexOfLastAccessStamp);
                  }

                  _item.setLastAccessStamp(_tmpLastAccessStamp);
                  String _tmpCreatedAt;
                  if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                     _tmpCreatedAt = null;
                  } else {
                     _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                  }

                  _item.setCreatedAt(_tmpCreatedAt);
                  String _tmpAvailability;
                  if (_cursor.isNull(_cursorIndexOfAvailability)) {
                     _tmpAvailability = null;
                  } else {
                     _tmpAvailability = _cursor.getString(_cursorIndexOfAvailability);
                  }

                  _item.setAvailability(_tmpAvailability);
                  Long _tmpLastSeek;
                  if (_cursor.isNull(_cursorIndexOfLastSeek)) {
                     _tmpLastSeek = null;
                  } else {
                     _tmpLastSeek = _cursor.getLong(_cursorIndexOfLastSeek);
                  }

                  _item.setLastSeek(_tmpLastSeek);
                  Integer _tmpVideoCountAvailable;
                  if (_cursor.isNull(_cursorIndexOfVideoCountAvailable)) {
                     _tmpVideoCountAvailable = null;
                  } else {
                     _tmpVideoCountAvailable = _cursor.getInt(_cursorIndexOfVideoCountAvailable);
                  }

                  _item.setVideoCountAvailable(_tmpVideoCountAvailable);
                  Integer _tmpVideoMaxCount;
                  if (_cursor.isNull(_cursorIndexOfVideoMaxCount)) {
                     _tmpVideoMaxCount = null;
                  } else {
                     _tmpVideoMaxCount = _cursor.getInt(_cursorIndexOfVideoMaxCount);
                  }

                  _item.setVideoMaxCount(_tmpVideoMaxCount);
                  Long _tmpVideoDurationAvailable;
                  if (_cursor.isNull(_cursorIndexOfVideoDurationAvailable)) {
                     _tmpVideoDurationAvailable = null;
                  } else {
                     _tmpVideoDurationAvailable = _cursor.getLong(_cursorIndexOfVideoDurationAvailable);
                  }

                  _item.setVideoDurationAvailable(_tmpVideoDurationAvailable);
                  Long _tmpVideoMaxDuration;
                  if (_cursor.isNull(_cursorIndexOfVideoMaxDuration)) {
                     _tmpVideoMaxDuration = null;
                  } else {
                     _tmpVideoMaxDuration = _cursor.getLong(_cursorIndexOfVideoMaxDuration);
                  }

                  _item.setVideoMaxDuration(_tmpVideoMaxDuration);
                  Integer _tmpIsDurationRestricted;
                  if (_cursor.isNull(_cursorIndexOfIsDurationRestricted)) {
                     _tmpIsDurationRestricted = null;
                  } else {
                     _tmpIsDurationRestricted = _cursor.getInt(_cursorIndexOfIsDurationRestricted);
                  }

                  _item.setIsDurationRestricted(_tmpIsDurationRestricted);
                  Integer _tmpIsCountRestricted;
                  if (_cursor.isNull(_cursorIndexOfIsCountRestricted)) {
                     _tmpIsCountRestricted = null;
                  } else {
                     _tmpIsCountRestricted = _cursor.getInt(_cursorIndexOfIsCountRestricted);
                  }

                  _item.setIsCountRestricted(_tmpIsCountRestricted);
                  // storage_used again read without a null test.
                  long _tmpStorageUsed = _cursor.getLong(_cursorIndexOfStorageUsed);
                  _item.setStorageUsed(_tmpStorageUsed);
                  String _tmpFileName;
                  if (_cursor.isNull(_cursorIndexOfFileName)) {
                     _tmpFileName = null;
                  } else {
                     _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                  }

                  _item.setFileName(_tmpFileName);
                  Integer _tmpIsPdfOutside;
                  if (_cursor.isNull(_cursorIndexOfIsPdfOutside)) {
                     _tmpIsPdfOutside = null;
                  } else {
                     _tmpIsPdfOutside = _cursor.getInt(_cursorIndexOfIsPdfOutside);
                  }

                  _item.setIsPdfOutside(_tmpIsPdfOutside);
                  Integer _tmpIsEncrypted;
                  if (_cursor.isNull(_cursorIndexOfIsEncrypted)) {
                     _tmpIsEncrypted = null;
                  } else {
                     _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted);
                  }

                  _item.setIsEncrypted(_tmpIsEncrypted);
                  Integer _tmpEncryptionType;
                  if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
                     _tmpEncryptionType = null;
                  } else {
                     _tmpEncryptionType = _cursor.getInt(_cursorIndexOfEncryptionType);
                  }

                  _item.setEncryptionType(_tmpEncryptionType);
                  String _tmpManifestUrl;
                  if (_cursor.isNull(_cursorIndexOfManifestUrl)) {
                     _tmpManifestUrl = null;
                  } else {
                     _tmpManifestUrl = _cursor.getString(_cursorIndexOfManifestUrl);
                  }

                  _item.setManifestUrl(_tmpManifestUrl);
                  String _tmpLicenseUrl;
                  if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
                     _tmpLicenseUrl = null;
                  } else {
                     _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
                  }

                  _item.setLicenseUrl(_tmpLicenseUrl);
                  String _tmpAssetId;
                  if (_cursor.isNull(_cursorIndexOfAssetId)) {
                     _tmpAssetId = null;
                  } else {
                     _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
                  }

                  _item.setAssetId(_tmpAssetId);
                  _result.add(_item);
               }
            } finally {
               // The cursor is closed in finally; the statement is released later by finalize.
               _cursor.close();
            }

            // Empty list when no row carries that course name.
            return _result;
         }
      });
   }

   /**
    * Returns a Single with one summary per course_name group: the number of ids, a course_id and
    * the name, for rows whose status is not -1.
    */
   @Override
   public Single<List<OfflineCourseItem>> loadCourseItems() {
      // Rows with status NULL are also left out, because NULL != -1 is not true in SQL. NULL
      // course names form one group of their own. course_id and the ordering created_at are bare
      // columns in a grouped query, so SQLite takes them from one row of the group. Three
      // "Physics" rows with statuses 1, 1 and -1 give one summary with count 2.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(id), course_id, course_name FROM ContentItem where status != -1 GROUP BY course_name ORDER BY created_at DESC", 0);
      // No placeholders to bind; the grouped query runs on subscription.
      return RxRoom.createSingle(new Callable<List<OfflineCourseItem>>() {
         @Override
         public void finalize() {
            // Releases the pooled query when the Callable is collected.
            _statement.release();
         }

         @Override
         public List<OfflineCourseItem> call() throws Exception {
            // Runs the grouped query on the outer DAO's database.
            Cursor _cursor = DBUtil.query(ContentItemDaoImpl.this.__db, _statement, false, null);

            List<OfflineCourseItem> _result;
            try {
               // One summary per group, so capacity follows the number of groups, not of rows.
               _result = new ArrayList<>(_cursor.getCount());

               // The columns are read by position 0, 1 and 2, matching the SELECT list order, so
               // that order must not change.
               while(_cursor.moveToNext()) {
                  // count(id) counts the non-null ids in the group and is never NULL itself, so it
                  // is read without a null test.
                  int _tmpCourseItems = _cursor.getInt(0);
                  // course_id is read with getInt and no null test.
                  int _tmpCourseId = _cursor.getInt(1);
                  String _tmpCourseName;
                  // course_name, the grouping key, can be NULL for the group of rows without a
                  // name, so it is tested first.
                  if (_cursor.isNull(2)) {
                     _tmpCourseName = null;
                  } else {
                     _tmpCourseName = _cursor.getString(2);
                  }

                  // OfflineCourseItem takes count, course id and name in that order.
                  OfflineCourseItem _item = new OfflineCourseItem(_tmpCourseItems, _tmpCourseId, _tmpCourseName);
                  _result.add(_item);
               }
            } finally {
               // Closes the cursor; the pooled statement waits for finalize.
               _cursor.close();
            }

            // Empty list when every row has status -1 or NULL, or the table is empty.
            return _result;
         }
      });
   }

   /**
    * Returns a Single listing rows whose course_id equals the course string and whose status
    * equals the type argument, in no particular order.
    */
   @Override
   public Single<List<ContentItem>> loadItemsByCourseAndType(String course, int type) {
      // Two placeholders: course_id then status; the SQL has no ORDER BY.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ContentItem where course_id = (?) and status = ?", 2);
      // The course string is bound as text against course_id; a null course selects nothing, since
      // course_id = NULL is never true.
      if (course == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, course);
      }

      // The int argument is compared with status, not with the type column.
      _statement.bindLong(2, (long)type);
      // The query runs on subscription through the Callable below.
      return RxRoom.createSingle(new Callable<List<ContentItem>>() {
         @Override
         public void finalize() {
            // Releases the pooled two-argument query when the Callable is collected.
            _statement.release();
         }

         @Override
         public List<ContentItem> call() throws Exception {
            // Executes the course and status filter on the outer DAO's database.
            Cursor _cursor = DBUtil.query(ContentItemDaoImpl.this.__db, _statement, false, null);

            List<ContentItem> _result;
            try {
               // Column lookups by name, throwing if one is missing.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
               int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
               int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "content_des");
               int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
               int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
               int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
               int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
               int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
               int _cursorIndexOfLastSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
               int _cursorIndexOfLastAccessStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_access_stamp");
               int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
               int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilty");
               int _cursorIndexOfLastSeek = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seek");
               int _cursorIndexOfVideoCountAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count_available");
               int _cursorIndexOfVideoMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_max_count");
               int _cursorIndexOfVideoDurationAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration_available");
               int _cursorIndexOfVideoMaxDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_max_duration");
               int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total_duration");
               int _cursorIndexOfIsDurationRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_duration_restricted");
               int _cursorIndexOfIsCountRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_count_restricted");
               int _cursorIndexOfStorageUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_used");
               int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
               int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
               int _cursorIndexOfIsPdfOutside = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pdf_outside");
               int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_encrypted");
               int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
               int _cursorIndexOfManifestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "manifest_url");
               int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "license_url");
               int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
               int _cursorIndexOfNumOfflineView = CursorUtil.getColumnIndexOrThrow(_cursor, "num_offline_view");
               int _cursorIndexOfNumOfflineDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "num_offline_duration");
               int _cursorIndexOfOriginalCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "original_course_id");
               int _cursorIndexOfSubscriberId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriber_id");
               // Capacity equals the number of matching rows.
               _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getString(_cursorIndexOfId);
                  }

                  Integer _tmpStatus;
                  if (_cursor.isNull(_cursorIndexOfStatus)) {
                     _tmpStatus = null;
                  } else {
                     _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                  }

                  String _tmpContentName;
                  if (_cursor.isNull(_cursorIndexOfContentName)) {
                     _tmpContentName = null;
                  } else {
                     _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                  }

                  String _tmpContentDescription;
                  if (_cursor.isNull(_cursorIndexOfContentDescription)) {
                     _tmpContentDescription = null;
                  } else {
                     _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
                  }

                  String _tmpVideoId;
                  if (_cursor.isNull(_cursorIndexOfVideoId)) {
                     _tmpVideoId = null;
                  } else {
                     _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                  }

                  Integer _tmpCourseId;
                  if (_cursor.isNull(_cursorIndexOfCourseId)) {
                     _tmpCourseId = null;
                  } else {
                     _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
                  }

                  String _tmpCourseName;
                  if (_cursor.isNull(_cursorIndexOfCourseName)) {
                     _tmpCourseName = null;
                  } else {
                     _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
                  }

                  String _tmpType;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                     _tmpType = null;
                  } else {
                     _tmpType = _cursor.getString(_cursorIndexOfType);
                  }

                  String _tmpPath;
                  if (_cursor.isNull(_cursorIndexOfPath)) {
                     _tmpPath = null;
                  } else {
                     _tmpPath = _cursor.getString(_cursorIndexOfPath);
                  }

                  Long _tmpTotalDuration;
                  if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
                     _tmpTotalDuration = null;
                  } else {
                     _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
                  }

                  Long _tmpExpiryDate;
                  if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
                     _tmpExpiryDate = null;
                  } else {
                     _tmpExpiryDate = _cursor.getLong(_cursorIndexOfExpiryDate);
                  }

                  Integer _tmpNumOfflineView;
                  if (_cursor.isNull(_cursorIndexOfNumOfflineView)) {
                     _tmpNumOfflineView = null;
                  } else {
                     _tmpNumOfflineView = _cursor.getInt(_cursorIndexOfNumOfflineView);
                  }

                  Long _tmpNumOfflineDuration;
                  if (_cursor.isNull(_cursorIndexOfNumOfflineDuration)) {
                     _tmpNumOfflineDuration = null;
                  } else {
                     _tmpNumOfflineDuration = _cursor.getLong(_cursorIndexOfNumOfflineDuration);
                  }

                  Integer _tmpOriginalCourseId;
                  if (_cursor.isNull(_cursorIndexOfOriginalCourseId)) {
                     _tmpOriginalCourseId = null;
                  } else {
                     _tmpOriginalCourseId = _cursor.getInt(_cursorIndexOfOriginalCourseId);
                  }

                  Integer _tmpSubscriberId;
                  if (_cursor.isNull(_cursorIndexOfSubscriberId)) {
                     _tmpSubscriberId = null;
                  } else {
                     _tmpSubscriberId = _cursor.getInt(_cursorIndexOfSubscriberId);
                  }

                  // Same constructor mapping as in the other loaders.
                  ContentItem _item = new ContentItem(_tmpId, _tmpContentName, _tmpContentDescription, _tmpStatus, _tmpType, _tmpPath, _tmpCourseId, _tmpVideoId, _tmpTotalDuration, _tmpCourseName, _tmpExpiryDate, _tmpNumOfflineView, _tmpNumOfflineDuration, _tmpOriginalCourseId, _tmpSubscriberId);
                  Integer _tmpHost;
                  if (_cursor.isNull(_cursorIndexOfHost)) {
                     _tmpHost = null;
                  } else {
                     _tmpHost = _cursor.getInt(_cursorIndexOfHost);
                  }

                  _item.setHost(_tmpHost);
                  Integer _tmpIsSynced;
                  if (_cursor.isNull(_cursorIndexOfIsSynced)) {
                     _tmpIsSynced = null;
                  } else {
                     _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
                  }

                  _item.setIsSynced(_tmpIsSynced);
                  String _tmpLastSyncTimeStamp;
                  if (_cursor.isNull(_cursorIndexOfLastSyncTimeStamp)) {
                     _tmpLastSyncTimeStamp = null;
                  } else {
                     _tmpLastSyncTimeStamp = _cursor.getString(_cursorIndexOfLastSyncTimeStamp);
                  }

                  _item.setLastSyncTimeStamp(_tmpLastSyncTimeStamp);
                  String _tmpLastAccessStamp;
                  if (_cursor.isNull(_cursorIndexOfLastAccessStamp)) {
                     _tmpLastAccessStamp = null;
                  } else {
                     _tmpLastAccessStamp = _cursor.getString(_cursorIndexOfLastAccessStamp);
                  }

                  _item.setLastAccessStamp(_tmpLastAccessStamp);
                  String _tmpCreatedAt;
                  if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                     _tmpCreatedAt = null;
                  } else {
                     _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                  }

                  _item.setCreatedAt(_tmpCreatedAt);
                  String _tmpAvailability;
                  if (_cursor.isNull(_cursorIndexOfAvailability)) {
                     _tmpAvailability = null;
                  } else {
                     _tmpAvailability = _cursor.getString(_cursorIndexOfAvailability);
                  }

                  _item.setAvailability(_tmpAvailability);
                  Long _tmpLastSeek;
                  if (_cursor.isNull(_cursorIndexOfLastSeek)) {
                     _tmpLastSeek = null;
                  } else {
                     _tmpLastSeek = _cursor.getLong(_cursorIndexOfLastSeek);
                  }

                  _item.setLastSeek(_tmpLastSeek);
                  Integer _tmpVideoCountAvailable;
                  if (_cursor.isNull(_cursorIndexOfVideoCountAvailable)) {
                     _tmpVideoCountAvailable = null;
                  } else {
                     _tmpVideoCountAvailable = _cursor.getInt(_cursorIndexOfVideoCountAvailable);
                  }

                  _item.setVideoCountAvailable(_tmpVideoCountAvailable);
                  Integer _tmpVideoMaxCount;
                  if (_cursor.isNull(_cursorIndexOfVideoMaxCount)) {
                     _tmpVideoMaxCount = null;
                  } else {
                     _tmpVideoMaxCount = _cursor.getInt(_cursorIndexOfVideoMaxCount);
                  }

                  _item.setVideoMaxCount(_tmpVideoMaxCount);
                  Long _tmpVideoDurationAvailable;
                  if (_cursor.isNull(_cursorIndexOfVideoDurationAvailable)) {
                     _tmpVideoDurationAvailable = null;
                  } else {
                     _tmpVideoDurationAvailable = _cursor.getLong(_cursorIndexOfVideoDurationAvailable);
                  }

                  _item.setVideoDurationAvailable(_tmpVideoDurationAvailable);
                  Long _tmpVideoMaxDuration;
                  if (_cursor.isNull(_cursorIndexOfVideoMaxDuration)) {
                     _tmpVideoMaxDuration = null;
                  } else {
                     _tmpVideoMaxDuration = _cursor.getLong(_cursorIndexOfVideoMaxDuration);
                  }

                  _item.setVideoMaxDuration(_tmpVideoMaxDuration);
                  Integer _tmpIsDurationRestricted;
                  if (_cursor.isNull(_cursorIndexOfIsDurationRestricted)) {
                     _tmpIsDurationRestricted = null;
                  } else {
                     _tmpIsDurationRestricted = _cursor.getInt(_cursorIndexOfIsDurationRestricted);
                  }

                  _item.setIsDurationRestricted(_tmpIsDurationRestricted);
                  Integer _tmpIsCountRestricted;
                  if (_cursor.isNull(_cursorIndexOfIsCountRestricted)) {
                     _tmpIsCountRestricted = null;
                  } else {
                     _tmpIsCountRestricted = _cursor.getInt(_cursorIndexOfIsCountRestricted);
                  }

                  _item.setIsCountRestricted(_tmpIsCountRestricted);
                  // storage_used read without a null test, like the other loaders.
                  long _tmpStorageUsed = _cursor.getLong(_cursorIndexOfStorageUsed);
                  _item.setStorageUsed(_tmpStorageUsed);
                  String _tmpFileName;
                  if (_cursor.isNull(_cursorIndexOfFileName)) {
                     _tmpFileName = null;
                  } else {
                     _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                  }

                  _item.setFileName(_tmpFileName);
                  Integer _tmpIsPdfOutside;
                  if (_cursor.isNull(_cursorIndexOfIsPdfOutside)) {
                     _tmpIsPdfOutside = null;
                  } else {
                     _tmpIsPdfOutside = _cursor.getInt(_cursorIndexOfIsPdfOutside);
                  }

                  _item.setIsPdfOutside(_tmpIsPdfOutside);
                  Integer _tmpIsEncrypted;
                  if (_cursor.isNull(_cursorIndexOfIsEncrypted)) {
                     _tmpIsEncrypted = null;
                  } else {
                     _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted);
                  }

                  _item.setIsEncrypted(_tmpIsEncrypted);
                  Integer _tmpEncryptionType;
                  if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
                     _tmpEncryptionType = null;
                  } else {
                     _tmpEncryptionType = _cursor.getInt(_cursorIndexOfEncryptionType);
                  }

                  _item.setEncryptionType(_tmpEncryptionType);
                  String _tmpManifestUrl;
                  if (_cursor.isNull(_cursorIndexOfManifestUrl)) {
                     _tmpManifestUrl = null;
                  } else {
                     _tmpManifestUrl = _cursor.getString(_cursorIndexOfManifestUrl);
                  }

                  _item.setManifestUrl(_tmpManifestUrl);
                  String _tmpLicenseUrl;
                  if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
                     _tmpLicenseUrl = null;
                  } else {
                     _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
                  }

                  _item.setLicenseUrl(_tmpLicenseUrl);
                  String _tmpAssetId;
                  if (_cursor.isNull(_cursorIndexOfAssetId)) {
                     _tmpAssetId = null;
                  } else {
                     _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
                  }

                  _item.setAssetId(_tmpAssetId);
                  // Matching rows are appended in the order the cursor returns them.
                  _result.add(_item);
               }
            } finally {
               // Cursor closed in finally; the statement is released by finalize.
               _cursor.close();
            }

            return _result;
         }
      });
   }

   /**
    * Writes the access stamp and available video count on the row matched by id or path, clears
    * is_synced, and returns the number of rows changed; nothing is counted.
    */
   @Override
   public int countItems(String id, String LastAccessStamp, int videoCountAvailable) {
      // Same guard as the other writes.
      this.__db.assertNotSuspendingTransaction();
      // Takes the video-count statement, which has four placeholders.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateVideoCount.acquire();
      // A null stamp writes NULL into last_access_stamp.
      if (LastAccessStamp == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, LastAccessStamp);
      }

      // videoCountAvailable is bound at index 2 into video_count_available.
      _stmt.bindLong(2, (long)videoCountAvailable);
      // The key goes to index 3 for id and index 4 for path.
      if (id == null) {
         _stmt.bindNull(3);
      } else {
         _stmt.bindString(3, id);
      }

      if (id == null) {
         _stmt.bindNull(4);
      } else {
         _stmt.bindString(4, id);
      }

      // Transaction opens after binding, as in the other writes.
      this.__db.beginTransaction();

      int _affectedRows;
      try {
         // Number of rows changed, not a count of stored items.
         _affectedRows = _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfUpdateVideoCount.release(_stmt);
      }

      // Callers receive 0 when neither id nor path matched.
      return _affectedRows;
   }

   /**
    * Writes last_access_stamp and the given is_synced value on the row matched by id or path and
    * returns the number of rows changed.
    */
   @Override
   public int countCompleted(String id, String lastAccessStamp, int isSynced) {
      // Same guard as the other writes.
      this.__db.assertNotSuspendingTransaction();
      // Takes the access-stamp statement, the one whose is_synced is a parameter.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateAccessStamp.acquire();
      if (lastAccessStamp == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, lastAccessStamp);
      }

      // isSynced is stored as given, so passing 1 marks the row synced and 0 marks it unsynced.
      _stmt.bindLong(2, (long)isSynced);
      // The key is bound at 3 and again at 4 for the id-or-path match.
      if (id == null) {
         _stmt.bindNull(3);
      } else {
         _stmt.bindString(3, id);
      }

      if (id == null) {
         _stmt.bindNull(4);
      } else {
         _stmt.bindString(4, id);
      }

      // Transaction opens after binding.
      this.__db.beginTransaction();

      int _affectedRows;
      try {
         // Rows changed by the stamp update.
         _affectedRows = _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfUpdateAccessStamp.release(_stmt);
      }

      // Returned after commit and release.
      return _affectedRows;
   }

   /**
    * Looks up one row by id or path and rebuilds it as a ContentItem on the caller's thread,
    * returning null when nothing matches.
    */
   @Override
   public ContentItem findItem(String id) {
      // Both placeholders take the same key, so an item can be found by its id or its stored path.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ContentItem where id = (?) OR path = (?)", 2);
      // A null key binds NULL to both sides and finds nothing, so the method returns null.
      if (id == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, id);
      }

      // Second binding of the key for the path comparison.
      if (id == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, id);
      }

      // Guard before the blocking query.
      this.__db.assertNotSuspendingTransaction();
      // The live cursor is requested, so it has to be closed in finally.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      ContentItem _result;
      try {
         // Column lookups throw if a name is missing, before any row is read.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
         int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
         int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "content_des");
         int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
         int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
         int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
         int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
         int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
         int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
         int _cursorIndexOfLastSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
         int _cursorIndexOfLastAccessStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_access_stamp");
         int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
         int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilty");
         int _cursorIndexOfLastSeek = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seek");
         int _cursorIndexOfVideoCountAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count_available");
         int _cursorIndexOfVideoMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_max_count");
         int _cursorIndexOfVideoDurationAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration_available");
         int _cursorIndexOfVideoMaxDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_max_duration");
         int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total_duration");
         int _cursorIndexOfIsDurationRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_duration_restricted");
         int _cursorIndexOfIsCountRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_count_restricted");
         int _cursorIndexOfStorageUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_used");
         int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
         int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
         int _cursorIndexOfIsPdfOutside = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pdf_outside");
         int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_encrypted");
         int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
         int _cursorIndexOfManifestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "manifest_url");
         int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "license_url");
         int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
         int _cursorIndexOfNumOfflineView = CursorUtil.getColumnIndexOrThrow(_cursor, "num_offline_view");
         int _cursorIndexOfNumOfflineDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "num_offline_duration");
         int _cursorIndexOfOriginalCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "original_course_id");
         int _cursorIndexOfSubscriberId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriber_id");
         // Only the first row is used; if the key matches one row by id and another by path, the
         // second one is ignored.
         if (_cursor.moveToFirst()) {
            // Starting from null and reading only when the column is not NULL gives the same
            // result as the if/else form used for other columns.
            String _tmpId = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
               _tmpId = _cursor.getString(_cursorIndexOfId);
            }

            // Integer columns keep the explicit if/else form, assigning null for SQL NULL.
            Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }

            String _tmpContentName = null;
            if (!_cursor.isNull(_cursorIndexOfContentName)) {
               _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            }

            String _tmpContentDescription = null;
            if (!_cursor.isNull(_cursorIndexOfContentDescription)) {
               _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
            }

            String _tmpVideoId = null;
            if (!_cursor.isNull(_cursorIndexOfVideoId)) {
               _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }

            Integer _tmpCourseId;
            if (_cursor.isNull(_cursorIndexOfCourseId)) {
               _tmpCourseId = null;
            } else {
               _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            }

            String _tmpCourseName = null;
            if (!_cursor.isNull(_cursorIndexOfCourseName)) {
               _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            }

            String _tmpType = null;
            if (!_cursor.isNull(_cursorIndexOfType)) {
               _tmpType = _cursor.getString(_cursorIndexOfType);
            }

            String _tmpPath = null;
            if (!_cursor.isNull(_cursorIndexOfPath)) {
               _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }

            Long _tmpTotalDuration;
            if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
               _tmpTotalDuration = null;
            } else {
               _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
            }

            Long _tmpExpiryDate;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
               _tmpExpiryDate = null;
            } else {
               _tmpExpiryDate = _cursor.getLong(_cursorIndexOfExpiryDate);
            }

            Integer _tmpNumOfflineView;
            if (_cursor.isNull(_cursorIndexOfNumOfflineView)) {
               _tmpNumOfflineView = null;
            } else {
               _tmpNumOfflineView = _cursor.getInt(_cursorIndexOfNumOfflineView);
            }

            Long _tmpNumOfflineDuration;
            if (_cursor.isNull(_cursorIndexOfNumOfflineDuration)) {
               _tmpNumOfflineDuration = null;
            } else {
               _tmpNumOfflineDuration = _cursor.getLong(_cursorIndexOfNumOfflineDuration);
            }

            Integer _tmpOriginalCourseId;
            if (_cursor.isNull(_cursorIndexOfOriginalCourseId)) {
               _tmpOriginalCourseId = null;
            } else {
               _tmpOriginalCourseId = _cursor.getInt(_cursorIndexOfOriginalCourseId);
            }

            Integer _tmpSubscriberId;
            if (_cursor.isNull(_cursorIndexOfSubscriberId)) {
               _tmpSubscriberId = null;
            } else {
               _tmpSubscriberId = _cursor.getInt(_cursorIndexOfSubscriberId);
            }

            // Constructor order matches the one used by the list loaders.
            _result = new ContentItem(_tmpId, _tmpContentName, _tmpContentDescription, _tmpStatus, _tmpType, _tmpPath, _tmpCourseId, _tmpVideoId, _tmpTotalDuration, _tmpCourseName, _tmpExpiryDate, _tmpNumOfflineView, _tmpNumOfflineDuration, _tmpOriginalCourseId, _tmpSubscriberId);
            Integer _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
               _tmpHost = null;
            } else {
               _tmpHost = _cursor.getInt(_cursorIndexOfHost);
            }

            _result.setHost(_tmpHost);
            Integer _tmpIsSynced;
            if (_cursor.isNull(_cursorIndexOfIsSynced)) {
               _tmpIsSynced = null;
            } else {
               _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            }

            _result.setIsSynced(_tmpIsSynced);
            String _tmpLastSyncTimeStamp;
            if (_cursor.isNull(_cursorIndexOfLastSyncTimeStamp)) {
               _tmpLastSyncTimeStamp = null;
            } else {
               _tmpLastSyncTimeStamp = _cursor.getString(_cursorIndexOfLastSyncTimeStamp);
            }

            _result.setLastSyncTimeStamp(_tmpLastSyncTimeStamp);
            String _tmpLastAccessStamp;
            if (_cursor.isNull(_cursorIndexOfLastAccessStamp)) {
               _tmpLastAccessStamp = null;
            } else {
               _tmpLastAccessStamp = _cursor.getString(_cursorIndexOfLastAccessStamp);
            }

            _result.setLastAccessStamp(_tmpLastAccessStamp);
            String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
               _tmpCreatedAt = null;
            } else {
               _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }

            _result.setCreatedAt(_tmpCreatedAt);
            String _tmpAvailability;
            if (_cursor.isNull(_cursorIndexOfAvailability)) {
               _tmpAvailability = null;
            } else {
               _tmpAvailability = _cursor.getString(_cursorIndexOfAvailability);
            }

            _result.setAvailability(_tmpAvailability);
            Long _tmpLastSeek;
            if (_cursor.isNull(_cursorIndexOfLastSeek)) {
               _tmpLastSeek = null;
            } else {
               _tmpLastSeek = _cursor.getLong(_cursorIndexOfLastSeek);
            }

            _result.setLastSeek(_tmpLastSeek);
            Integer _tmpVideoCountAvailable;
            if (_cursor.isNull(_cursorIndexOfVideoCountAvailable)) {
               _tmpVideoCountAvailable = null;
            } else {
               _tmpVideoCountAvailable = _cursor.getInt(_cursorIndexOfVideoCountAvailable);
            }

            _result.setVideoCountAvailable(_tmpVideoCountAvailable);
            Integer _tmpVideoMaxCount;
            if (_cursor.isNull(_cursorIndexOfVideoMaxCount)) {
               _tmpVideoMaxCount = null;
            } else {
               _tmpVideoMaxCount = _cursor.getInt(_cursorIndexOfVideoMaxCount);
            }

            _result.setVideoMaxCount(_tmpVideoMaxCount);
            Long _tmpVideoDurationAvailable;
            if (_cursor.isNull(_cursorIndexOfVideoDurationAvailable)) {
               _tmpVideoDurationAvailable = null;
            } else {
               _tmpVideoDurationAvailable = _cursor.getLong(_cursorIndexOfVideoDurationAvailable);
            }

            _result.setVideoDurationAvailable(_tmpVideoDurationAvailable);
            Long _tmpVideoMaxDuration;
            if (_cursor.isNull(_cursorIndexOfVideoMaxDuration)) {
               _tmpVideoMaxDuration = null;
            } else {
               _tmpVideoMaxDuration = _cursor.getLong(_cursorIndexOfVideoMaxDuration);
            }

            _result.setVideoMaxDuration(_tmpVideoMaxDuration);
            Integer _tmpIsDurationRestricted;
            if (_cursor.isNull(_cursorIndexOfIsDurationRestricted)) {
               _tmpIsDurationRestricted = null;
            } else {
               _tmpIsDurationRestricted = _cursor.getInt(_cursorIndexOfIsDurationRestricted);
            }

            _result.setIsDurationRestricted(_tmpIsDurationRestricted);
            Integer _tmpIsCountRestricted;
            if (_cursor.isNull(_cursorIndexOfIsCountRestricted)) {
               _tmpIsCountRestricted = null;
            } else {
               _tmpIsCountRestricted = _cursor.getInt(_cursorIndexOfIsCountRestricted);
            }

            _result.setIsCountRestricted(_tmpIsCountRestricted);
            // storage_used is read without a null test, as in the loaders.
            long _tmpStorageUsed = _cursor.getLong(_cursorIndexOfStorageUsed);
            _result.setStorageUsed(_tmpStorageUsed);
            String _tmpFileName = null;
            if (!_cursor.isNull(_cursorIndexOfFileName)) {
               _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }

            _result.setFileName(_tmpFileName);
            Integer _tmpIsPdfOutside;
            if (_cursor.isNull(_cursorIndexOfIsPdfOutside)) {
               _tmpIsPdfOutside = null;
            } else {
               _tmpIsPdfOutside = _cursor.getInt(_cursorIndexOfIsPdfOutside);
            }

            _result.setIsPdfOutside(_tmpIsPdfOutside);
            Integer _tmpIsEncrypted;
            if (_cursor.isNull(_cursorIndexOfIsEncrypted)) {
               _tmpIsEncrypted = null;
            } else {
               _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted);
            }

            _result.setIsEncrypted(_tmpIsEncrypted);
            Integer _tmpEncryptionType;
            if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
               _tmpEncryptionType = null;
            } else {
               _tmpEncryptionType = _cursor.getInt(_cursorIndexOfEncryptionType);
            }

            _result.setEncryptionType(_tmpEncryptionType);
            String _tmpManifestUrl = null;
            if (!_cursor.isNull(_cursorIndexOfManifestUrl)) {
               _tmpManifestUrl = _cursor.getString(_cursorIndexOfManifestUrl);
            }

            _result.setManifestUrl(_tmpManifestUrl);
            String _tmpLicenseUrl = null;
            if (!_cursor.isNull(_cursorIndexOfLicenseUrl)) {
               _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
            }

            _result.setLicenseUrl(_tmpLicenseUrl);
            String _tmpAssetId = null;
            if (!_cursor.isNull(_cursorIndexOfAssetId)) {
               _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }

            // The last setter completes the object before the cursor is closed.
            _result.setAssetId(_tmpAssetId);
         } else {
            // No matching row yields null, not an exception.
            _result = null;
         }
      } finally {
         // The cursor is closed before the statement it came from is released.
         _cursor.close();
         // Returning the query to the pool right away is possible because this lookup runs
         // synchronously, unlike the Single loaders that wait for finalize.
         _statement.release();
      }

      // A fully built item, or null from the empty-result branch.
      return _result;
   }

   /**
    * Deletes every row of the table inside a transaction and returns nothing.
    */
   @Override
   public void clearItems() {
      // Same guard as the other writes.
      this.__db.assertNotSuspendingTransaction();
      // The delete-all statement has no parameters, so nothing is bound.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
      // The transaction makes clearing the table one step that rolls back if the delete throws.
      this.__db.beginTransaction();

      try {
         // The count of removed rows is discarded.
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         // Ends the transaction, then the statement is handed back for reuse.
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAll.release(_stmt);
      }

   }

   /**
    * Sets num_offline_view on the row matched by id or path and returns the number of rows
    * changed; is_synced and the access stamp are left unchanged.
    */
   @Override
   public int countItemsOfType(String id, int numOfflineView) {
      // Same guard as the other writes.
      this.__db.assertNotSuspendingTransaction();
      // Takes the offline-view statement, which has three placeholders.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateOfflineView.acquire();
      // The view count goes first, at index 1.
      _stmt.bindLong(1, (long)numOfflineView);
      // The key fills index 2 for id and index 3 for path; a null key matches nothing.
      if (id == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, id);
      }

      if (id == null) {
         _stmt.bindNull(3);
      } else {
         _stmt.bindString(3, id);
      }

      // Transaction opens after binding.
      this.__db.beginTransaction();

      int _affectedRows;
      try {
         // Rows changed by the view-count update.
         _affectedRows = _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfUpdateOfflineView.release(_stmt);
      }

      // Callers receive 0 when no row has that id or path.
      return _affectedRows;
   }
}
