/*
 * Saves and loads TemplateQrAndConfigEntity values. The insert uses a blocking transaction, and
 * saveTemplateAndConfigs runs the interface default inside withTransaction. deleteAll and
 * getTemplateAndConfigs hand callables to CoroutinesRoom. Unlike the other DAOs, this one gives
 * its insertion adapter the DAO itself, so the adapter can reach the RoomConverters instance held
 * here.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.local.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import ar.com.velnorex.modo.sdks.transporte.certificates.dao.TemplateDeleteAllCallable;
import ar.com.velnorex.modo.sdks.transporte.certificates.dao.TemplateInsertAdapter;
import ar.com.velnorex.modo.sdks.transporte.certificates.dao.TemplateQueryCallable;
import ar.com.velnorex.modo.sdks.transporte.certificates.dao.TemplateSharedStatement;
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.RoomConverters;
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.TemplateQrAndConfigEntity;

import app.strings.StringDecoder;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TemplateAndConfigsDao_Impl implements TemplateAndConfigsDao {
  public final RoomDatabase __db;

  private final EntityInsertionAdapter<TemplateQrAndConfigEntity> __insertionAdapterOfTemplateQrAndConfigEntity;

  // Set in the field declaration, which runs before the constructor body, so the converters
  // already exist when the insertion adapter receives this.
  public final RoomConverters __roomConverters = new RoomConverters();

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TemplateAndConfigsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Passing this as well as the database gives the adapter the DAO and its converters field.
    this.__insertionAdapterOfTemplateQrAndConfigEntity = new TemplateInsertAdapter(this, __db);
    this.__preparedStmtOfDeleteAll = new TemplateSharedStatement(__db);
  }

  @Override
  public void insert(TemplateQrAndConfigEntity templateQrAndConfigEntity) {
    // Throws when a suspending transaction is active but this thread does not hold it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is never reached and endTransaction rolls
      // it back.
      __insertionAdapterOfTemplateQrAndConfigEntity.insert(templateQrAndConfigEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object saveTemplateAndConfigs(TemplateQrAndConfigEntity templateQrAndConfigEntity,
      Continuation<? super Unit> continuation) {
    // Runs the interface's default implementation inside a database transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TemplateAndConfigsDao.DefaultImpls.saveTemplateAndConfigs(TemplateAndConfigsDao_Impl.this, templateQrAndConfigEntity, __cont), continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Integer> continuation) {
    // The true flag wraps the delete callable in a transaction, and its Integer result resumes the
    // continuation.
    return CoroutinesRoom.execute(__db, true, new TemplateDeleteAllCallable(this), continuation);
  }

  @Override
  public Object getTemplateAndConfigs(
      Continuation<? super TemplateQrAndConfigEntity> continuation) {
    // No bind arguments are needed. As the continuation's type shows, the result is a single
    // entity rather than a list.
    final String _sql = StringDecoder.decode("Gj4D");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the coroutine abort the read, and the false flag opens no
    // transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new TemplateQueryCallable(this, _statement), continuation);
  }

  // Reports no required type converters to Room.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
