/*
 * Zooms a view about the display's centre over DURATION. animationIn scales it from half to full
 * size, and animationOut from full to half before calling the listener back. Both go through
 * animate, which does nothing for a null view.
 */
package sdei.ecabcaller.animation;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Zooms a screen's root view in when it opens and out before the next screen opens.
 */
public class ActivitySwitcher {

	private static final long DURATION = 300;

	public interface AnimationFinishedListener {
		void onAnimationFinished();
	}

	public static void animationIn(View container, WindowManager windowManager) {
		animate(container, windowManager, 0.5f, 1f);
	}

	/** Zooms out, then always calls the listener back on the main thread. */
	public static void animationOut(View container,
			WindowManager windowManager,
			final AnimationFinishedListener listener) {
		animate(container, windowManager, 1f, 0.5f);
		// The callback waits as long as the zoom runs; with a null view nothing plays, so it comes
		// at once.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				listener.onAnimationFinished();
			}
		}, container == null ? 0 : DURATION);
	}

	private static void animate(View container, WindowManager windowManager,
			float from, float to) {
		if (container == null) {
			return;
		}
		// The view is not laid out yet when a screen opens: pivot on the display's centre.
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		Animation zoom = new ScaleAnimation(from, to, from, to,
				metrics.widthPixels / 2f, metrics.heightPixels / 2f);
		zoom.setDuration(DURATION);
		// Keeps the end scale, so after animationOut the view stays at half size until the screen
		// is replaced.
		zoom.setFillAfter(true);
		container.startAnimation(zoom);
	}
}
