/*
 * Lets the user pick an image from the gallery or take one with the camera, then shrinks the
 * result and hands it to the rest of the app through static fields. The two text views in onCreate
 * start an external activity for a result; onActivityResult finds the image file, decodes it in
 * two passes (first the size only, then a subsampled bitmap), and scales it with a Matrix. The
 * bitmap goes into Const.mbit and, depending on GeneralValues.imageFor, into the license or driver
 * fields of GeneralValues together with a Base64 PNG string, and the activity then finishes. The
 * camera path works only because openCamera and onActivityResult use the same fixed file under
 * /ecab/; decodePhoto is a separate static helper.
 */
package sdei.ecabcaller.driver.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import sdei.ecabcaller.driver.R;

public class ImageGallery extends Activity {
	LinearLayout layout;
	static Dialog ChooseCameraDialog;
	SharedPreferences mSharedPreferences;

	String mCameraForHouse = "", mGalleryForHouse = "", mCameraForUser = "",
			mGalleryForUser = "";
	/**
	 * cameraFacing is static, so other classes can read it; openCamera sets it to 1 for a
	 * front-facing camera and to 0 otherwise.
	 */
	public static int cameraType, cameraFacing = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imageclickdialog);

		layout = (LinearLayout) findViewById(R.id.mainLayout);
		mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		TextView galleryTextView = (TextView) findViewById(R.id.gallery);
		TextView cameraTextView = (TextView) findViewById(R.id.camera);

		cameraTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			@SuppressLint("NewApi")
			public void onClick(View v) {
				openCamera();
			}
		});
		galleryTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openGallery();
			}
		});

	}

	/*
	 * ======================================================================== 
	 *    open gallery to select image  
	 * ========================================================================
	 */
	
	protected void openGallery() {

		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(Intent.createChooser(intent, "Select Picture"), Const.START_GALLERY_IMAGE);
	}

	/*
	 * ======================================================================== 
	 *    open camera to take picture
	 * ========================================================================
	 */
	
	@SuppressLint("NewApi")
	protected void openCamera() {
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			cameraFacing = 1;
		} else {
			cameraFacing = 0;
		}
		// The file is created before the capture intent starts, and the camera app writes into it
		// through EXTRA_OUTPUT; onActivityResult later reads this same path, so each capture
		// overwrites the previous one.
		Uri outputFileUri = Uri.fromFile(saveImageInSDCard());
		final Intent ci = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		ci.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
		ci.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, 0);
		startActivityForResult(ci, Const.START_CAPTURE_IMAGE);
	}

	/*
	 * ======================================================================== 
	 *    handle the picture taken with the camera or picked from the gallery
	 * ========================================================================
	 */
	
	@Override
	public void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		// A cancelled or failed pick does nothing here, so the activity stays open with both
		// choices still shown.
		if (resultCode == Activity.RESULT_OK) {

			// This flag is cleared while the result is processed and set to true again, with
			// mCount reset to 0, just before finish() in both branches.
			Const.mCameraActivityBoolean = false;
			if (requestCode == Const.START_CAPTURE_IMAGE) {
				File imagefile = null;
				String filePath = "";

				// This path must match the one saveImageInSDCard creates, because the capture
				// intent returns no data to read the image from.
				imagefile = new File(Environment.getExternalStorageDirectory()
						+ "/ecab/" + "ecab" + ".png");
				filePath = imagefile.toString();
				Const.GalleryPath = filePath;
				BitmapFactory.Options workingBitmapOptions = new BitmapFactory.Options();
				workingBitmapOptions.inJustDecodeBounds = true;
				workingBitmapOptions.inSampleSize = 1; // the whole width, which the loop below halves
				BitmapFactory.decodeFile(Const.GalleryPath, workingBitmapOptions);
				int srcWidth = workingBitmapOptions.outWidth;
				int srcHeight = workingBitmapOptions.outHeight;
				int destWidth = 400;

				// now scale it down if necessary
				if (destWidth > srcWidth) {
					destWidth = srcWidth;
				}
				// now we can xform to a smallish size we need
				int inSampleSize = 1;
				// This halves the width until one more halving would drop below destWidth. For
				// example, 3000 wide gives 1500, then 750, and stops at inSampleSize 4 with
				// desiredScale 400/750, about 0.53.
				// A file that can't be read has width -1, and then there is nothing to halve.
				while (destWidth > 0 && srcWidth / 2 > destWidth) {
					srcWidth /= 2;
					srcHeight /= 2;
					inSampleSize *= 2;
				}
				float desiredScale = (float) destWidth / srcWidth;
				
				workingBitmapOptions.inJustDecodeBounds = false;
				workingBitmapOptions.inDither = false; // Disable Dithering mode
				workingBitmapOptions.inSampleSize = inSampleSize;
				workingBitmapOptions.inScaled = false;
				workingBitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

				
				Bitmap sampledSrcBitmap = BitmapFactory.decodeFile(
						Const.GalleryPath, workingBitmapOptions); 

				Const.mbit = null;
				if (sampledSrcBitmap != null) {
					Matrix m = new Matrix();

					// make sure result is correct size to start with
					m.postScale(desiredScale, desiredScale);

					
					// A sampled bitmap wider than it is tall is turned 90 degrees into portrait,
					// in the same matrix that scales it, so only one new bitmap is created.
					if (sampledSrcBitmap.getHeight() < sampledSrcBitmap
							.getWidth()) {
						m.postRotate(90);

					}
					Const.mbit = Bitmap.createBitmap(sampledSrcBitmap, 0, 0,
							sampledSrcBitmap.getWidth(),
							sampledSrcBitmap.getHeight(), m, true);
					
				}

				Log.v("the path of the file is", imagefile + "<><><>!!!"
						+ Const.GalleryPath);
				Log.v("the bitmap is", "!!!!!!!!!!!!!!!!!!!!!!!!!" + Const.mbit);

				int orientation = ImageUtil.getExifOrientation("ecab");

				Const.mbit = ImageUtil.rotate(Const.mbit, orientation);

				Const.mCameraActivityBoolean = true;
				Const.mCount = 0;

				if (Const.mbit != null) {
					// "license" is tested before "driver", so a value containing both goes to the
					// license fields; a value containing neither leaves the image in Const.mbit
					// only.
					if (GeneralValues.imageFor.contains("license")) {
						GeneralValues.licensePic = Const.mbit;
						ByteArrayOutputStream btm = new ByteArrayOutputStream();
						// PNG ignores the quality argument, so 100 has no effect; the bytes are
						// lossless and are then turned into text for GeneralValues.
						Const.mbit.compress(Bitmap.CompressFormat.PNG, 100, btm);
						byte[] bb = btm.toByteArray();
						// Base64.DEFAULT inserts line breaks into the encoded string.
						String licencePicBase64 = Base64.encodeToString(bb, Base64.DEFAULT);
						GeneralValues.licensepicString = licencePicBase64;
					}else if (GeneralValues.imageFor.contains("driver")) {
						GeneralValues.driverPic = Const.mbit;
						ByteArrayOutputStream btm = new ByteArrayOutputStream();
						Const.mbit.compress(Bitmap.CompressFormat.PNG, 100, btm);
						byte[] bb = btm.toByteArray();
						String driverPicBase64 = Base64.encodeToString(bb, Base64.DEFAULT);
						GeneralValues.driverpicString = driverPicBase64;
					}
				}
				finish();

			} else if (requestCode == Const.START_GALLERY_IMAGE) {
				String filePath = "";
				// The returned URI may or may not have a media store path column; getPath tries
				// the direct query first and getFilePath is the fallback when that yields null.
				Uri selectedImageUri = data.getData();
				Log.e("selectedImageUri",  "==  " + selectedImageUri);
				filePath = getPath(selectedImageUri);
				if (filePath == null) {
					filePath = getFilePath(selectedImageUri);
				}
				Const.GalleryPath = filePath;
				Log.e("Const.GalleryPath",  "==  " + Const.GalleryPath);
				BitmapFactory.Options workingBitmapOptions = new BitmapFactory.Options();
				workingBitmapOptions.inJustDecodeBounds = true;
				workingBitmapOptions.inSampleSize = 1; // the whole width, which the loop below halves
				BitmapFactory.decodeFile(Const.GalleryPath, workingBitmapOptions); 
				int srcWidth = workingBitmapOptions.outWidth;
				int srcHeight = workingBitmapOptions.outHeight;
				// Gallery images get twice the camera width and no rotation. For example, 2000
				// wide halves once to 1000 with inSampleSize 2, since 500 is not above 800, and
				// desiredScale is then 800/1000 = 0.8, giving a bitmap 800 wide.
				int destWidth = 800;

				Log.e("desiredWidth === >>>  " + destWidth, "srcWidth ===>>> " + srcWidth);
				// now scale it down if necessary
				if (destWidth > srcWidth) {
					destWidth = srcWidth;
				}
				// now we can xform to a smallish size we need
				int inSampleSize = 1;
				// A file that can't be read has width -1, and then there is nothing to halve.
				while (destWidth > 0 && srcWidth / 2 > destWidth) {
					srcWidth /= 2;
					srcHeight /= 2;
					inSampleSize *= 2;
				}
				float desiredScale = (float) destWidth / srcWidth;
				
				workingBitmapOptions.inJustDecodeBounds = false;
				workingBitmapOptions.inDither = false; // Disable Dithering mode
				workingBitmapOptions.inSampleSize = inSampleSize;
				workingBitmapOptions.inScaled = false;
				workingBitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

				
				Bitmap sampledSrcBitmap = BitmapFactory.decodeFile(Const.GalleryPath, workingBitmapOptions);

				Const.mbit = null;
				if (sampledSrcBitmap != null) {
					Matrix m = new Matrix();
					m.postScale(desiredScale, desiredScale);
					Const.mbit = Bitmap.createBitmap(sampledSrcBitmap, 0, 0, sampledSrcBitmap.getWidth(), sampledSrcBitmap.getHeight(), m, true);
				}

				if (Const.mbit != null) {
					if (GeneralValues.imageFor.contains("license")) {
						GeneralValues.licensePic = Const.mbit;
						ByteArrayOutputStream btm = new ByteArrayOutputStream();
						Const.mbit.compress(Bitmap.CompressFormat.PNG, 100,	btm);
						byte[] bb = btm.toByteArray();
						String licencePicBase64 = Base64.encodeToString(bb, Base64.DEFAULT);
						GeneralValues.licensepicString = licencePicBase64;
					} else if (GeneralValues.imageFor.contains("driver")) {
						GeneralValues.driverPic = Const.mbit;
						ByteArrayOutputStream btm = new ByteArrayOutputStream();
						Const.mbit.compress(Bitmap.CompressFormat.PNG, 100,	btm);
						byte[] bb = btm.toByteArray();
						String driverPicBase64 = Base64.encodeToString(bb, Base64.DEFAULT);
						GeneralValues.driverpicString = driverPicBase64;
					}
				}
				Const.mCameraActivityBoolean = true;
				Const.mCount = 0;
				finish();
			}
		}
	}

	/**
	 * Content URIs take the file name from the DATA column of the first query row, file URIs use
	 * their own last path segment, and any other scheme gives "unknown_" plus the last segment,
	 * e.g. "unknown_b.png". An empty content query keeps "unknown".
	 */
	public static String getFileNameByUri(Context context, Uri uri) {
		String filename = "unknown";
		Uri filePathUri = uri;
		if (uri.getScheme().compareTo("content") == 0) {
			Cursor cursor = context.getContentResolver().query(uri, null, null,
					null, null); 
			if (cursor.moveToFirst()) {
				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA); 
				filePathUri = Uri.parse(cursor.getString(column_index));
				filename = filePathUri.getLastPathSegment();
			}
			cursor.close();
		} else if (uri.getScheme().compareTo("file") == 0) {
			filename = filePathUri.getLastPathSegment();
		} else {
			filename = filename + "_" + filePathUri.getLastPathSegment();
		}
		return filename;
	}

	/**
	 * The catch turns any failure here into the empty string rather than null, so the caller
	 * stores "" in Const.GalleryPath, and the decode then returns no bitmap.
	 */
	public String getFilePath(Uri uri) {
		String path = "";
		try {
			if (uri != null) {
				if (uri == null) 
				{
					path = uri.getPath();
				} else {
					// The id is the second ':'-separated piece of the URI's string form; a string
					// with no ':' throws here and the catch leaves path as "".
					final String id = ("" + uri).split(":")[1];
					final String[] proj = { MediaStore.Images.Media.DATA };
					final String sel = MediaStore.Images.Media._ID + "=?";
					Cursor cursor = getContentResolver().query(uri, proj, sel,
							new String[] { id }, null);
					// A null cursor falls back to the URI's own path, which works when the URI
					// already names a file.
					if (cursor != null) {
						int column_index = cursor
								.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
						if (cursor.moveToFirst()) {
							path = cursor.getString(column_index);
						}
						cursor.close();
					} else {
						path = uri.getPath();
					}
				}
			}

		} catch (Exception e) {

		}
		return path;
	}

	public String getPath(Uri uri) {
		String pathString = null;

		// try to retrieve the image path from the media store first
		// managedQuery ties the cursor to this activity's lifecycle, so it is not closed here.
		Cursor cursor = managedQuery(uri, null, null, null, null);

		if (cursor != null) {
			int ccount = cursor.getColumnCount();
			cursor.moveToFirst();
			for (int i = 0; i < ccount; i++) {
				Log.v("Column number= " + i, "  " + cursor.getColumnName(i)
						+ "   has value  " + cursor.getString(i));
			}
		}
		// If the cursor has no DATA column, getColumnIndexOrThrow throws, the catch swallows it
		// and null is returned, which sends onActivityResult to getFilePath.
		if (cursor != null) {
			try {
				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
				pathString = cursor.getString(column_index);
			} catch (Exception e) {

			}
		}
		return pathString;
	}

	/**
	 * f and capturedImgFile name the same /ecab directory. Whichever branch runs, the directory is
	 * created if absent and ecab.png is created if missing; an IOException is only printed, and
	 * the File is returned either way for use as the capture target.
	 */
	private File saveImageInSDCard() {
		File f = new File(Environment.getExternalStorageDirectory()
				+ "/ecab/");

		File capturedImgFile = new File(Environment.getExternalStorageDirectory() + "/ecab/");
		File file1 = new File(capturedImgFile.toString(), "ecab" + ".png");
		if (f.exists()) 
		{
			if (!capturedImgFile.exists())
				capturedImgFile.mkdirs();

			if (!file1.exists()) {
				try 
				{
					file1.createNewFile();
				} catch (IOException e) 
				{
					e.printStackTrace();
				}
			}
		} else {
			f.mkdirs();
			if (!capturedImgFile.exists())
				capturedImgFile.mkdirs();

			try {
				file1.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file1;
	}

	@Override
	public void onBackPressed() {
		// Finishing discards the choice without touching Const or GeneralValues.
		finish();
		super.onBackPressed();
	}
	
	/*
	 * ========================================================================
	 * 
	 * This function decodes the image file, downsampling it to fit the given
	 * maximum width and height
	 * ========================================================================
	 */
	
	public static Bitmap decodePhoto(String Path, int max_width, int max_height) {
		Bitmap bm = null;
		// Reads the file twice: the first pass with inJustDecodeBounds fills only outWidth and
		// outHeight, and the second pass decodes pixels at the chosen sample size.
		File infile = new File(Path);
		try {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(infile);
				BitmapFactory.decodeStream(fis, null, o);
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			final int height = o.outHeight, width = o.outWidth;

			// scale is the floor of the larger ratio of the image to the limit. For 3000x2000 with
			// limits 800x600, the ratios are 3.75 and 3.33, so scale is 3.
			int scale = 1;

			double vertical_scale = 0, horizontal_scale = 0;
			if (max_height > 0 && o.outHeight > max_height) {
				vertical_scale = (double) o.outHeight / max_height;
			}
			if (max_width > 0 && o.outWidth > max_width) {
				horizontal_scale = (double) o.outWidth / max_width;
			}
			if (horizontal_scale > 0 || vertical_scale > 0) {
				scale = (int) Math.floor(Math.max(horizontal_scale,
						vertical_scale));
			}

			// secondary validation just to make sure. 
			float totalPixels = width * height;
			float totalReqPixelsCap = max_width * max_height * 2;
			while (totalPixels / (scale * scale) > totalReqPixelsCap) {
				scale++;
			}
			
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			// BitmapFactory may round a sample size that is not a power of two down to one, so a
			// scale of 3 can decode at half size rather than a third.
			o2.inSampleSize = scale;
			fis = null;
			try {
				fis = new FileInputStream(infile);
				bm = BitmapFactory.decodeStream(fis, null, o2);
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			return null;
		}
		return bm;
	}
}
