/*
 * Deletes rows for one account id through the DAO's shared single-argument delete statement. It
 * runs inside a transaction and returns how many rows were removed.
 */
package ar.com.velnorex.modo.sdks.transporte.certificates.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.TransportCertificatesDao_Impl;

import java.util.concurrent.Callable;

public final class DeleteCertificatesCallable implements Callable<Integer> {
    public final String accountId;
    public final TransportCertificatesDao_Impl dao;

    public DeleteCertificatesCallable(TransportCertificatesDao_Impl dao, String accountId) {
        this.dao = dao;
        this.accountId = accountId;
    }

    @Override
    public Integer call() {
        final SupportSQLiteStatement stmt = dao.__preparedStmtOfDeleteCertificates.acquire();
        // accountId fills placeholder 1, the only argument this delete binds.
        stmt.bindString(1, accountId);
        try {
            dao.__db.beginTransaction();
            try {
                Integer result = stmt.executeUpdateDelete();
                // Skipped if the update throws, so endTransaction rolls the delete back.
                dao.__db.setTransactionSuccessful();
                return result;
            } finally {
                dao.__db.endTransaction();
            }
        } finally {
            // Releasing in finally frees the shared statement for reuse even after a failure.
            dao.__preparedStmtOfDeleteCertificates.release(stmt);
        }
    }
}
