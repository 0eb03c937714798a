/*
 * Resets the app's changeable static fields before every test and reroutes Robolectric's paused
 * AsyncTask executor through one counted daemon thread, so that each test can wait for the app's
 * background work to end. The first setup records every non-final static field of the classes
 * compiled under target/classes/sdei. Each later setup writes that record back. ArrayList values
 * are copied on the way in and on the way out, so a test that adds to a list changes neither the
 * record nor the next test. After each test the driver signs out, the app closes, and the test
 * waits until the task count is zero and the main looper has run everything posted to it.
 */
package sdei.ecabcaller.driver;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.robolectric.Shadows.shadowOf;

/**
 * A test of the app. Each test is a run of the app in a process of its own: the app's static
 * fields start as a new process has them, and its screens close and its drivers sign out
 * when the test ends.
 */
public abstract class AppTest {

	/** The app's static fields as a new process has them. */
	private static Map<Field, Object> fresh;

	/** The app's background tasks run one after another, as AsyncTask runs them; counted. */
	private static final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
		Thread thread = new Thread(task, "AsyncTask");
		thread.setDaemon(true);
		return thread;
	});
	/**
	 * Counts the tasks handed to the worker that have not yet finished; tasksEnd waits for this
	 * count to reach zero.
	 */
	private static final AtomicInteger running = new AtomicInteger();

	@Before
	public void startProcess() throws Exception {
		// The count goes up before the task is queued, so a waiter never sees zero while a task is
		// still waiting to start. It goes down in a finally block, so a task that throws still
		// counts down.
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			running.incrementAndGet();
			worker.execute(() -> {
				try {
					task.run();
				} finally {
					running.decrementAndGet();
				}
			});
		});
		// Class.forName in staticFields initializes each class, so the record holds the values
		// that remain after the static initializers have run.
		if (fresh == null) {
			fresh = new HashMap<Field, Object>();
			for (Field field : staticFields()) {
				fresh.put(field, copy(field.get(null)));
			}
		} else {
			for (Map.Entry<Field, Object> field : fresh.entrySet()) {
				field.getKey().set(null, copy(field.getValue()));
			}
		}
	}

	/** The test's own background work ends within the test. */
	@After
	public void endApp() throws Exception {
		AppHost.signOut();
		AppHost.closeApp();
		tasksEnd();
	}

	/** Waits until the app's background tasks have ended and handed their results over. */
	protected static void tasksEnd() throws Exception {
		// Waits for the count first and only then idles the main looper, so results that finished
		// tasks post to the main thread are delivered before the caller checks them.
		AppHost.waitFor(() -> running.get() == 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Object copy(Object value) {
		return value instanceof ArrayList ? new ArrayList<Object>((ArrayList<?>) value) : value;
	}

	/** The changeable static fields of the app's classes (those the build compiled). */
	private static List<Field> staticFields() throws Exception {
		// This is a relative path, so the tests must run with the module root as the working
		// directory.
		Path classes = Paths.get("target/classes");
		List<Field> fields = new ArrayList<Field>();
		try (Stream<Path> files = Files.walk(classes.resolve("sdei"))) {
			for (Path file : (Iterable<Path>) files::iterator) {
				String name = classes.relativize(file).toString();
				if (!name.endsWith(".class")) {
					continue;
				}
				// Strips the six characters of ".class" and turns separators into dots, so that
				// "sdei/ecabcaller/driver/X$1.class" becomes "sdei.ecabcaller.driver.X$1". Nested
				// classes keep their $, and Class.forName accepts that form.
				Class<?> type = Class.forName(name.substring(0, name.length() - 6)
						.replace(File.separatorChar, '.'));
				for (Field field : type.getDeclaredFields()) {
					int modifiers = field.getModifiers();
					// Final fields cannot be reset and are skipped. setAccessible lets private
					// fields be read and written.
					if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
						field.setAccessible(true);
						fields.add(field);
					}
				}
			}
		}
		return fields;
	}
}
