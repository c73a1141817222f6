/*
 * Reads and writes account rows through one Room database handle. The blocking insert and update
 * each open their own transaction. The suspending calls go through CoroutinesRoom.execute or
 * withTransaction, with the SQL, binding and row mapping held in callables and adapters. The
 * database and the two shared statements are public, which lets the callables in another package,
 * handed this DAO, reach them.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.local.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import ar.com.velnorex.modo.sdks.transporte.certificates.dao.AccountCountStatement;
import ar.com.velnorex.modo.sdks.transporte.certificates.dao.AccountDeleteAllCallable;
import ar.com.velnorex.modo.sdks.transporte.certificates.dao.AccountInsertAdapter;
import ar.com.velnorex.modo.sdks.transporte.certificates.dao.AccountListQueryAltCallable;
import ar.com.velnorex.modo.sdks.transporte.certificates.dao.AccountListQueryCallable;
import ar.com.velnorex.modo.sdks.transporte.certificates.dao.AccountQueryStatement;
import ar.com.velnorex.modo.sdks.transporte.certificates.dao.AccountSetOnlyLastUsedCallable;
import ar.com.velnorex.modo.sdks.transporte.certificates.dao.AccountUpdateAdapter;
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.AccountEntity;

import app.strings.StringDecoder;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDao_Impl implements AccountDao {
  public final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; the update adapter below is used
  // the same way.
  private final EntityInsertionAdapter<AccountEntity> __insertionAdapterOfAccountEntity;

  private final EntityDeletionOrUpdateAdapter<AccountEntity> __updateAdapterOfAccountEntity;

  // Prepared once and reused rather than recompiled on each call; the statement below is treated
  // the same way.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfSetOnlyLastUsed;

  public AccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountEntity = new AccountInsertAdapter(__db);
    this.__updateAdapterOfAccountEntity = new AccountUpdateAdapter(__db);
    this.__preparedStmtOfDeleteAll = new AccountQueryStatement(__db);
    this.__preparedStmtOfSetOnlyLastUsed = new AccountCountStatement(__db);
  }

  @Override
  public void insert(AccountEntity accountEntity) {
    // Throws if a suspending transaction is in progress that this thread does not hold, so this
    // blocking write cannot run outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the row back.
      __insertionAdapterOfAccountEntity.insert(accountEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AccountEntity accountEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the adapter's UPDATE for the row matching the entity's key; if no row matches,
      // nothing changes.
      __updateAdapterOfAccountEntity.handle(accountEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The Object result follows Kotlin's suspend convention: it is either the finished value or the
  // suspension marker, and in the second case the value arrives later through continuation.
  @Override
  public Object saveAccounts(List<AccountEntity> accounts,
      Continuation<? super Unit> continuation) {
    // Runs the interface's default implementation inside a database transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> AccountDao.DefaultImpls.saveAccounts(AccountDao_Impl.this, accounts, __cont), continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Integer> continuation) {
    // The true flag runs the callable inside a transaction. CoroutinesRoom runs it off the
    // caller's thread and resumes the continuation with the callable's Integer.
    return CoroutinesRoom.execute(__db, true, new AccountDeleteAllCallable(this), continuation);
  }

  @Override
  public Object setOnlyLastUsed(String idExternalAccount,
      Continuation<? super Unit> continuation) {
    // The id goes into the callable together with this DAO, and the write runs in a transaction
    // just as deleteAll does.
    return CoroutinesRoom.execute(__db, true, new AccountSetOnlyLastUsedCallable(this, idExternalAccount), continuation);
  }

  @Override
  public Object getAccounts(Continuation<? super List<AccountEntity>> continuation) {
    final String _sql = StringDecoder.decode("Gj4m");
    // The query has zero bind arguments. RoomSQLiteQuery instances come from a shared pool sized
    // by argument count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the coroutine abort a running query. The false flag means no
    // transaction is opened for this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new AccountListQueryAltCallable(this, _statement), continuation);
  }

  @Override
  public Object getAccountsToUpdate(List<String> idExternalAccounts,
      Continuation<? super List<AccountEntity>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds the IN list from a decoded prefix, one ? per id and a decoded suffix. With three ids
    // the middle is "?,?,?"; an empty list adds no placeholders and zero bind arguments.
    _stringBuilder.append(StringDecoder.decode("Gj4j"));
    final int _inputSize = idExternalAccounts.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode("Gj4E"));
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    // SQLite bind indexes start at 1, so ids fill placeholders 1 to n in list order.
    int _argIndex = 1;
    for (String _item : idExternalAccounts) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new AccountListQueryCallable(this, _statement), continuation);
  }

  // Account rows need no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
