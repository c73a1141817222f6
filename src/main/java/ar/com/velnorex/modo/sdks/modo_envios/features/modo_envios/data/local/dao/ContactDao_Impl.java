/*
 * Room data access object for contacts, which are keyed by a pair of strings. Reads acquire a
 * query, bind any arguments and pass it with a cancellation signal to CoroutinesRoom.execute
 * outside a transaction. Inserts and deletes run in a transaction through an insertion adapter and
 * a deletion adapter, both created once in the constructor. Results come back through the Kotlin
 * continuation that each method receives.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import ar.com.velnorex.modo.sdks.modo_envios.daohelpers.ContactInsertAdapter;
import ar.com.velnorex.modo.sdks.modo_envios.daohelpers.ContactDeletionAdapter;
import ar.com.velnorex.modo.sdks.modo_envios.daohelpers.ContactInsertCallable;
import ar.com.velnorex.modo.sdks.modo_envios.daohelpers.ContactDeleteCallable;
import ar.com.velnorex.modo.sdks.modo_envios.daohelpers.ContactListQueryCallable;
import ar.com.velnorex.modo.sdks.modo_envios.daohelpers.PrimaryKeyPairQueryCallable;
import ar.com.velnorex.modo.sdks.modo_envios.daohelpers.ContactSingleQueryCallable;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.Converters;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.ContactLocalEntity;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.PrimaryKeyPair;

import app.strings.StringDecoder;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ContactDao_Impl implements ContactDao {
    public final RoomDatabase __db;
    /**
     * Shared deletion adapter; deleteContacts passes its whole list through it.
     */
    public final EntityDeletionOrUpdateAdapter<ContactLocalEntity> __deletionAdapterOfContactLocalEntity;
    public final EntityInsertionAdapter<ContactLocalEntity> __insertionAdapterOfContactLocalEntity;
    public final Converters __converters = new Converters();

    public ContactDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfContactLocalEntity = new ContactInsertAdapter(this, roomDatabase);
        this.__deletionAdapterOfContactLocalEntity = new ContactDeletionAdapter(roomDatabase);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.ContactDao
    public Object deleteContacts(List<ContactLocalEntity> list, Continuation<? super Unit> continuation) {
        // true runs the deletion in one transaction, so a failure on any entity rolls back the
        // whole list.
        return CoroutinesRoom.execute(this.__db, true, new ContactDeleteCallable(this, list), continuation);
    }

    @Override // ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.ContactDao
    public Object getAllPrimaryKeys(Continuation<? super List<PrimaryKeyPair>> continuation) {
        // Query with no parameters; its callable turns the result rows into PrimaryKeyPair values.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode("GTqt"), 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new PrimaryKeyPairQueryCallable(this, query), continuation);
    }

    @Override // ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.ContactDao
    public Object getContactByPrimaryKey(String firstKey, String secondKey, Continuation<? super ContactLocalEntity> continuation) {
        // Two placeholders, matching the two bindString calls that follow; bind indexes start at
        // 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode("GTqG"), 2);
        // firstKey fills the first placeholder and secondKey the second, so swapping the arguments
        // looks up a different row.
        query.bindString(1, firstKey);
        query.bindString(2, secondKey);
        // Read without a transaction; the callable produces the single ContactLocalEntity that the
        // continuation expects.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new ContactSingleQueryCallable(this, query), continuation);
    }

    @Override // ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.ContactDao
    public Object getContacts(Continuation<? super List<ContactLocalEntity>> continuation) {
        // No bind arguments here, unlike getContactByPrimaryKey.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode("GTqT"), 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new ContactListQueryCallable(this, query), continuation);
    }

    @Override // ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.ContactDao
    public Object insertContacts(List<ContactLocalEntity> list, Continuation<? super Unit> continuation) {
        // Inserts the list in one transaction through the shared insertion adapter, so a failure
        // part way leaves none of it written.
        return CoroutinesRoom.execute(this.__db, true, new ContactInsertCallable(this, list), continuation);
    }
}
