/*
 * Runs the DAO's shared delete-all statement inside a database transaction and returns the
 * affected row count as a Callable, so an executor can run it. No arguments are bound, so the
 * query text from DeleteAllCertificatesStatement runs as it is.
 */
package ar.com.velnorex.modo.sdks.transporte.certificates.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.TransportCertificatesDao_Impl;

import java.util.concurrent.Callable;

public final class DeleteAllCertificatesCallable implements Callable<Integer> {
    public final TransportCertificatesDao_Impl dao;

    public DeleteAllCertificatesCallable(TransportCertificatesDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public Integer call() {
        final SupportSQLiteStatement stmt = dao.__preparedStmtOfDeleteAllCertificate.acquire();
        try {
            dao.__db.beginTransaction();
            try {
                Integer result = stmt.executeUpdateDelete();
                // Reached only if executeUpdateDelete did not throw; otherwise endTransaction
                // rolls the delete back.
                dao.__db.setTransactionSuccessful();
                return result;
            } finally {
                dao.__db.endTransaction();
            }
        } finally {
            // The statement is released in the outer finally so the next acquire can reuse it even
            // after a failure.
            dao.__preparedStmtOfDeleteAllCertificate.release(stmt);
        }
    }
}
