// Stand-in for the woblog android-downloader (cn.woblog.android.downloader), which no registry serves:
// the small SQLite table that keeps the download records across app starts (the app's "my downloads"
// screens list findAllDownloaded() after a restart).
package cn.woblog.android.downloader.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import cn.woblog.android.downloader.domain.DownloadInfo;

class DownloadStore extends SQLiteOpenHelper {

    private static final String TABLE = "download_info";

    DownloadStore(Context context) {
        super(context, "woblog_downloader.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (path TEXT PRIMARY KEY, uri TEXT, size INTEGER NOT NULL,"
                + " progress INTEGER NOT NULL, status INTEGER NOT NULL, create_at INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    synchronized void save(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("path", info.getPath());
        values.put("uri", info.getUri());
        values.put("size", info.getSize());
        values.put("progress", info.getProgress());
        values.put("status", info.getStatus());
        values.put("create_at", info.getCreateAt());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    synchronized void delete(String path) {
        getWritableDatabase().delete(TABLE, "path = ?", new String[]{path});
    }

    synchronized List<DownloadInfo> loadAll() {
        List<DownloadInfo> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE,
                new String[]{"uri", "path", "size", "progress", "status", "create_at"},
                null, null, null, null, "create_at")) {
            while (c.moveToNext()) {
                list.add(DownloadInfo.restore(c.getString(0), c.getString(1), c.getLong(2), c.getLong(3),
                        c.getInt(4), c.getLong(5)));
            }
        }
        return list;
    }
}
