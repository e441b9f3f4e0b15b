/*
 * Stores chat conversations and their messages in two SQLite tables through Room. Each public
 * operation wraps its work in a Callable that CoroutinesRoom.execute runs with the caller's
 * continuation. Inserts bind every field through an insertion adapter, turning dates into longs
 * and message item lists into JSON with one shared ChatConverters. Updates and deletes reuse fixed
 * SharedSQLiteStatement objects that are acquired, bound, executed and released on each call. The
 * combo reads walk one conversation cursor twice: first to collect conversation ids, then, after
 * loadMessageInfos fills a message list per id, to build each conversation with its list. Each
 * Callable body runs inside a database transaction that is marked successful only if no exception
 * escapes before that point.
 */
package com.syvavia.net.chat.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvavia.net.chat.data.ChatConverters;
import com.syvavia.net.chat.data.entity.ChatConversation;
import com.syvavia.net.chat.data.entity.ChatConversationsCombo;
import com.syvavia.net.chat.data.entity.ChatMessageInfo;
import com.syvavia.net.chat.data.response.ChatItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WhisperDaoImpl implements WhisperDao {
  // Room database that every adapter, shared statement, query and transaction in this class runs
  // against; it is set once by the constructor.
  private final RoomDatabase database;

  // Writes one whisper_conversation row per insert; insertConversation calls it inside its own
  // transaction.
  private final EntityInsertionAdapter<ChatConversation> conversationInsertionAdapter;

  // Writes one whisper_message_info row per insert; the conversation_id it stores is the key
  // loadMessageInfos later matches on.
  private final EntityInsertionAdapter<ChatMessageInfo> messageInfoInsertionAdapter;

  // One converter instance serves both directions: Date to Long and back, and message item list to
  // JSON string and back. Reads decode with the same methods that writes encode with, so stored
  // values come back through the matching call.
  private final ChatConverters converters = new ChatConverters();

  // Each SharedSQLiteStatement below holds one fixed SQL text. acquire() hands out a compiled
  // statement and release() gives it back, so every caller binds, executes and releases it within
  // a single call.
  private final SharedSQLiteStatement updateRoleIdStatement;

  private final SharedSQLiteStatement updateConversationNameStatement;

  private final SharedSQLiteStatement deleteConversationsByRoleStatement;

  private final SharedSQLiteStatement updateMessageStateStatement;

  private final SharedSQLiteStatement updatePhotoCreateTimeStatement;

  private final SharedSQLiteStatement deleteMessageInfoStatement;

  private final SharedSQLiteStatement deleteAllMessageInfoStatement;

  private final SharedSQLiteStatement deleteAllConversationsStatement;

  // Only stores the SQL producers for the adapters and shared statements; the statements are
  // compiled when they are first acquired.
  public WhisperDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.conversationInsertionAdapter = new EntityInsertionAdapter<ChatConversation>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite picks a new rowid for it. A
        // nonzero id is inserted as given, and OR ABORT makes a clash with an existing row abort
        // the statement and throw.
        return "INSERT OR ABORT INTO `whisper_conversation` (`id`,`conversation_id`,`conversation_name`,`role_id`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ChatConversation entity) {
        // The id is a primitive long with no null branch; 0 means the database chooses the id, as
        // the nullif in the SQL shows.
        statement.bindLong(1, entity.getId());
        // bindString does not accept null, so every nullable string is bound as SQL NULL
        // explicitly; the read side checks isNull to turn these back into null.
        if (entity.getConversationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getConversationId());
        }
        if (entity.getConversationName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getConversationName());
        }
        if (entity.getRoleId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRoleId());
        }
        // dateToLong can return null, as the check below shows, and a null result is stored as
        // NULL rather than a number.
        final Long _tmp = converters.dateToLong(entity.getCreateTime());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Long _tmp_1 = converters.dateToLong(entity.getUpdateTime());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
      }
    };
    this.messageInfoInsertionAdapter = new EntityInsertionAdapter<ChatMessageInfo>(__db) {
      @Override
      public String createQuery() {
        // Same nullif rule for id as for conversations. `from` is quoted with backticks because
        // FROM is an SQL keyword; the recode_ column names are used exactly as the table has them.
        return "INSERT OR ABORT INTO `whisper_message_info` (`id`,`conversation_id`,`message_items`,`state`,`from`,`answer_of_input`,`recode_create_time`,`recode_update_time`,`photo_create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ChatMessageInfo entity) {
        // getMessageId fills the id column, which is where deleteMessage and the update statements
        // look rows up.
        statement.bindLong(1, entity.getMessageId());
        if (entity.getConversationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getConversationId());
        }
        // The whole list of message items is stored as one JSON text column; loadMessageInfos
        // turns it back with jsonToChatList.
        final String _tmp = converters.chatListToJson(entity.getMessageItems());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getState() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getState());
        }
        if (entity.getFrom() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFrom());
        }
        if (entity.getAnswerOfInput() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAnswerOfInput());
        }
        final Long _tmp_1 = converters.dateToLong(entity.getRecordCreateTime());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_1);
        }
        final Long _tmp_2 = converters.dateToLong(entity.getRecordUpdateTime());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_2);
        }
        // Photo create time is a primitive long and is never bound as NULL; loadMessageInfos reads
        // it back without a null check.
        statement.bindLong(9, entity.getPhotoCreateTime());
      }
    };
    this.updateRoleIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Argument 1 is the new role and argument 2 the old one; changeRoleId binds them in that
        // order. Every row with the old role is changed, not just one.
        final String _query = "UPDATE whisper_conversation SET role_id = ? WHERE role_id = ?";
        return _query;
      }
    };
    this.updateConversationNameStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Renames every row that has the given conversation_id; argument 1 is the name and
        // argument 2 the id.
        final String _query = "UPDATE whisper_conversation SET conversation_name = ? WHERE conversation_id = ?";
        return _query;
      }
    };
    this.deleteConversationsByRoleStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only conversation rows; messages that carry the same conversation_id stay in
        // whisper_message_info.
        final String _query = "DELETE FROM whisper_conversation WHERE role_id = ?";
        return _query;
      }
    };
    this.updateMessageStateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Looks rows up by the numeric id column, so it changes at most the rows with that id.
        final String _query = "UPDATE whisper_message_info SET state = ? WHERE id = ?";
        return _query;
      }
    };
    this.updatePhotoCreateTimeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Argument 1 is the new photo time and argument 2 the message row id.
        final String _query = "UPDATE whisper_message_info SET photo_create_time = ? WHERE id = ?";
        return _query;
      }
    };
    this.deleteMessageInfoStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by row id, not by conversation id.
        final String _query = "DELETE FROM whisper_message_info WHERE id = ?";
        return _query;
      }
    };
    this.deleteAllMessageInfoStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so one execution empties the message table.
        final String _query = "DELETE FROM whisper_message_info";
        return _query;
      }
    };
    this.deleteAllConversationsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause; it clears the conversation table and leaves the message table as it is.
        final String _query = "DELETE FROM whisper_conversation";
        return _query;
      }
    };
  }

  // Inserts one conversation and returns its rowid. The true flag asks CoroutinesRoom to run the
  // Callable on the transaction path. If the insert throws, for example on a duplicate nonzero id,
  // setTransactionSuccessful is skipped and endTransaction rolls back.
  @Override
  public Object insertConversation(final ChatConversation conversation,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // insertAndReturnId returns the rowid of the new row; for an entity with id 0 that is
          // the value SQLite assigned, such as 5 when the highest existing rowid is 4.
          final Long _result = conversationInsertionAdapter.insertAndReturnId(conversation);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction runs even after an exception; it commits only if
          // setTransactionSuccessful was reached.
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Same steps as insertConversation, but for a message row; the returned rowid is the id that
  // deleteMessage and the update methods take.
  @Override
  public Object insertMessage(final ChatMessageInfo messageInfo, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          final Long _result = messageInfoInsertionAdapter.insertAndReturnId(messageInfo);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the conversations with the given role, oldest create_time first, each paired with all
  // messages whose conversation_id matches. A null roleId binds NULL, and `role_id = NULL` is
  // never true in SQL, so the list comes back empty.
  @Override
  public Object findCombosByRoleId(final String roleId,
      final Continuation<? super List<ChatConversationsCombo>> continuation) {
    final String _sql = "SELECT * FROM whisper_conversation WHERE role_id = ? ORDER BY create_time ASC";
    // Acquires a query with one argument slot; it is released in the inner finally once the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (roleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roleId);
    }
    // The signal is passed to execute so that cancelling the calling coroutine can stop the
    // running query.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<List<ChatConversationsCombo>>() {
      @Override
      public List<ChatConversationsCombo> call() throws Exception {
        // Keeping the conversation query and the nested message query in one transaction means
        // both read the same state of the tables.
        database.beginTransaction();
        try {
          // The true flag goes with the second walk over this cursor below;
          // listConversationsByRole, which walks its cursor once, passes false.
          final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, true, null);
          try {
            // getColumnIndexOrThrow throws if SELECT * does not return the named column, so a
            // table without one of these columns fails here before any row is read.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfConversationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            final int _cursorIndexOfConversationName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_name");
            final int _cursorIndexOfRoleId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
            final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            // Maps each conversation_id to the list its messages will be added to; a repeated id
            // keeps the single list made the first time.
            final androidx.collection.ArrayMap<String, ArrayList<ChatMessageInfo>> _collectionMessages = new androidx.collection.ArrayMap<String, ArrayList<ChatMessageInfo>>();
            // First pass collects keys only; no conversation objects are built yet.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfConversationId);
              ArrayList<ChatMessageInfo> _tmpMessagesCollection = _collectionMessages.get(_tmpKey);
              if (_tmpMessagesCollection == null) {
                _tmpMessagesCollection = new ArrayList<ChatMessageInfo>();
                _collectionMessages.put(_tmpKey, _tmpMessagesCollection);
              }
            }
            // Moves back to before the first row so the second loop starts again at row 0.
            _cursor.moveToPosition(-1);
            // Fills the lists inside the map in place. The second pass then attaches those same
            // list objects to the combos.
            loadMessageInfos(_collectionMessages);
            // The row count is used as the starting capacity, since each row gives one combo.
            final List<ChatConversationsCombo> _result = new ArrayList<ChatConversationsCombo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ChatConversation _tmp;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpConversationId;
              // Each nullable column is checked with isNull first, matching the NULL binds on
              // insert.
              if (_cursor.isNull(_cursorIndexOfConversationId)) {
                _tmpConversationId = null;
              } else {
                _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
              }
              final String _tmpConversationName;
              if (_cursor.isNull(_cursorIndexOfConversationName)) {
                _tmpConversationName = null;
              } else {
                _tmpConversationName = _cursor.getString(_cursorIndexOfConversationName);
              }
              final String _tmpRoleId;
              if (_cursor.isNull(_cursorIndexOfRoleId)) {
                _tmpRoleId = null;
              } else {
                _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
              }
              final Long _tmpCreateTime;
              if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                _tmpCreateTime = null;
              } else {
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              }
              final Date _tmpCreateTime_1;
              // The converter gets the possibly null Long and returns the Date that the
              // ChatConversation constructor takes.
              _tmpCreateTime_1 = converters.longToDate(_tmpCreateTime);
              final Long _tmpUpdateTime;
              if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmpUpdateTime = null;
              } else {
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              }
              final Date _tmpUpdateTime_1;
              _tmpUpdateTime_1 = converters.longToDate(_tmpUpdateTime);
              _tmp = new ChatConversation(_tmpId,_tmpConversationId,_tmpConversationName,_tmpRoleId,_tmpCreateTime_1,_tmpUpdateTime_1);
              // Looks the list up by this row's conversation_id. Two rows with the same id, say
              // both "c1", get the very same list object, so a change to one combo's messages
              // shows up in the other.
              final ArrayList<ChatMessageInfo> _tmpMessagesCollection_1 = _collectionMessages.get(_cursor.getString(_cursorIndexOfConversationId));
              final ArrayList<ChatMessageInfo> _tmpMessages;
              // A key that is not in the map gets a fresh empty list, so a combo is never built
              // with a null message list.
              if (_tmpMessagesCollection_1 != null) {
                _tmpMessages = _tmpMessagesCollection_1;
              } else {
                _tmpMessages = new ArrayList<ChatMessageInfo>();
              }
              _result.add(new ChatConversationsCombo(_tmp,_tmpMessages));
            }
            // Marks the read transaction successful so endTransaction finishes it normally rather
            // than rolling back.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the query released even when building a row throws.
            _cursor.close();
            _statement.release();
          }
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the same SQL and the same two-pass assembly as findCombosByRoleId. Its order comes only
  // from ORDER BY create_time ASC, with messages attached per conversation_id in the same way.
  @Override
  public Object findCombosByRoleIdSorted(final String roleId,
      final Continuation<? super List<ChatConversationsCombo>> continuation) {
    final String _sql = "SELECT * FROM whisper_conversation WHERE role_id = ? ORDER BY create_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (roleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roleId);
    }
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<List<ChatConversationsCombo>>() {
      @Override
      public List<ChatConversationsCombo> call() throws Exception {
        database.beginTransaction();
        try {
          // Passes true, as in findCombosByRoleId, because this cursor is also walked twice.
          final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfConversationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            final int _cursorIndexOfConversationName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_name");
            final int _cursorIndexOfRoleId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
            final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final androidx.collection.ArrayMap<String, ArrayList<ChatMessageInfo>> _collectionMessages = new androidx.collection.ArrayMap<String, ArrayList<ChatMessageInfo>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfConversationId);
              ArrayList<ChatMessageInfo> _tmpMessagesCollection = _collectionMessages.get(_tmpKey);
              if (_tmpMessagesCollection == null) {
                _tmpMessagesCollection = new ArrayList<ChatMessageInfo>();
                _collectionMessages.put(_tmpKey, _tmpMessagesCollection);
              }
            }
            // Rewinds so the second pass sees every row again.
            _cursor.moveToPosition(-1);
            // Must run before the second pass, since that pass reads the lists this call fills.
            loadMessageInfos(_collectionMessages);
            final List<ChatConversationsCombo> _result = new ArrayList<ChatConversationsCombo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ChatConversation _tmp;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpConversationId;
              if (_cursor.isNull(_cursorIndexOfConversationId)) {
                _tmpConversationId = null;
              } else {
                _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
              }
              final String _tmpConversationName;
              if (_cursor.isNull(_cursorIndexOfConversationName)) {
                _tmpConversationName = null;
              } else {
                _tmpConversationName = _cursor.getString(_cursorIndexOfConversationName);
              }
              final String _tmpRoleId;
              if (_cursor.isNull(_cursorIndexOfRoleId)) {
                _tmpRoleId = null;
              } else {
                _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
              }
              final Long _tmpCreateTime;
              if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                _tmpCreateTime = null;
              } else {
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              }
              final Date _tmpCreateTime_1;
              _tmpCreateTime_1 = converters.longToDate(_tmpCreateTime);
              final Long _tmpUpdateTime;
              if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmpUpdateTime = null;
              } else {
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              }
              final Date _tmpUpdateTime_1;
              _tmpUpdateTime_1 = converters.longToDate(_tmpUpdateTime);
              _tmp = new ChatConversation(_tmpId,_tmpConversationId,_tmpConversationName,_tmpRoleId,_tmpCreateTime_1,_tmpUpdateTime_1);
              // Rows that share a conversation_id receive the same list object here as well.
              final ArrayList<ChatMessageInfo> _tmpMessagesCollection_1 = _collectionMessages.get(_cursor.getString(_cursorIndexOfConversationId));
              final ArrayList<ChatMessageInfo> _tmpMessages;
              if (_tmpMessagesCollection_1 != null) {
                _tmpMessages = _tmpMessagesCollection_1;
              } else {
                _tmpMessages = new ArrayList<ChatMessageInfo>();
              }
              _result.add(new ChatConversationsCombo(_tmp,_tmpMessages));
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns only the conversation rows for a role, oldest create_time first, without loading any
  // messages. A null roleId matches nothing and yields an empty list.
  @Override
  public Object listConversationsByRole(final String roleId,
      final Continuation<? super List<ChatConversation>> continuation) {
    final String _sql = "SELECT * FROM whisper_conversation WHERE role_id = ? ORDER BY create_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (roleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roleId);
    }
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<List<ChatConversation>>() {
      @Override
      public List<ChatConversation> call() throws Exception {
        database.beginTransaction();
        try {
          // false because this cursor is read once from start to end.
          final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
          try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfConversationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            final int _cursorIndexOfConversationName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_name");
            final int _cursorIndexOfRoleId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
            final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            // The list is sized to the row count; no rows gives an empty list, never null.
            final List<ChatConversation> _result = new ArrayList<ChatConversation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ChatConversation _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpConversationId;
              if (_cursor.isNull(_cursorIndexOfConversationId)) {
                _tmpConversationId = null;
              } else {
                _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
              }
              final String _tmpConversationName;
              if (_cursor.isNull(_cursorIndexOfConversationName)) {
                _tmpConversationName = null;
              } else {
                _tmpConversationName = _cursor.getString(_cursorIndexOfConversationName);
              }
              final String _tmpRoleId;
              if (_cursor.isNull(_cursorIndexOfRoleId)) {
                _tmpRoleId = null;
              } else {
                _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
              }
              final Long _tmpCreateTime;
              if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                _tmpCreateTime = null;
              } else {
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              }
              final Date _tmpCreateTime_1;
              _tmpCreateTime_1 = converters.longToDate(_tmpCreateTime);
              final Long _tmpUpdateTime;
              if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmpUpdateTime = null;
              } else {
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              }
              final Date _tmpUpdateTime_1;
              _tmpUpdateTime_1 = converters.longToDate(_tmpUpdateTime);
              // Fields are read in the same order the constructor takes them: id, conversation id,
              // name, role, create time, update time.
              _item = new ChatConversation(_tmpId,_tmpConversationId,_tmpConversationName,_tmpRoleId,_tmpCreateTime_1,_tmpUpdateTime_1);
              _result.add(_item);
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns every conversation row without messages. There is no ORDER BY, so the order is
  // whatever SQLite returns.
  @Override
  public Object listAllConversations(final Continuation<? super List<ChatConversation>> continuation) {
    final String _sql = "SELECT * FROM whisper_conversation";
    // Zero argument slots, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<List<ChatConversation>>() {
      @Override
      public List<ChatConversation> call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
          try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfConversationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            final int _cursorIndexOfConversationName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_name");
            final int _cursorIndexOfRoleId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
            final int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final List<ChatConversation> _result = new ArrayList<ChatConversation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ChatConversation _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpConversationId;
              if (_cursor.isNull(_cursorIndexOfConversationId)) {
                _tmpConversationId = null;
              } else {
                _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
              }
              final String _tmpConversationName;
              if (_cursor.isNull(_cursorIndexOfConversationName)) {
                _tmpConversationName = null;
              } else {
                _tmpConversationName = _cursor.getString(_cursorIndexOfConversationName);
              }
              final String _tmpRoleId;
              if (_cursor.isNull(_cursorIndexOfRoleId)) {
                _tmpRoleId = null;
              } else {
                _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
              }
              final Long _tmpCreateTime;
              if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                _tmpCreateTime = null;
              } else {
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              }
              final Date _tmpCreateTime_1;
              _tmpCreateTime_1 = converters.longToDate(_tmpCreateTime);
              final Long _tmpUpdateTime;
              if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmpUpdateTime = null;
              } else {
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              }
              final Date _tmpUpdateTime_1;
              _tmpUpdateTime_1 = converters.longToDate(_tmpUpdateTime);
              _item = new ChatConversation(_tmpId,_tmpConversationId,_tmpConversationName,_tmpRoleId,_tmpCreateTime_1,_tmpUpdateTime_1);
              _result.add(_item);
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes every conversation and returns how many rows were removed. Message rows are left in
  // place; deleteAllMessages clears those separately.
  @Override
  public Object deleteAllConversations(final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction begins and released in finally only
        // after endTransaction.
        final SupportSQLiteStatement _stmt = deleteAllConversationsStatement.acquire();
        database.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows changed, boxed into the Integer result.
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          // Released after endTransaction so the statement can be handed out again on the next
          // call.
          deleteAllConversationsStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes the conversations with the given role and returns the count. A null roleId binds NULL,
  // which matches no row, so the result is 0. Messages of the removed conversations stay in the
  // message table.
  @Override
  public Object deleteConversationsByRole(final String roleId, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Binding happens before the transaction begins; it only fills the statement and does not
        // touch the table.
        final SupportSQLiteStatement _stmt = deleteConversationsByRoleStatement.acquire();
        int _argIndex = 1;
        if (roleId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, roleId);
        }
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          deleteConversationsByRoleStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties the message table and returns how many rows were removed; conversation rows are not
  // touched.
  @Override
  public Object deleteAllMessages(final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAllMessageInfoStatement.acquire();
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          deleteAllMessageInfoStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Moves every conversation from oldRoleId to newRoleId. For example, changeRoleId("r1", "r2")
  // with three r1 rows returns 3, and those rows are then found under r2. A null oldRoleId matches
  // nothing. A null newRoleId sets role_id to NULL, after which no role query can match those
  // rows.
  @Override
  public Object changeRoleId(final String oldRoleId, final String newRoleId,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = updateRoleIdStatement.acquire();
        int _argIndex = 1;
        // The new role goes into slot 1 (SET) and the old role into slot 2 (WHERE); swapping them
        // would move the rows the other way.
        if (newRoleId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newRoleId);
        }
        _argIndex = 2;
        if (oldRoleId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, oldRoleId);
        }
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          updateRoleIdStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets a new name on every row with the given conversation_id and returns the count, which is 0
  // when no row has that id. A null newName stores NULL as the name.
  @Override
  public Object renameConversation(final String conversationId, final String newName,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = updateConversationNameStatement.acquire();
        int _argIndex = 1;
        // The name goes into slot 1 and the id into slot 2, the order of the placeholders in the
        // UPDATE.
        if (newName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newName);
        }
        _argIndex = 2;
        if (conversationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, conversationId);
        }
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          updateConversationNameStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes the message row whose id column equals id and returns the number of rows removed,
  // which is 0 when no row has that id.
  @Override
  public Object deleteMessage(final long id, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteMessageInfoStatement.acquire();
        _stmt.bindLong(1, id);
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          deleteMessageInfoStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets the state text of the message with the given row id and returns the number of rows
  // changed. A null state stores NULL.
  @Override
  public Object updateMessageState(final long messageId, final String state,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = updateMessageStateStatement.acquire();
        int _argIndex = 1;
        if (state == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, state);
        }
        _argIndex = 2;
        // The row id is a primitive long, so it needs no null branch.
        _stmt.bindLong(_argIndex, messageId);
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          updateMessageStateStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Stores a new photo time for the message with the given row id and returns the number of rows
  // changed.
  @Override
  public Object updateMessagePhotoTime(final long messageId, final long photoTime,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = updatePhotoCreateTimeStatement.acquire();
        // Both values are primitive longs: the photo time goes into slot 1 and the row id into
        // slot 2.
        _stmt.bindLong(1, photoTime);
        _stmt.bindLong(2, messageId);
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          updatePhotoCreateTimeStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Adds each message to the list under its conversation_id key in the map. It opens no
  // transaction itself and runs inside the caller's, using the caller's thread. Keys with no
  // matching rows keep their empty lists.
  private void loadMessageInfos(
      final androidx.collection.ArrayMap<String, ArrayList<ChatMessageInfo>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys nothing is queried, since an IN list with no values is not valid SQL.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of at most 999 keys per query
    if (_map.size() > 999) {
      // 999 is SQLite's long-standing default cap on bound parameters per statement. For example,
      // 2500 keys are loaded in three recursive calls of 999, 999 and 502 keys.
      final androidx.collection.ArrayMap<String, ArrayList<ChatMessageInfo>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<ChatMessageInfo>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch map holds the same list objects as the outer map, so rows added during the
        // recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadMessageInfos(_tmpInnerMap);
          // Clearing drops only the references in the batch map; the lists, now filled, stay in
          // the outer map.
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Loads the last, partial batch, such as the 502 leftover keys in the example above.
      if (_tmpIndex > 0) {
        loadMessageInfos(_tmpInnerMap);
      }
      // Returns here so the outer map is not also queried in one oversized statement.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`conversation_id`,`message_items`,`state`,`from`,`answer_of_input`,`recode_create_time`,`recode_update_time`,`photo_create_time` FROM `whisper_message_info` WHERE `conversation_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key, separated by commas; three keys give "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Keys are bound in key-set order; for an IN list the order does not change which rows match.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // false because the rows are read in one pass.
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _stmt, false, null);
    try {
      // getColumnIndex returns -1 when the column is missing instead of throwing; in that case
      // nothing is added and every list stays empty.
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "conversation_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed column positions match the explicit column order in the SELECT built above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfConversationId = 1;
      final int _cursorIndexOfMessageItems = 2;
      final int _cursorIndexOfState = 3;
      final int _cursorIndexOfFrom = 4;
      final int _cursorIndexOfAnswerOfInput = 5;
      final int _cursorIndexOfCreateTime = 6;
      final int _cursorIndexOfUpdateTime = 7;
      final int _cursorIndexOfPhotoCreateTime = 8;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row whose key has no list in the map is skipped.
        final ArrayList<ChatMessageInfo> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ChatMessageInfo _item_1;
          final long _tmpRowId;
          _tmpRowId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpConversation;
          if (_cursor.isNull(_cursorIndexOfConversationId)) {
            _tmpConversation = null;
          } else {
            _tmpConversation = _cursor.getString(_cursorIndexOfConversationId);
          }
          final ArrayList<ChatItem> _tmpItems;
          // A NULL column passes null to jsonToChatList; otherwise the stored JSON text is decoded
          // back into the item list.
          final String _tm = _cursor.isNull(_cursorIndexOfMessageItems) ? null : _cursor.getString(_cursorIndexOfMessageItems);
          _tmpItems = converters.jsonToChatList(_tm);
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfState);
          }
          final String _tmpSender;
          if (_cursor.isNull(_cursorIndexOfFrom)) {
            _tmpSender = null;
          } else {
            _tmpSender = _cursor.getString(_cursorIndexOfFrom);
          }
          final String _tmpAnswer;
          if (_cursor.isNull(_cursorIndexOfAnswerOfInput)) {
            _tmpAnswer = null;
          } else {
            _tmpAnswer = _cursor.getString(_cursorIndexOfAnswerOfInput);
          }
          final Long _tmpCreateTime;
          if (_cursor.isNull(_cursorIndexOfCreateTime)) {
            _tmpCreateTime = null;
          } else {
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
          }
          final Date _tmpCreateTime_1;
          _tmpCreateTime_1 = converters.longToDate(_tmpCreateTime);
          final Long _tmpUpdateTime;
          if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
            _tmpUpdateTime = null;
          } else {
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
          }
          final Date _tmpUpdateTime_1;
          _tmpUpdateTime_1 = converters.longToDate(_tmpUpdateTime);
          final long _tmpPhotoTime;
          // Read without an isNull check, matching the always non-null bind on insert.
          _tmpPhotoTime = _cursor.getLong(_cursorIndexOfPhotoCreateTime);
          _item_1 = new ChatMessageInfo(_tmpRowId,_tmpConversation,_tmpItems,_tmpStatus,_tmpSender,_tmpAnswer,_tmpCreateTime_1,_tmpUpdateTime_1,_tmpPhotoTime);
          // Messages are added in the order the cursor returns them; the SELECT has no ORDER BY.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an immutable empty list of classes; adding to it throws UnsupportedOperationException.
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
