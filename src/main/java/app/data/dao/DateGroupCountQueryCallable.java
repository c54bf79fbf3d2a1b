/*
 * Runs a per-day count query on the owner's database and turns each row into a GalleryGroupCount,
 * reading cnt as the count and date_time as milliseconds since the epoch; the query is released
 * when this object is finalized.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.teltenex.camera.cellular.model.GalleryGroupCount;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each row of the per-day count query to a GalleryGroupCount. No rows gives an empty list.
 */
public final class DateGroupCountQueryCallable implements Callable<List<GalleryGroupCount>> {
  public final RoomSQLiteQuery query;

  public final MediaSyncDaoImpl owner;

  public DateGroupCountQueryCallable(
      final MediaSyncDaoImpl owner,
      final RoomSQLiteQuery query) {
    this.owner = owner;
    this.query = query;
  }

  @Override
  public void finalize() {
    // The query is released only here, not at the end of call, so call can run again on the same
    // query.
    query.release();
  }

  @Override
  public List<GalleryGroupCount> call() {
    final Cursor _cursor = owner.__db.query(query);
    try {
      // Columns are found by name once; a missing column throws instead of reading the wrong
      // index.
      final int _cursorIndexOfCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "cnt");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final List<GalleryGroupCount> _result = new ArrayList<GalleryGroupCount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GalleryGroupCount _item = new GalleryGroupCount();
        _item.setCnt(_cursor.getInt(_cursorIndexOfCnt));
        // A stored value of 86400000 gives the day after the epoch start.
        _item.setDate_time(new Date(_cursor.getLong(_cursorIndexOfDateTime)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
