/*
 * Persists MyBusinessInfLocal records in a one-table SQLite database reached through a single
 * lazily created helper. Saving goes through insertWithOnConflict, so a record whose id already
 * exists overwrites that row. Reads map the four columns back into a new MyBusinessInfLocal.
 * Deletion takes a DownloadInfo and derives two candidate ids from the hashCode of its path and of
 * its URI.
 */
package com.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.download.domain.MyBusinessInfLocal;

import cn.woblog.android.downloader.domain.DownloadInfo;

/**
 * 下载业务信息库（SQLite，表 my_business_info）：按 id 新增或覆盖，按 id 查询；删除一个下载时删掉
 * id 为其本地路径或下载地址 hashCode 的记录。所有 SQL 的值都以参数传入。
 */
public class DBController {

    private static final String DB_NAME = "download_business.db";
    private static final int DB_VERSION = 1;
    static final String TABLE = "my_business_info";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile DBController sInstance;
    private final SQLiteOpenHelper mHelper;

    private DBController(Context context) {
        mHelper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs once, when the database file is first created; _id as INTEGER PRIMARY KEY
                // is what makes the conflict-replace in createOrUpdateMyDownloadInfo act per id.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, name TEXT, icon TEXT, url TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static DBController getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DBController.class) {
                if (sInstance == null) {
                    sInstance = new DBController(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Inserts the record, or replaces the one with the same id.
     */
    public void createOrUpdateMyDownloadInfo(MyBusinessInfLocal info) {
        ContentValues values = new ContentValues();
        values.put("_id", info.getId());
        values.put("name", info.getName());
        values.put("icon", info.getIcon());
        values.put("url", info.getUrl());
        mHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The record with this id, or null.
     */
    public MyBusinessInfLocal findMyDownloadInfoById(int id) {
        // try-with-resources closes the cursor on every path; the projection order fixes the
        // column indexes 0 to 3 read below.
        try (Cursor c = mHelper.getReadableDatabase().query(TABLE, new String[]{"_id", "name", "icon", "url"},
                "_id = ?", new String[]{String.valueOf(id)}, null, null, null)) {
            // Only the first row is read; _id is the primary key, so at most one row matches.
            if (c.moveToFirst()) {
                return new MyBusinessInfLocal(c.getInt(0), c.getString(1), c.getString(2), c.getString(3));
            }
        }
        return null;
    }

    /**
     * Removes the business record of a download, found by its local path or its URL.
     */
    public void delete(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        // A null path or URI is turned into the string "0" rather than a hashCode.
        String byPath = String.valueOf(downloadInfo.getPath() == null ? 0 : downloadInfo.getPath().hashCode());
        String byUri = String.valueOf(downloadInfo.getUri() == null ? 0 : downloadInfo.getUri().hashCode());
        // Both ids are bound as arguments, so a row matching either one is removed.
        mHelper.getWritableDatabase().delete(TABLE, "_id = ? OR _id = ?", new String[]{byPath, byUri});
    }
}
