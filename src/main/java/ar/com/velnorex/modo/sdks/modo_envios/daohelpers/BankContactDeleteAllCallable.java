/*
 * Runs the dao's shared delete statement inside a database transaction and returns Kotlin's Unit,
 * so the work fits the Callable shape. The statement is borrowed from the dao and handed back in
 * the outer finally, even when the update or the transaction throws.
 */
package ar.com.velnorex.modo.sdks.modo_envios.daohelpers;

import androidx.sqlite.db.SupportSQLiteStatement;

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.BankContactDao_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BankContactDeleteAllCallable implements Callable {
    public final BankContactDao_Impl dao;

    public BankContactDeleteAllCallable(BankContactDao_Impl BankContactDao_Impl) {
        this.dao = BankContactDao_Impl;
    }

    @Override
    public final Object call() {
        // The statement is acquired before the outer try, so the release below runs whenever
        // beginTransaction or the update fails.
        SupportSQLiteStatement acquire = this.dao.__preparedStmtOfDeleteAllContacts.acquire();
        try {
            this.dao.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Reached only if executeUpdateDelete did not throw; without this call,
                // endTransaction rolls the delete back.
                this.dao.__db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.dao.__db.endTransaction();
            }
        } finally {
            this.dao.__preparedStmtOfDeleteAllContacts.release(acquire);
        }
    }
}
