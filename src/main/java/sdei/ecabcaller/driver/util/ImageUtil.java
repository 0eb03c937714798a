/*
 * Finds how far a stored picture must turn to stand upright and turns a bitmap by that much.
 * getExifOrientation maps the EXIF orientation tag through Const's codes to 90, 180 or 270
 * degrees, and rotate applies that angle with a matrix.
 */
package sdei.ecabcaller.driver.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.File;

/**
 * Turns a captured picture upright by the orientation its camera wrote in EXIF.
 */
public class ImageUtil {

	/**
	 * Degrees to turn the picture: path is a file, or the name of a capture that ImageGallery
	 * saves as <external storage>/name/name.png. 0 when there is no EXIF orientation.
	 */
	public static int getExifOrientation(String path) {
		File file = new File(path);
		if (!file.exists()) {
			file = new File(Environment.getExternalStorageDirectory() + "/"
					+ path + "/" + path + ".png");
		}
		try {
			// Any other tag value, or a file ExifInterface can't read, ends at 0.
			switch (new ExifInterface(file.getPath()).getAttributeInt(
					ExifInterface.TAG_ORIENTATION, 0)) {
			case Const.EXIF_ORIENTATION_CODES.ORIENTATION_ROTATE_90:
				return 90;
			case Const.EXIF_ORIENTATION_CODES.ORIENTATION_ROTATE_180:
				return 180;
			case Const.EXIF_ORIENTATION_CODES.ORIENTATION_ROTATE_270:
				return 270;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static Bitmap rotate(Bitmap bitmap, int degrees) {
		if (bitmap == null || degrees == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		// Filtering smooths the turned pixels; for 90 or 270 degrees the new bitmap has width and
		// height swapped.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}
}
