/*
 * Deletes the stored row for one card id using the DAO's shared prepared statement inside a
 * transaction, and returns the row count that executeUpdateDelete reports.
 */
package ar.com.velnorex.modo.sdks.core.securecard;

import androidx.sqlite.db.SupportSQLiteStatement;

import ar.com.velnorex.modo.sdks.core.storage.dao.SecureCardDao_Impl;

import java.util.concurrent.Callable;

public final class DeleteSecureCardCallable implements Callable<Integer> {
    public final SecureCardDao_Impl dao;
    public final String cardId;

    public DeleteSecureCardCallable(SecureCardDao_Impl dao, String cardId) {
        this.dao = dao;
        this.cardId = cardId;
    }

    @Override
    public final Integer call() {
        Integer num = null;
        SupportSQLiteStatement acquire = this.dao.__preparedStmtOfDeleteSecureCard.acquire();
        acquire.bindString(1, this.cardId);
        try {
            this.dao.__db.beginTransaction();
            try {
                num = Integer.valueOf(acquire.executeUpdateDelete());
                // Marking success before endTransaction commits the delete; if executeUpdateDelete
                // throws, this step is skipped and the transaction is rolled back.
                this.dao.__db.setTransactionSuccessful();
                return num;
            } finally {
                this.dao.__db.endTransaction();
            }
        } finally {
            // The outer finally hands the borrowed statement back to the DAO even when the
            // transaction code throws.
            this.dao.__preparedStmtOfDeleteSecureCard.release(acquire);
        }
    }
}
