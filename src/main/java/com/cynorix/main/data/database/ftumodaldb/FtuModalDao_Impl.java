/*
 * Reads, inserts and updates FtuModalEntity rows through a RoomDatabase. getFtuModal binds a user
 * id into a pooled query and turns the first cursor row into an entity. The insert and update
 * methods hand the entity to their adapters inside a transaction, so an exception rolls the write
 * back. Each method first asserts it is not inside a suspending transaction. The class holds only
 * the database and the two adapters built in the constructor.
 */
package com.cynorix.main.data.database.ftumodaldb;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cynorix.main.data.model.scratchandwin.FtuModalEntity;

import app.strings.StringDecoder;

import java.util.Collections;
import java.util.List;

public final class FtuModalDao_Impl implements FtuModalDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FtuModalEntity> __insertionAdapterOfFtuModalEntity;

  private final EntityDeletionOrUpdateAdapter<FtuModalEntity> __updateAdapterOfFtuModalEntity;

  public FtuModalDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFtuModalEntity = new FtuModalInsertionAdapter(__db);
    this.__updateAdapterOfFtuModalEntity = new FtuModalUpdateAdapter(__db);
  }

  @Override
  public FtuModalEntity getFtuModal(final String userId) {
    // RoomSQLiteQuery.acquire reserves one bind slot for the decoded SQL. The statement comes from
    // a shared pool, so the finally block below must release it.
    final String _sql = StringDecoder.decode("Gzvv");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId is bound as SQL NULL instead of being passed to bindString.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Both column positions are looked up by name, and the lookup throws if the cursor lacks
      // either column.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsFirstTimeFtu = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstTimeFtuModal");
      final FtuModalEntity _result;
      // Only the first row is read; an empty result yields null.
      if (_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final boolean _tmpIsFirstTimeFtu;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFirstTimeFtu);
        // Any non-zero stored integer becomes true, so 1 or 2 give true and 0 gives false.
        _tmpIsFirstTimeFtu = _tmp != 0;
        _result = new FtuModalEntity(_tmpUserId,_tmpIsFirstTimeFtu);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertFirstTimeFtuModal(final FtuModalEntity ftuModalEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFtuModalEntity.insert(ftuModalEntity);
      // Success is marked only after insert returns. If insert throws, this call is skipped and
      // endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFirstTimeFtuModal(final FtuModalEntity ftuModalEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count returned by handle is ignored, so updating a row that does not exist passes
      // silently.
      __updateAdapterOfFtuModalEntity.handle(ftuModalEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
