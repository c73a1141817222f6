/*
 * Room data access for card art: a blocking insert, a blocking lookup by card id and a suspending
 * delete. The constructor builds the insertion adapter and the shared delete statement once, and
 * they are reused on every call. CardArtDeleteCallable reaches into the package-visible database
 * and delete-statement fields to run the delete. Insert and lookup both assert first that they are
 * not inside a suspending transaction.
 */
package com.cynorix.main.data.database.cardartdb;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cynorix.main.data.model.cards.CardArtEntity;

import app.strings.StringDecoder;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CardArtDao_Impl implements CardArtDao {
  final RoomDatabase __db;

  private final EntityInsertionAdapter<CardArtEntity> __insertionAdapterOfCardArtEntity;

  // Package-visible so CardArtDeleteCallable can acquire and release this reusable statement.
  final SharedSQLiteStatement __preparedStmtOfDeleteCartArt;

  public CardArtDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCardArtEntity = new CardArtInsertionAdapter(__db);
    this.__preparedStmtOfDeleteCartArt = new CardArtDeleteStatement(__db);
  }

  /**
   * Returns the type converter classes this Dao requires.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertCardArt(final CardArtEntity cardArtEntity) {
    __db.assertNotSuspendingTransaction();
    // The insert gets its own transaction; if it throws, endTransaction runs without
    // setTransactionSuccessful and the write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCardArtEntity.insert(cardArtEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CardArtEntity getCardArt(final String cardId) {
    final String _sql = StringDecoder.decode("GzI0");
    // One argument slot, bound at index 1 below; a null card id is bound as SQL NULL rather than
    // rejected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place, without copying and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "ttl");
      final CardArtEntity _result;
      // Only the first row is used, and with no match the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        // ttl is read as a boxed Long so a NULL column stays null instead of becoming 0.
        final Long _tmpTtl;
        if (_cursor.isNull(_cursorIndexOfTtl)) {
          _tmpTtl = null;
        } else {
          _tmpTtl = _cursor.getLong(_cursorIndexOfTtl);
        }
        _result = new CardArtEntity(_tmpCardId,_tmpImage,_tmpTtl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled query are released whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object deleteCartArt(final String cardId, final Continuation<? super Unit> continuation) {
    // true runs the delete in a transaction context; the callable binds the id and executes the
    // statement.
    return CoroutinesRoom.execute(__db, true, new CardArtDeleteCallable(CardArtDao_Impl.this, cardId), continuation);
  }
}
