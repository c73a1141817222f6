/*
 * Runs the template DAO's shared delete-all statement inside a transaction and returns the number
 * of affected rows as an Integer.
 */
package ar.com.velnorex.modo.sdks.transporte.certificates.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.TemplateAndConfigsDao_Impl;

import java.util.concurrent.Callable;

public final class TemplateDeleteAllCallable implements Callable {
    public final TemplateAndConfigsDao_Impl dao;

    public TemplateDeleteAllCallable(TemplateAndConfigsDao_Impl templateAndConfigsDao_Impl) {
        this.dao = templateAndConfigsDao_Impl;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.__preparedStmtOfDeleteAll.acquire();
        Integer deletedCount;
        try {
            this.dao.__db.beginTransaction();
            try {
                // executeUpdateDelete reports the number of changed rows. The result is committed
                // only if setTransactionSuccessful is reached.
                deletedCount = Integer.valueOf(statement.executeUpdateDelete());
                this.dao.__db.setTransactionSuccessful();
            } finally {
                this.dao.__db.endTransaction();
            }
        } finally {
            // The shared statement is released in an outer finally, so it is freed even if opening
            // or ending the transaction throws.
            this.dao.__preparedStmtOfDeleteAll.release(statement);
        }
        return deletedCount;
    }
}
