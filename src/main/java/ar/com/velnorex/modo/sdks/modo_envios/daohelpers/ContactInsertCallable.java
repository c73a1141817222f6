/*
 * Inserts a list of contacts through the dao's insertion adapter in a single transaction and
 * returns Unit. If insert throws partway, setTransactionSuccessful is skipped and endTransaction
 * rolls back every row written in this call.
 */
package ar.com.velnorex.modo.sdks.modo_envios.daohelpers;

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.ContactDao_Impl;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ContactInsertCallable implements Callable {
    public final ContactDao_Impl dao;
    /**
     * Held by reference and used only when call runs.
     */
    public final List contacts;

    public ContactInsertCallable(ContactDao_Impl ContactDao_Impl, List list) {
        this.dao = ContactDao_Impl;
        this.contacts = list;
    }

    @Override
    public final Object call() {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfContactLocalEntity.insert(this.contacts);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
