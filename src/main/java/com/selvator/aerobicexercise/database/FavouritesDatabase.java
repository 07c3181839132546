/*
 * Keeps favourite videos in one SQLite table keyed by video id, with one column per VideoItem
 * field. insert writes a video, checkExists tests whether an id has a row, and getAll rebuilds a
 * VideoItem from each row. The order of COLUMNS fixes the cursor index from which getAll reads
 * each field.
 */
package com.selvator.aerobicexercise.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selvator.aerobicexercise.models.VideoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite videos, stored in SQLite with all six fields.
 */
public class FavouritesDatabase extends SQLiteOpenHelper {

    private static final String TABLE = "favourites";

    private static final String[] COLUMNS = {"id", "title", "desc", "thumb", "channel", "channelId"};

    public FavouritesDatabase(Context context) {
        super(context, "favourites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, title TEXT, desc TEXT,"
                + " thumb TEXT, channel TEXT, channelId TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(VideoItem video) {
        ContentValues values = new ContentValues();
        values.put("id", video.getId());
        values.put("title", video.getTitle());
        values.put("desc", video.getDesc());
        values.put("thumb", video.getThumb());
        values.put("channel", video.getChannel());
        values.put("channelId", video.getChannelId());
        // Because id is the primary key, inserting an id that is already stored fails;
        // SQLiteDatabase.insert reports that by returning -1 rather than throwing, the result is
        // ignored here, and the existing row stays as it was.
        getWritableDatabase().insert(TABLE, null, values);
    }

    /** 1 when the video is stored, else 0. */
    public int checkExists(String id) {
        Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, "id = ?", new String[]{id},
                null, null, null);
        // Only the row count is used; the fetched columns are never read.
        int found = cursor.getCount() > 0 ? 1 : 0;
        cursor.close();
        return found;
    }

    /**
     * Returns a raw List of VideoItem, so callers cast each element; there is no ORDER BY, so rows
     * come in whatever order SQLite returns.
     */
    public List getAll() {
        List videos = new ArrayList();
        Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, null);
        while (cursor.moveToNext()) {
            videos.add(new VideoItem(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5)));
        }
        cursor.close();
        return videos;
    }
}
