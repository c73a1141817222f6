/*
 * Turns every row of the CVV query result into a CVV object when Room runs this callable on its
 * executor. It uses the DAO's database and owns the acquired query, releasing it in the finally
 * block once the rows are read.
 */
package com.cynorix.main.data.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cynorix.main.data.model.cards.CVV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads all rows returned by the CVV query and releases the query afterwards.
 */
public final class CvvQueryCallable implements Callable<List<CVV>> {
  public final RoomSQLiteQuery query;

  public final CvvDao_Impl dao;

  public CvvQueryCallable(CvvDao_Impl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final List<CVV> call() {
    // The cursor is read in place, not copied, and no cancellation signal is passed here.
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // Lookup by name throws if the result lacks cardId or cvv, so a column mismatch fails
      // instead of reading the wrong column.
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfCvv = CursorUtil.getColumnIndexOrThrow(_cursor, "cvv");
      // The list is pre-sized to the row count; an empty result yields an empty list, never null.
      final List<CVV> _result = new ArrayList<CVV>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CVV _item;
        final String _tmpCardId;
        // A NULL column becomes a null field rather than an empty string, for both columns.
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        final String _tmpCvv;
        if (_cursor.isNull(_cursorIndexOfCvv)) {
          _tmpCvv = null;
        } else {
          _tmpCvv = _cursor.getString(_cursorIndexOfCvv);
        }
        _item = new CVV(_tmpCardId,_tmpCvv);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are released even when mapping throws.
      _cursor.close();
      query.release();
    }
  }
}
