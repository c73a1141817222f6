/*
 * Executes the config DAO's shared delete-all statement in a transaction and returns how many rows
 * it changed, boxed as an Integer.
 */
package ar.com.velnorex.modo.sdks.transporte.certificates.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.ConfigDao_Impl;

import java.util.concurrent.Callable;

public final class ConfigDeleteAllCallable implements Callable {
    public final ConfigDao_Impl dao;

    public ConfigDeleteAllCallable(ConfigDao_Impl configDao_Impl) {
        this.dao = configDao_Impl;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.__preparedStmtOfDeleteAll.acquire();
        Integer deletedCount;
        try {
            this.dao.__db.beginTransaction();
            try {
                // The count comes from executeUpdateDelete and is committed only if no exception
                // occurs before setTransactionSuccessful.
                deletedCount = Integer.valueOf(statement.executeUpdateDelete());
                this.dao.__db.setTransactionSuccessful();
            } finally {
                this.dao.__db.endTransaction();
            }
        } finally {
            // Released in an outer finally, so the shared statement returns to its holder even
            // when the transaction fails.
            this.dao.__preparedStmtOfDeleteAll.release(statement);
        }
        return deletedCount;
    }
}
