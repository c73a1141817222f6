/*
 * Binds an FtuModalEntity into the decoded insert statement, which EntityInsertionAdapter runs for
 * each insert.
 */
package com.cynorix.main.data.database.ftumodaldb;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynorix.main.data.model.scratchandwin.FtuModalEntity;

import app.strings.StringDecoder;

public final class FtuModalInsertionAdapter extends EntityInsertionAdapter<FtuModalEntity> {
  public FtuModalInsertionAdapter(@NonNull final RoomDatabase __db) {
    super(__db);
  }

  @NonNull
  @Override
  public final String createQuery() {
    return StringDecoder.decode("Gzvj");
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      final FtuModalEntity value) {
    // value must be non-null because getUserId is read at once; a null userId binds SQL NULL at
    // position 1.
    if (value.getUserId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getUserId());
    }
    // The boolean is stored as an integer: true binds 1 and false binds 0.
    final int _tmp = value.isFirstTimeFtu() ? 1 : 0;
    statement.bindLong(2, _tmp);
  }
}
