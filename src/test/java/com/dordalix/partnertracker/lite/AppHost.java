/*
 * Runs the whole app under Robolectric from a file of user steps and acts as the system around it.
 * A local games server answers the app's HTTP calls through the proxy settings, and System.exit is
 * caught instead of ending the JVM. An own stack of activity controllers takes the place of the
 * back stack. After every step host() idles the main looper, starts any activity the top one asked
 * for and closes a finished one, so each step acts on whatever activity is now on top.
 */
package com.dordalix.partnertracker.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import games.GamesServer;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Not a test: starts the app from MainActivity and plays the rest of Android's
 * part (see README) while it runs the user's steps from the file named by
 * -Dsteps: down X Y, drag X Y, up X Y, wait MS, type TEXT, shot FILE.png.
 * Steps after the app has ended start it again.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost extends Host {
	/**
	 * The head of the deque is the top activity; push and peek both work on the head.
	 */
	final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	long downTime;

	@Test
	public void run() throws Exception {
		// Port 0 lets the system pick a free port; the proxy properties then send the app's plain
		// HTTP requests there, whatever host they name.
		HttpServer games = GamesServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(games.getAddress().getPort()));
		ShadowLog.stream = System.out;
		catchExit();
		try {
			open(Robolectric.buildActivity(MainActivity.class));
			for (String line : Files.readAllLines(Paths.get(System.getProperty("steps")))) {
				// At most two parts, so everything after the command word stays whole and "type"
				// text may contain spaces.
				String[] step = line.trim().split(" ", 2);
				if (ended())
					open(Robolectric.buildActivity(MainActivity.class));
				// Hosting goes on about every 50 ms during a wait, so activities started or
				// finished meanwhile are handled at once; "wait 200" gives about four rounds.
				if (step[0].equals("wait"))
					for (long end = System.currentTimeMillis() + Long.parseLong(step[1]); System.currentTimeMillis() < end; host())
						Thread.sleep(50);
				else if (step[0].equals("down") || step[0].equals("drag") || step[0].equals("up"))
					touch(step[0], step[1].split(" "));
				else if (step[0].equals("type"))
					find(top().getWindow().getDecorView(), EditText.class).setText(step.length > 1 ? step[1] : "");
				else if (step[0].equals("shot"))
					shot(step[1]);
				host();
			}
			ended();
		} finally {
			System.setSecurityManager(null);
			games.stop(0);
		}
	}

	/** Whether the app has ended; a further step starts it again, as its launcher icon would. */
	boolean ended() {
		// The app counts as running while no exit was caught and an activity is left; otherwise
		// state is cleared so the next step starts it afresh.
		if (exitStatus == null && !stack.isEmpty())
			return false;
		System.out.println(exitStatus != null ? "app exited with status " + exitStatus : "app closed");
		exitStatus = null;
		stack.clear();
		return true;
	}

	Activity top() {
		return stack.peek().get();
	}

	/** The top activity's SurfaceView, if it has one. */
	SurfaceView surface() {
		return find(top().getWindow().getDecorView(), SurfaceView.class);
	}

	void touch(String kind, String[] at) {
		int action = kind.equals("down") ? MotionEvent.ACTION_DOWN : kind.equals("up") ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
		if (action == MotionEvent.ACTION_DOWN)
			downTime = SystemClock.uptimeMillis();
		top().dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
				Float.parseFloat(at[0]), Float.parseFloat(at[1]), 0));
	}

	void shot(String file) throws Exception {
		// A SurfaceView's content exists only in screen.bitmap, so it is copied under the lock the
		// game thread draws under, keeping a half-drawn frame out of the shot.
		Bitmap shown = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		if (surface() != null)
			synchronized (screen) {
				new Canvas(shown).drawBitmap(screen.bitmap, 0, 0, null);
			}
		else
			top().getWindow().getDecorView().draw(new Canvas(shown));
		try (FileOutputStream out = new FileOutputStream(file)) {
			shown.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Starts an activity on top: the one below loses its surface and stops. */
	void open(ActivityController<? extends Activity> next) {
		// The one below loses its surface before it pauses, in the order the window system uses.
		if (!stack.isEmpty()) {
			if (surface() != null)
				hide(surface());
			stack.peek().pause().stop();
		}
		stack.push(next.setup());
		if (surface() != null)
			show(surface());
	}

	/** Starts what the app asked for; closes a finished activity and resumes the one below. */
	void host() throws Exception {
		// Running queued main-thread work first lets startActivity and finish calls made in
		// handlers take effect before they are checked.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(top()).getNextStartedActivity();
		// An intent without a component, such as a market link, has no activity here and is only
		// printed.
		if (next != null && next.getComponent() != null)
			open(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next));
		else if (next != null)
			System.out.println("opened " + next.getDataString());
		// After a caught exit nothing is popped; ended() reports it on the next step.
		if (exitStatus == null && top().isFinishing()) {
			if (surface() != null)
				hide(surface());
			stack.pop().pause().stop().destroy();
			if (!stack.isEmpty()) {
				stack.peek().restart().resume();
				if (surface() != null)
					show(surface());
			}
		}
	}

	/**
	 * Depth-first with the root included; null when no view of that type exists.
	 */
	static <T extends View> T find(View v, Class<T> type) {
		if (type.isInstance(v))
			return type.cast(v);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T found = find(((ViewGroup) v).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}
}
