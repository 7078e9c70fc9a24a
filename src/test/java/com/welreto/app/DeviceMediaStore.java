/*
 * Runs an in-memory SQLite content provider under the media store authority, so that test code and
 * the app can insert, query, update, delete and open images during a Robolectric run. addImage
 * sets the provider up for the current Application, inserts a row, and then writes PNG bytes
 * through openOutputStream, which reaches openFile. openFile looks up the row's _data path,
 * creates its folder and opens the file. insert fills _data under the app's external files "media"
 * folder when the caller gives none. Queries on a row URI are narrowed to that row's id.
 */
package com.welreto.app;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The device's media store for a test run (Robolectric has none): image rows in SQLite, each picture a file named
 * by its _data column. Pictures a test puts in with {@link #addImage} and those the app saves to the album land here.
 */
public class DeviceMediaStore extends ContentProvider {

    /**
     * The Application the provider was last set up for. Whenever AppDriver.app() returns a
     * different Application, addImage registers the provider again, and later calls in the same
     * run skip that step.
     */
    private static Application registeredFor;
    /**
     * Created in onCreate with no file behind it, so rows live only as long as this provider
     * instance.
     */
    private SQLiteDatabase db;

    /** Puts a picture into the media store as a camera app does (registering the store for this run first). */
    public static Uri addImage(Bitmap bitmap) throws IOException {
        if (registeredFor != AppDriver.app()) {
            Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
            registeredFor = AppDriver.app();
        }
        ContentValues v = new ContentValues();
        // The nanoTime suffix keeps display names apart, and insert builds each file path from the
        // display name, so two pictures never share one file.
        v.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.nanoTime() + ".png");
        v.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        v.put(MediaStore.Images.Media.WIDTH, bitmap.getWidth());
        v.put(MediaStore.Images.Media.HEIGHT, bitmap.getHeight());
        v.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        // insert returns the collection URI with the new row id appended. openOutputStream then
        // resolves that row URI through openFile.
        Uri uri = AppDriver.app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        // The stream closes before the URI is returned, so the whole PNG is on disk when a caller
        // reads it.
        try (OutputStream out = AppDriver.app().getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    @Override
    public boolean onCreate() {
        // Passing null for the cursor factory with create gives an in-memory database.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT,"
                + " _size INTEGER, width INTEGER, height INTEGER, date_added INTEGER, relative_path TEXT,"
                + " is_pending INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (uri.getPathSegments().size() > 3) { // one row: .../images/media/<id>
            selection = "_id=?";
            args = new String[]{uri.getLastPathSegment()};
        }
        return db.query("images", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues v = new ContentValues(values);
        if (!v.containsKey(MediaStore.MediaColumns.DATA)) {
            File dir = new File(getContext().getExternalFilesDir(null), "media");
            v.put(MediaStore.MediaColumns.DATA, new File(dir, v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getPath());
        }
        // db.insert returns the new row's id, and that id becomes the last path segment used by
        // query, update, delete and openFile.
        return ContentUris.withAppendedId(uri, db.insert("images", null, v));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // The caller's selection and args are ignored: only the URI's last segment is matched
        // against _id, so a collection URI compares _id with "media" and changes no row.
        return db.update("images", values, "_id=?", new String[]{uri.getLastPathSegment()});
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("images", "_id=?", new String[]{uri.getLastPathSegment()});
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Going through query lets the row URI's id narrow the lookup to one _data value.
        try (Cursor c = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            File file = new File(c.getString(0));
            // insert only records the path, so the media folder is created here on the first open.
            file.getParentFile().mkdirs();
            // parseMode turns mode strings such as "r", "w" or "rw" into descriptor flags, so one
            // method serves both reads and writes.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }
}
