/*
 * Deletes a list of contacts through the dao's deletion adapter inside one transaction and returns
 * Unit. A failure on any item skips setTransactionSuccessful, so endTransaction rolls back every
 * deletion made so far.
 */
package ar.com.velnorex.modo.sdks.modo_envios.daohelpers;

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.ContactDao_Impl;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ContactDeleteCallable implements Callable {
    public final ContactDao_Impl dao;
    public final List contacts;

    public ContactDeleteCallable(ContactDao_Impl ContactDao_Impl, List list) {
        this.dao = ContactDao_Impl;
        this.contacts = list;
    }

    @Override
    public final Object call() {
        this.dao.__db.beginTransaction();
        try {
            // handleMultiple runs the adapter's statement once for each entity in the list.
            this.dao.__deletionAdapterOfContactLocalEntity.handleMultiple(this.contacts);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
