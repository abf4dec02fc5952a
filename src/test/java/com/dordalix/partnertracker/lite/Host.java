/*
 * Supplies what Robolectric leaves to the system, and a way to run the game by hand. show and hide
 * play the surface callbacks with Screen as the holder. start, boot, menu and english bring a
 * fresh app to known points. After stop() the test owns the halted game thread t, and frame()
 * moves its clocks on before each doDraw. exitStatus is static, shared by all tests, and set only
 * through catchExit.
 */
package com.dordalix.partnertracker.lite;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.security.Permission;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The part of Android that Robolectric leaves to its caller: a 480x800 surface
 * whose canvas is a bitmap, given to and taken from the app's SurfaceViews the
 * way Android's window system does; and helpers that drive the app's own game
 * thread frame by frame, moving its clocks on 50 ms a frame as its loop does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public abstract class Host {

	/**
	 * Every lockCanvas gives a new canvas on the one bitmap, so the last frame drawn stays there;
	 * nothing needs posting, so unlocking does nothing.
	 */
	static class Screen extends ShadowSurfaceView.FakeSurfaceHolder {
		final Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return new Canvas(bitmap);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
		}
	}

	final Screen screen = new Screen();
	/**
	 * Frames drawn by frame() land here, not in screen; a test can point this canvas at its own
	 * bitmap with setBitmap to read pixels.
	 */
	final Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
	MainActivity main;
	PartnerView view;
	PartnerView.GameThread t;
	static Integer exitStatus;

	void show(SurfaceView v) {
		// Points the view's current thread at screen, then plays creation and a 480x800 size
		// change as Android would.
		if (v instanceof PartnerView)
			((PartnerView) v).thread.mSurfaceHolder = screen;
		else
			((GmgView) v).thread.mSurfaceHolder = screen;
		((SurfaceHolder.Callback) v).surfaceCreated(screen);
		((SurfaceHolder.Callback) v).surfaceChanged(screen, PixelFormat.RGBA_8888, 480, 800);
	}

	void hide(SurfaceView v) {
		((SurfaceHolder.Callback) v).surfaceDestroyed(screen);
	}

	/** The app's start, until the promo screen that it asks for covers it. */
	Intent start() throws Exception {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		view = main.View;
		show(view);
		Intent promo = await(() -> shadowOf(main).getNextStartedActivity());
		hide(view);
		return promo;
	}

	/** The app's start, left at the logos as the promo screen's Play leaves it. */
	void boot() throws Exception {
		start();
		Constants.State_After_Activity = 0;
		show(view);
		stop();
	}

	/** Stops the running game thread; the test then draws its frames itself. */
	void stop() throws InterruptedException {
		t = view.thread;
		// Ending the loop and joining leaves no second thread drawing while the test does.
		t.setRunning(false);
		t.join();
	}

	void frame() {
		// Every timer moves back 50 ms, so each call counts as one 50 ms step of the loop however
		// fast the test runs; a new game timer needs the same line here.
		t.Time_Prev -= 50;
		t.Time_AnimationWords -= 50;
		t.Time_Cursor -= 50;
		t.Time_Distorcion -= 50;
		t.Time_Animation_Tracker -= 50;
		t.doDraw(canvas);
	}

	void until(BooleanSupplier done) {
		for (int i = 0; !done.getAsBoolean(); i++) {
			// Fails after 2000 frames, 100 seconds of game time, naming the state reached.
			assertTrue("not reached, at state " + t.State_Game, i < 2000);
			frame();
		}
	}

	void until(int state) {
		until(() -> t.State_Game == state);
	}

	/** From the start through the logos and the cover to the menu that follows. */
	void menu() throws Exception {
		boot();
		until(1);
		// After the cover the game goes to 2, the language menu, on a first run, or to 3 when a
		// language is saved.
		until(() -> t.State_Game != 1);
	}

	/** The menu, in English: chosen on the first run's language menu, its texts loaded. */
	void english() throws Exception {
		menu();
		button(0);
		await(() -> "Touch the screen to go on".equals(view.Texto[34]));
	}

	boolean touch(int action, int x, int y) {
		return view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps menu button i (big-screen layout values). */
	void button(int i) {
		// For example, button 0 is tapped at y 252 and button 4 at 252 + 4 * 95 = 632, both at x
		// 240.
		tap(240, 252 + 95 * i);
	}

	static boolean logged(String message) {
		return ShadowLog.getLogsForTag("FlurryAgent").stream().anyMatch(l -> l.msg.equals(message));
	}

	static <T> T await(Supplier<T> value) throws InterruptedException {
		T v;
		// Null and FALSE both mean not yet; 200 tries 25 ms apart give about 5 seconds.
		for (int i = 0; (v = value.get()) == null || Boolean.FALSE.equals(v); i++) {
			assertTrue("waited too long", i < 200);
			Thread.sleep(25);
		}
		return v;
	}

	static void catchExit() {
		exitStatus = null;
		// Every other check passes. Only exit is stopped: its status is kept and a
		// SecurityException is thrown so the JVM keeps running.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				exitStatus = status;
				throw new SecurityException("exit " + status);
			}
		});
	}
}
