/*
 * Plays the start and the menus through the Host helpers. It covers the logos, the cover and the
 * language menu, and how the chosen language is saved as one byte and read back at the next start.
 * It also covers the texts each language loads, the Russian build's own list, the pressed button,
 * the help and about screens, and the exit path.
 */
package com.dordalix.partnertracker.lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

public class MenuTest extends Host {

	@Test
	public void splashShowsTheLogosThenTheCoverThenTheLanguageMenuOnFirstRun() throws Exception {
		boot();
		assertEquals(0, t.State_Game);
		frame();
		// The first frame still shows the first logo; the second comes only after more frames.
		assertEquals(0, t.Count_Logo);
		until(() -> t.Count_Logo == 1);
		assertNotNull(Constants.Caratula);
		// By the time the cover is loaded, the big-screen values have replaced the default 132.
		assertEquals(220, Constants.menuButton_Y);
		until(1);
		until(() -> t.State_Game != 1);
		assertEquals(2, t.State_Game);
	}

	@Test
	public void languageChoiceIsSavedLoadedAndRememberedAtTheNextStart() throws Exception {
		menu();
		button(3);
		assertEquals(3, t.State_Game);
		// The saved choice is one byte, the language index; here it is 3, from the fourth button.
		assertEquals(3, main.openFileInput("datosIdiomPTrack").read());
		await(() -> "Localiser".equals(view.Texto[1]));
		// A second start reads that byte and skips the language menu, going straight to the main
		// menu.
		menu();
		assertEquals(3, t.State_Game);
		await(() -> "Localiser".equals(view.Texto[1]));
	}

	@Test
	public void eachLanguageLoadsItsOwnTextsAndTheAlphabetLoads() throws Exception {
		main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
		view = main.View;
		await(() -> view.Texto[34] != null);
		// Indexes 0 to 7 in turn; 6 and 7 are the Russian build's Russian and Czech.
		String[] track = {"Track", "Orten", "Rastrear", "Localiser", "Localizza", "Namierz", "Найти", "Najít"};
		for (int i = 0; i < track.length; i++) {
			view.Idioma_Escogido = i;
			view.loadTexts(main.getResources());
			assertEquals("Partner Tracker", view.Texto[0]);
			assertEquals(track[i], view.Texto[1]);
		}
		view.loadWords(main.getResources());
		assertEquals('A', view.Caract_Remplazo);
		assertEquals('+', Constants.fontMapChars[2][25]);
	}

	@Test
	public void russianBuildOffersPolishRussianAndCzechWhichOtherBuildsReadAsEnglish() throws Exception {
		int[] languages = Constants.Item_Language;
		Constants.IsRuso = true;
		try {
			menu();
			assertEquals(2, t.State_Game);
			assertArrayEquals(new int[] {29, 30, 31}, Constants.Item_Language);
			button(1);
			assertEquals(6, view.Idioma_Escogido);
			await(() -> "Найти".equals(view.Texto[1]));
		} finally {
			Constants.IsRuso = false;
			Constants.Item_Language = languages;
		}
		// A normal build reads the saved 6 back as English, index 0, and goes to the main menu.
		menu();
		assertEquals(3, t.State_Game);
		assertEquals(0, view.Idioma_Escogido);
	}

	@Test
	public void menuButtonShowsPressedThenOpensItsScreen() throws Exception {
		english();
		button(1);
		assertTrue(t.animationButton);
		// The pressed look shows first and the game stays in the menu for a frame before reaching
		// the language menu, state 2.
		frame();
		assertEquals(3, t.State_Game);
		until(2);
		assertFalse(t.animationButton);
		button(4);
		assertEquals(4, view.Idioma_Escogido);
		assertEquals(3, t.State_Game);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void helpIsWrappedScrollsByDragAndTapReturns() throws Exception {
		english();
		button(2);
		until(12);
		frame();
		int lines = t.lineas;
		assertTrue(lines > Constants.Lineas_Help_Orig);
		String[] wrapped = t.DivideCadena(new String[] {view.Texto[6]}, 28, 1);
		for (int i = 0; i < lines; i++)
			assertTrue(wrapped[i], wrapped[i].length() <= 28);
		Bitmap shown = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		// Native graphics mode gives real pixels, so the next frame is drawn into a bitmap the
		// test can read.
		canvas.setBitmap(shown);
		frame();
		assertEquals(0xffffd000, shown.getPixel(240, 580));
		touch(MotionEvent.ACTION_DOWN, 240, 400);
		// Each 20-pixel drag up moves one line, and surplus moves stop at the last line.
		for (int i = 0; i < lines; i++)
			touch(MotionEvent.ACTION_MOVE, 240, 380);
		assertEquals(lines - Constants.Lineas_Help_Orig, Constants.gscroll);
		frame();
		assertEquals(0xff14233a, shown.getPixel(240, 580));
		// Releasing the drag stays in help; only a tap leaves it and resets the scroll.
		touch(MotionEvent.ACTION_UP, 240, 380);
		assertEquals(12, t.State_Game);
		tap(240, 400);
		assertEquals(3, t.State_Game);
		assertEquals(0, Constants.gscroll);
	}

	@Test
	public void aboutShowsTheCreditsAndTapReturns() throws Exception {
		english();
		button(3);
		until(13);
		frame();
		tap(240, 400);
		assertEquals(3, t.State_Game);
	}

	@Test
	public void exitFinishesStopsAndEndsTheProcess() throws Exception {
		english();
		Constants.State_After_Activity = 3;
		show(view);
		// The drawing thread is blocked on the holder's lock while exit is tapped, so this shows
		// that exit does not wait forever on it; the tap thread is a daemon so a hang cannot keep
		// the JVM alive.
		Thread tap = new Thread(() -> {
			synchronized (screen) {
				// the drawing thread waits for the holder's lock as the exit button is tapped
				while (view.thread.getState() != Thread.State.BLOCKED)
					Thread.onSpinWait();
				button(4);
			}
		});
		tap.setDaemon(true);
		catchExit();
		try {
			tap.start();
			tap.join(20000);
		} finally {
			System.setSecurityManager(null);
		}
		assertFalse("exit hangs", tap.isAlive());
		assertEquals(Integer.valueOf(0), exitStatus);
		assertTrue(main.isFinishing());
		assertFalse(view.thread.isAlive());
		assertTrue(logged("session end: MainActivity"));
	}
}
