/*
 * Runs the account DAO's shared delete-all statement inside a database transaction and returns the
 * number of rows it changed as an Integer.
 */
package ar.com.velnorex.modo.sdks.transporte.certificates.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.AccountDao_Impl;

import java.util.concurrent.Callable;

public final class AccountDeleteAllCallable implements Callable {
    public final AccountDao_Impl dao;

    public AccountDeleteAllCallable(AccountDao_Impl accountDao_Impl) {
        this.dao = accountDao_Impl;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.__preparedStmtOfDeleteAll.acquire();
        Integer deletedCount;
        try {
            this.dao.__db.beginTransaction();
            try {
                deletedCount = Integer.valueOf(statement.executeUpdateDelete());
                this.dao.__db.setTransactionSuccessful();
            } finally {
                // endTransaction always runs. If setTransactionSuccessful was skipped because
                // executeUpdateDelete threw, Room rolls the work back.
                this.dao.__db.endTransaction();
            }
        } finally {
            // The statement goes back to its shared holder even on failure, so later callers can
            // reuse it.
            this.dao.__preparedStmtOfDeleteAll.release(statement);
        }
        return deletedCount;
    }
}
