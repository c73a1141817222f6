/*
 * Implements the CVV data-access interface over a Room database with one suspending read that
 * returns every stored CVV row. The query text is decoded on each call and a pooled query is
 * acquired with no arguments. CvvQueryCallable then reads the cursor into a list and releases the
 * query.
 */
package com.cynorix.main.data.database;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.cynorix.main.data.model.cards.CVV;

import app.strings.StringDecoder;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CvvDao_Impl implements CvvDao {
  // Package-visible so CvvQueryCallable can run its query against the same database.
  final RoomDatabase __db;

  public CvvDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns the type converter classes this Dao requires.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getAllCVV(Continuation<? super List<CVV>> continuation) {
    final String _sql = StringDecoder.decode("GzdC");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read without a transaction, and the cancellation signal lets
    // coroutine cancellation abort a running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new CvvQueryCallable(CvvDao_Impl.this, _statement), continuation);
  }
}
