/*
 * Room data access object for bank contacts. Each operation is wrapped in a callable and handed to
 * CoroutinesRoom.execute, which runs it and resumes the given continuation with the result. Insert
 * and delete-all run inside a transaction through an insertion adapter and a reusable delete
 * statement, both built once in the constructor. The read runs outside a transaction and carries a
 * cancellation signal.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import ar.com.velnorex.modo.sdks.modo_envios.daohelpers.BankContactInsertAdapter;
import ar.com.velnorex.modo.sdks.modo_envios.daohelpers.BankContactStatement;
import ar.com.velnorex.modo.sdks.modo_envios.daohelpers.BankContactInsertCallable;
import ar.com.velnorex.modo.sdks.modo_envios.daohelpers.BankContactDeleteAllCallable;
import ar.com.velnorex.modo.sdks.modo_envios.daohelpers.BankContactQueryCallable;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.Converters;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.BankContactLocalEntity;

import app.strings.StringDecoder;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BankContactDao_Impl implements BankContactDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<BankContactLocalEntity> __insertionAdapterOfBankContactLocalEntity;
    /**
     * Compiled once and reused by every deleteAllContacts call, instead of a new query each time.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllContacts;
    public final Converters __converters = new Converters();

    public BankContactDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfBankContactLocalEntity = new BankContactInsertAdapter(this, roomDatabase);
        this.__preparedStmtOfDeleteAllContacts = new BankContactStatement(roomDatabase);
    }

    /**
     * These queries need no type converters, so Room is given an empty list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.BankContactDao
    public Object deleteAllContacts(Continuation<? super Unit> continuation) {
        // true runs the delete inside a transaction, so it commits or rolls back as one unit.
        return CoroutinesRoom.execute(this.__db, true, new BankContactDeleteAllCallable(this), continuation);
    }

    @Override // ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.BankContactDao
    public Object getContacts(Continuation<? super List<BankContactLocalEntity>> continuation) {
        // Zero bind arguments, because the query has no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode("GTqu"), 0);
        // false means the read runs without a transaction; the cancellation signal lets coroutine
        // cancellation abort a running query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new BankContactQueryCallable(this, query), continuation);
    }

    @Override // ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.BankContactDao
    public Object insertContacts(List<BankContactLocalEntity> list, Continuation<? super Unit> continuation) {
        // The whole list is written in one transaction, so an exception part way rolls back every
        // row of it.
        return CoroutinesRoom.execute(this.__db, true, new BankContactInsertCallable(this, list), continuation);
    }
}
