/*
 * Manages signed certificate rows keyed by an alias id. The two save methods block, wrap the
 * insertion adapter in their own transaction and return the new row ids. The reads build a
 * RoomSQLiteQuery and run a callable with a cancellation signal. The three deletes run callables
 * in a transaction through CoroutinesRoom, and the database and shared statements are public so
 * those callables, given this DAO, can use them.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.local.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import ar.com.velnorex.modo.sdks.transporte.certificates.dao.DeleteAllCertificatesCallable;
import ar.com.velnorex.modo.sdks.transporte.dao.DeleteAllCertificatesStatement;
import ar.com.velnorex.modo.sdks.transporte.certificates.dao.DeleteCertificateCallable;
import ar.com.velnorex.modo.sdks.transporte.dao.DeleteCertificateStatement;
import ar.com.velnorex.modo.sdks.transporte.certificates.dao.DeleteCertificatesCallable;
import ar.com.velnorex.modo.sdks.transporte.dao.DeleteCertificatesStatement;
import ar.com.velnorex.modo.sdks.transporte.certificates.dao.LoadCertificatesAllCallable;
import ar.com.velnorex.modo.sdks.transporte.certificates.dao.LoadCertificatesCallable;
import ar.com.velnorex.modo.sdks.transporte.certificates.dao.SignedCertificateInsertAdapter;
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.LocalSignedCertificateEntity;

import app.strings.StringDecoder;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TransportCertificatesDao_Impl implements TransportCertificatesDao {
  public final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalSignedCertificateEntity> __insertionAdapterOfLocalSignedCertificateEntity;

  // There is one shared statement per delete variant: by alias and id, by alias alone, and for
  // every row.
  public final SharedSQLiteStatement __preparedStmtOfDeleteCertificate;

  public final SharedSQLiteStatement __preparedStmtOfDeleteCertificates;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllCertificate;

  public TransportCertificatesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalSignedCertificateEntity = new SignedCertificateInsertAdapter(__db);
    this.__preparedStmtOfDeleteCertificate = new DeleteCertificateStatement(__db);
    this.__preparedStmtOfDeleteCertificates = new DeleteCertificatesStatement(__db);
    this.__preparedStmtOfDeleteAllCertificate = new DeleteAllCertificatesStatement(__db);
  }

  @Override
  public List<Long> saveAllCertificates(List<LocalSignedCertificateEntity> certificateEntity) {
    // Throws when a suspending transaction is active but this thread does not hold it;
    // saveCertificate makes the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts every entity in one transaction and returns their row ids in input order. Either
      // all rows are kept or, on an exception, none are.
      List<Long> _result = __insertionAdapterOfLocalSignedCertificateEntity.insertAndReturnIdsList(certificateEntity);
      __db.setTransactionSuccessful();
      // Returning inside try still runs finally, so endTransaction commits before the ids reach
      // the caller.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long saveCertificate(LocalSignedCertificateEntity certificate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives back the row id that SQLite assigned to the new row.
      long _result = __insertionAdapterOfLocalSignedCertificateEntity.insertAndReturnId(certificate);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAllCertificate(Continuation<? super Integer> continuation) {
    // Room runs the delete-all callable in a transaction and resumes with its Integer result.
    return CoroutinesRoom.execute(__db, true, new DeleteAllCertificatesCallable(this), continuation);
  }

  @Override
  public Object getAllCertificates(
      Continuation<? super List<LocalSignedCertificateEntity>> continuation) {
    final String _sql = StringDecoder.decode("Gj4G");
    // No bind arguments are needed. The false flag opens no transaction for this read, and the
    // signal lets cancellation stop it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new LoadCertificatesAllCallable(this, _statement), continuation);
  }

  @Override
  public Object getCertificates(String certificateAliasId,
      Continuation<? super List<LocalSignedCertificateEntity>> continuation) {
    final String _sql = StringDecoder.decode("Gj4T");
    // One bind argument: the alias id fills placeholder 1, since SQLite indexes start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, certificateAliasId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new LoadCertificatesCallable(this, _statement), continuation);
  }

  @Override
  public Object deleteCertificate(String certificateAliasId, String certificateId,
      Continuation<? super Integer> continuation) {
    // Both ids are passed to the callable, and the delete runs in a transaction.
    return CoroutinesRoom.execute(__db, true, new DeleteCertificateCallable(this, certificateAliasId, certificateId), continuation);
  }

  @Override
  public Object deleteCertificates(String certificateAliasId,
      Continuation<? super Integer> continuation) {
    // Takes the alias alone and, like the other deletes, runs its callable in a transaction.
    return CoroutinesRoom.execute(__db, true, new DeleteCertificatesCallable(this, certificateAliasId), continuation);
  }

  // Certificate rows need no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
