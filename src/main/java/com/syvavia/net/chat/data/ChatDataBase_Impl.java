/*
 * Implements the chat database on Room: it builds the SQLite open helper whose delegate creates,
 * drops and checks the two tables whisper_conversation and whisper_message_info, and hands out one
 * shared WhisperDao bound to this database. On each open, RoomOpenHelper compares the schema
 * version and the two hash strings given after the delegate against the file, then calls
 * onValidateSchema, which builds the expected TableInfo for each table and compares it with what
 * the file holds. onOpen stores the live database and starts the invalidation tracker, which
 * watches the same two table names so observers learn of writes.
 */
package com.syvavia.net.chat.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.syvavia.net.chat.data.dao.WhisperDao;
import com.syvavia.net.chat.data.dao.WhisperDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDataBase_Impl extends ChatDataBase {
  // Cached DAO instance; volatile so the unsynchronized null check in chatDao sees an instance
  // fully published by another thread.
  private volatile WhisperDao _chatDao;

  @Override
  public void clearAllTables() {
    // Calls from the main thread are rejected, because the deletes, the checkpoint and VACUUM
    // below all block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or, if one statement
      // throws, neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `whisper_conversation`");
      _db.execSQL("DELETE FROM `whisper_message_info`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; being in finally, it
      // also closes and rolls back the transaction after a failed delete.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back into the main file before VACUUM; the
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction of the
      // caller is still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and the tracker observes only
    // the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "whisper_conversation", "whisper_message_info");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 1 is the schema version handed to RoomOpenHelper, which uses it and the hash strings
    // after this delegate to decide between creating, migrating and validating.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps creation repeatable; column types and NOT NULL flags here must match
        // onValidateSchema exactly, or every later open fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `whisper_conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` TEXT NOT NULL, `conversation_name` TEXT NOT NULL, `role_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        // message_items defaults to an empty string; the same default is declared in the
        // validation map, so changing one without the other breaks validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `whisper_message_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` TEXT NOT NULL, `message_items` TEXT NOT NULL DEFAULT '', `state` TEXT NOT NULL, `from` TEXT NOT NULL, `answer_of_input` TEXT NOT NULL, `recode_create_time` INTEGER NOT NULL, `recode_update_time` INTEGER NOT NULL, `photo_create_time` INTEGER NOT NULL)");
        // Index for looking up messages by conversation_id; onValidateSchema expects it as a
        // non-unique ascending index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_whisper_message_info_conversation_id` ON `whisper_message_info` (`conversation_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash, the same string passed to RoomOpenHelper below, so later opens
        // can detect a changed schema; INSERT OR REPLACE keeps a single row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a3094df89b9f39dd6edd5f55e0b160c')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `whisper_conversation`");
        db.execSQL("DROP TABLE IF EXISTS `whisper_message_info`");
        // Registered callbacks are told of the destructive drop; the null check covers the case
        // where none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set first so the base class holds the open database before the tracker and
        // the callbacks run.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each Column gives name, type affinity, NOT NULL flag, primary-key position (1 for id, 0
        // otherwise) and default value; any difference from the file makes the equals check below
        // fail.
        final HashMap<String, TableInfo.Column> _columnsWhisperConversation = new HashMap<String, TableInfo.Column>(6);
        _columnsWhisperConversation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWhisperConversation.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 0, null, 1));
        _columnsWhisperConversation.put("conversation_name", new TableInfo.Column("conversation_name", "TEXT", true, 0, null, 1));
        _columnsWhisperConversation.put("role_id", new TableInfo.Column("role_id", "TEXT", true, 0, null, 1));
        _columnsWhisperConversation.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsWhisperConversation.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWhisperConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWhisperConversation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWhisperConversation = new TableInfo("whisper_conversation", _columnsWhisperConversation, _foreignKeysWhisperConversation, _indicesWhisperConversation);
        // read builds the same structure from the file actually opened, so the comparison catches
        // drift between this code and the stored schema.
        final TableInfo _existingWhisperConversation = TableInfo.read(db, "whisper_conversation");
        if (!_infoWhisperConversation.equals(_existingWhisperConversation)) {
          // Validation stops at the first mismatching table; the message names the entity class
          // and prints both expected and found layouts.
          return new RoomOpenHelper.ValidationResult(false, "whisper_conversation(com.syvavia.net.chat.data.entity.ChatConversation).\n"
                  + " Expected:\n" + _infoWhisperConversation + "\n"
                  + " Found:\n" + _existingWhisperConversation);
        }
        final HashMap<String, TableInfo.Column> _columnsWhisperMessageInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsWhisperMessageInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWhisperMessageInfo.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 0, null, 1));
        // The default is the SQL literal '' so it matches the DEFAULT clause in createAllTables.
        _columnsWhisperMessageInfo.put("message_items", new TableInfo.Column("message_items", "TEXT", true, 0, "''", 1));
        _columnsWhisperMessageInfo.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsWhisperMessageInfo.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, 1));
        _columnsWhisperMessageInfo.put("answer_of_input", new TableInfo.Column("answer_of_input", "TEXT", true, 0, null, 1));
        _columnsWhisperMessageInfo.put("recode_create_time", new TableInfo.Column("recode_create_time", "INTEGER", true, 0, null, 1));
        _columnsWhisperMessageInfo.put("recode_update_time", new TableInfo.Column("recode_update_time", "INTEGER", true, 0, null, 1));
        _columnsWhisperMessageInfo.put("photo_create_time", new TableInfo.Column("photo_create_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWhisperMessageInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWhisperMessageInfo = new HashSet<TableInfo.Index>(1);
        // The index must exist in the file with the same name, uniqueness, column and order for
        // the table check to pass.
        _indicesWhisperMessageInfo.add(new TableInfo.Index("index_whisper_message_info_conversation_id", false, Arrays.asList("conversation_id"), Arrays.asList("ASC")));
        final TableInfo _infoWhisperMessageInfo = new TableInfo("whisper_message_info", _columnsWhisperMessageInfo, _foreignKeysWhisperMessageInfo, _indicesWhisperMessageInfo);
        final TableInfo _existingWhisperMessageInfo = TableInfo.read(db, "whisper_message_info");
        if (!_infoWhisperMessageInfo.equals(_existingWhisperMessageInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "whisper_message_info(com.syvavia.net.chat.data.entity.ChatMessageInfo).\n"
                  + " Expected:\n" + _infoWhisperMessageInfo + "\n"
                  + " Found:\n" + _existingWhisperMessageInfo);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9a3094df89b9f39dd6edd5f55e0b160c", "0401e03f45a5f50fc38f9b3bf10793ea");
    // The configuration binds the database name and the callback above; the factory from the Room
    // configuration then creates the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, and none need specs.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes it requires, as returned by
    // WhisperDaoImpl.emptyClassList.
    _typeConvertersMap.put(WhisperDao.class, WhisperDaoImpl.emptyClassList());
    return _typeConvertersMap;
  }

  @Override
  public WhisperDao chatDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the recheck
    // inside synchronized makes concurrent first calls create only one WhisperDaoImpl.
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new WhisperDaoImpl(this);
        }
        return _chatDao;
      }
    }
  }
}
