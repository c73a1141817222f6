/*
 * Inserts a list of bank contacts through the dao's insertion adapter inside one transaction and
 * returns Unit. If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls
 * back every row written by this call.
 */
package ar.com.velnorex.modo.sdks.modo_envios.daohelpers;

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.BankContactDao_Impl;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BankContactInsertCallable implements Callable {
    public final BankContactDao_Impl dao;
    /**
     * Held by reference and read only when call runs.
     */
    public final List contacts;

    public BankContactInsertCallable(BankContactDao_Impl BankContactDao_Impl, List list) {
        this.dao = BankContactDao_Impl;
        this.contacts = list;
    }

    @Override
    public final Object call() {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfBankContactLocalEntity.insert(this.contacts);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
