/*
 * Keeps finished scans in a SQLite table with one row per FileInfo: one shared helper, made again
 * when the application context changes, inserts, reads and deletes rows, and every read goes
 * through query, which maps the columns by position into FileInfo objects. The sort order depends
 * on the limit: no limit gives oldest first, a limit gives newest first.
 */
package com.elmelix.scan.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elmelix.scan.base.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The store of finished scans (SQLite, table file_info), opened with the application context.
 */
public class ScanFileUtil extends SQLiteOpenHelper {
    private static ScanFileUtil instance;
    private final Context context;

    private ScanFileUtil(Context context) {
        super(context, "scan.db", null, 1);
        this.context = context;
    }

    /**
     * The store of the running application.
     */
    public static synchronized ScanFileUtil getInstance() {
        // Rebuilt when MyApp's context differs from the one the helper was made with;
        // MyApp.onCreate must have run before the first call.
        if (instance == null || instance.context != MyApp.getContext()) {
            instance = new ScanFileUtil(MyApp.getContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids rising and never reuses them, so the highest id is the row added
        // last.
        db.execSQL("CREATE TABLE file_info (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER, name TEXT, path TEXT, img TEXT)");
    }

    /**
     * The schema is at version 1, so there is no upgrade step.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addFileInfo(FileInfo fileInfo) {
        ContentValues values = new ContentValues();
        // A null id leaves the column null so SQLite assigns the next id; an id that already
        // exists makes insert return -1 without throwing.
        values.put("id", fileInfo.getId());
        values.put("time", fileInfo.getTime());
        values.put("name", fileInfo.getName());
        values.put("path", fileInfo.getPath());
        values.put("img", fileInfo.getImg());
        getWritableDatabase().insert("file_info", null, values);
    }

    /**
     * Every record, oldest first.
     */
    public List<FileInfo> queryFileInfos() {
        return query(null, null, null);
    }

    public FileInfo queryFileInfo(long id) {
        List<FileInfo> list = query("id = ?", new String[]{String.valueOf(id)}, null);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The record added last, or null.
     */
    public FileInfo queryLastFileInfo() {
        List<FileInfo> list = query(null, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public void deleteFileInfo(long id) {
        getWritableDatabase().delete("file_info", "id = ?", new String[]{String.valueOf(id)});
    }

    private List<FileInfo> query(String selection, String[] args, String limit) {
        List<FileInfo> list = new ArrayList<>();
        // Limit "1" with id DESC yields the newest row, as queryLastFileInfo needs; a lookup by id
        // passes no limit and gets ascending order.
        String order = limit == null ? "id ASC" : "id DESC";
        // try-with-resources closes the cursor even when a row read throws.
        try (Cursor c = getReadableDatabase().query("file_info", null, selection, args, null, null, order, limit)) {
            while (c.moveToNext()) {
                // The null projection returns all columns in CREATE TABLE order, which these
                // indexes 0 to 4 follow.
                list.add(new FileInfo(c.getLong(0), c.getLong(1), c.getString(2), c.getString(3), c.getString(4)));
            }
        }
        return list;
    }
}
