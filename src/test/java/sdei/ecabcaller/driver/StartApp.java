/*
 * Launches the app's launcher screen under Robolectric with native graphics, then draws its
 * window's decor view into a bitmap written out as a PNG.
 */
package sdei.ecabcaller.driver;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would (the manifest's launcher) and saves what the screen shows to
 * target/screenshot.png. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity screen = AppHost.launch();
		View root = screen.getWindow().getDecorView();
		// createBitmap throws when the decor view has zero width or height, so the launched screen
		// must already be laid out.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// The target folder must exist, or opening the file throws.
		try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/screenshot.png of " + screen.getClass().getSimpleName());
	}
}
