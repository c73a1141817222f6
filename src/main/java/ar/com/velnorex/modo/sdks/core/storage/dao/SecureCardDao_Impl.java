/*
 * Carries out the secure-card DAO on a Room database. The two save methods insert synchronously
 * inside their own transactions. Delete and get are handed to `CoroutinesRoom` as suspend work,
 * through callables that receive this DAO and reach its public fields.
 */
package ar.com.velnorex.modo.sdks.core.storage.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import ar.com.velnorex.modo.sdks.core.storage.model.SecureCard;
import ar.com.velnorex.modo.sdks.core.securecard.SecureCardInsertAdapter;
import ar.com.velnorex.modo.sdks.core.securecard.SecureCardSharedStatement;
import ar.com.velnorex.modo.sdks.core.securecard.DeleteSecureCardCallable;
import ar.com.velnorex.modo.sdks.core.securecard.QuerySecureCardCallable;

import app.strings.StringDecoder;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SecureCardDao_Impl implements SecureCardDao {
  // These fields are public so the delete and query callables, which are given this DAO, can use
  // the database and the shared delete statement.
  public final RoomDatabase __db;

  private final EntityInsertionAdapter<SecureCard> __insertionAdapterOfSecureCard;

  public final SharedSQLiteStatement __preparedStmtOfDeleteSecureCard;

  public SecureCardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSecureCard = new SecureCardInsertAdapter(__db);
    this.__preparedStmtOfDeleteSecureCard = new SecureCardSharedStatement(__db);
  }

  @Override
  public long saveSecureCard(SecureCard secureCard) {
    // Fails fast if a suspending transaction is active on this thread, where a blocking one could
    // deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the inserted row's id. If the insert throws, `setTransactionSuccessful` is never
      // reached, so `endTransaction` rolls the insert back.
      long _result = __insertionAdapterOfSecureCard.insertAndReturnId(secureCard);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> saveSecureCards(List<SecureCard> secureCardList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so one failing card rolls back every insert
      // in the batch.
      List<Long> _result = __insertionAdapterOfSecureCard.insertAndReturnIdsList(secureCardList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSecureCard(final String cardEntityId,
      Continuation<? super Integer> continuation) {
    // The `true` runs the delete callable inside a transaction, off the caller's thread.
    return CoroutinesRoom.execute(__db, true, new DeleteSecureCardCallable(this, cardEntityId), continuation);
  }

  @Override
  public Object getSecureCard(final String cardEntityId,
      Continuation<? super SecureCard> continuation) {
    // Acquires a pooled statement with room for one argument. The card id is bound at index 1,
    // since SQLite arguments count from 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode("GtTt"), 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, cardEntityId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The `false` means no transaction is used. The cancellation signal lets Room abort the query
    // if the coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new QuerySecureCardCallable(this, _statement), continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed, so `CoreDatabase_Impl` registers an empty list for this DAO.
    return Collections.emptyList();
  }
}
