/*
 * A ContentProvider that answers only call. It returns the given path as a file Uri and stores
 * nothing; query, getType and insert return null, and delete and update return 0.
 */
package sdei.ecabcaller.driver;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

/**
 * The device's media store, as a test's host: Android asks it to scan the file a camera is to
 * write (for apps that name a file), and it answers with the file itself.
 */
public class DeviceMediaStore extends ContentProvider {

	/**
	 * Ignores method and extras. The path argument becomes a file Uri under Intent.EXTRA_STREAM.
	 */
	@Override
	public Bundle call(String method, String path, Bundle extras) {
		Bundle scanned = new Bundle();
		scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		return scanned;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
