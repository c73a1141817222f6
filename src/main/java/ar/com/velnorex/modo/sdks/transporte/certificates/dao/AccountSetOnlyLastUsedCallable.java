/*
 * Runs the account DAO's shared statement __preparedStmtOfSetOnlyLastUsed with one account id
 * bound, inside a transaction, and returns Kotlin's Unit so that callers always receive a value.
 */
package ar.com.velnorex.modo.sdks.transporte.certificates.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.AccountDao_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AccountSetOnlyLastUsedCallable implements Callable {
    public final AccountDao_Impl dao;
    public final String accountId;

    public AccountSetOnlyLastUsedCallable(AccountDao_Impl accountDao_Impl, String accountId) {
        this.dao = accountDao_Impl;
        this.accountId = accountId;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.__preparedStmtOfSetOnlyLastUsed.acquire();
        // The account id fills parameter 1 of the shared statement before the transaction starts.
        statement.bindString(1, this.accountId);
        Unit unit;
        try {
            this.dao.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.dao.__db.setTransactionSuccessful();
                // Unit is assigned only after the update and setTransactionSuccessful succeed. On
                // an exception the call throws instead of returning.
                unit = Unit.INSTANCE;
            } finally {
                this.dao.__db.endTransaction();
            }
        } finally {
            this.dao.__preparedStmtOfSetOnlyLastUsed.release(statement);
        }
        return unit;
    }
}
