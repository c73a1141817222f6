/*
 * Stores and reads ConfigsEntity rows. The insert writes one row in its own blocking transaction,
 * and saveConfigs runs the interface default inside a suspending transaction. deleteAll and
 * getConfigs hand callables to CoroutinesRoom: the delete runs in a transaction and the read takes
 * a cancellation signal. The database and the delete statement are public so the callables given
 * this DAO can use them.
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

import ar.com.velnorex.modo.sdks.transporte.certificates.dao.ConfigDeleteAllCallable;
import ar.com.velnorex.modo.sdks.transporte.certificates.dao.ConfigInsertAdapter;
import ar.com.velnorex.modo.sdks.transporte.certificates.dao.ConfigListQueryCallable;
import ar.com.velnorex.modo.sdks.transporte.certificates.dao.ConfigSharedStatement;
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.ConfigsEntity;

import app.strings.StringDecoder;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDao_Impl implements ConfigDao {
  public final RoomDatabase __db;

  private final EntityInsertionAdapter<ConfigsEntity> __insertionAdapterOfConfigsEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigsEntity = new ConfigInsertAdapter(__db);
    this.__preparedStmtOfDeleteAll = new ConfigSharedStatement(__db);
  }

  @Override
  public void insert(ConfigsEntity configEntity) {
    // Throws when a suspending transaction is active but this thread does not hold it, so this
    // blocking insert cannot run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception skips setTransactionSuccessful, and endTransaction then rolls the insert
      // back.
      __insertionAdapterOfConfigsEntity.insert(configEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object saveConfigs(List<ConfigsEntity> configs,
      Continuation<? super Unit> continuation) {
    // Runs the interface's default implementation inside a database transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ConfigDao.DefaultImpls.saveConfigs(ConfigDao_Impl.this, configs, __cont), continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Integer> continuation) {
    // Runs the delete callable in a transaction on Room's executor and resumes the continuation
    // with its Integer.
    return CoroutinesRoom.execute(__db, true, new ConfigDeleteAllCallable(this), continuation);
  }

  @Override
  public Object getConfigs(Continuation<? super List<ConfigsEntity>> continuation) {
    final String _sql = StringDecoder.decode("Gj4t");
    // The query takes no bind arguments. The cancellation signal lets a cancelled coroutine stop
    // the read, and the false flag opens no transaction.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ConfigListQueryCallable(this, _statement), continuation);
  }

  // Config rows need no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
