/*
 * Stand-in for the device's MediaStore video table (authority "media"), which a Robolectric host
 * does not have. Rows live in an in-memory SQLite table with the columns VideoProvider reads;
 * query and insert are answered from it.
 */
package cn.im8848.watermark;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore.Video.Media;

import org.robolectric.Robolectric;

public class MediaStoreStandIn extends ContentProvider {
	private SQLiteDatabase db;

	/** Registers the stand-in for the current Robolectric application. */
	public static void register() {
		Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
	}

	/** Inserts one video row as the media scanner would. */
	public static void addVideo(ContentResolver resolver, String path, long duration, int width,
			int height, long dateModified) {
		String name = path.substring(path.lastIndexOf("/") + 1);
		ContentValues values = new ContentValues();
		values.put(Media.DATA, path);
		values.put(Media.TITLE, name.replaceFirst("\\.[^.]*$", ""));
		values.put(Media.DISPLAY_NAME, name);
		values.put(Media.MIME_TYPE, "video/mp4");
		values.put(Media.DURATION, duration);
		values.put(Media.WIDTH, width);
		values.put(Media.HEIGHT, height);
		values.put(Media.DATE_MODIFIED, dateModified);
		resolver.insert(Media.EXTERNAL_CONTENT_URI, values);
	}

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
				+ " album TEXT, artist TEXT, _display_name TEXT, mime_type TEXT, duration INTEGER,"
				+ " _size INTEGER DEFAULT 0, width INTEGER, height INTEGER, date_modified INTEGER)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		// The uri is ignored and the whole table is queried, unlike the platform's media provider,
		// which narrows the query by uri, for example to one row for an appended id.
		return db.query("video", projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, db.insert("video", null, values));
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Deleting always throws here, unlike the platform's media provider, which deletes
		// matching rows.
		throw new UnsupportedOperationException();
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getType(Uri uri) {
		// A fixed type for every uri, unlike the platform's media provider.
		return "video/*";
	}
}
