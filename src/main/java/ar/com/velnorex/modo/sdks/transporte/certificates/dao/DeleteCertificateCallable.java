/*
 * Deletes rows that match an account id and an external account id. It binds both into the DAO's
 * shared delete statement, runs it in a transaction and returns the changed row count.
 */
package ar.com.velnorex.modo.sdks.transporte.certificates.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.TransportCertificatesDao_Impl;

import java.util.concurrent.Callable;

public final class DeleteCertificateCallable implements Callable<Integer> {
    public final String accountId;
    public final String externalAccountId;
    public final TransportCertificatesDao_Impl dao;

    public DeleteCertificateCallable(TransportCertificatesDao_Impl dao, String accountId, String externalAccountId) {
        this.dao = dao;
        this.accountId = accountId;
        this.externalAccountId = externalAccountId;
    }

    @Override
    public Integer call() {
        final SupportSQLiteStatement stmt = dao.__preparedStmtOfDeleteCertificate.acquire();
        // Positions are 1-based; accountId fills the first placeholder and externalAccountId the
        // second, so this order must follow the query text.
        stmt.bindString(1, accountId);
        stmt.bindString(2, externalAccountId);
        try {
            dao.__db.beginTransaction();
            try {
                Integer result = stmt.executeUpdateDelete();
                // Reached only when the update did not throw; otherwise endTransaction discards
                // the delete.
                dao.__db.setTransactionSuccessful();
                return result;
            } finally {
                dao.__db.endTransaction();
            }
        } finally {
            // Releasing in finally frees the shared statement for the next acquire even when the
            // transaction fails.
            dao.__preparedStmtOfDeleteCertificate.release(stmt);
        }
    }
}
