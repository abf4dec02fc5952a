/*
 * Follows the tracking path through the Host helpers: the typed intro, the number asked for in
 * WriteText, the satellite search, and the pop-up with its payment. It also covers the paid zoom
 * and video, and the result PayFortumoActivity leaves for the game. Both activities are built by
 * hand, and afterwards the game view is shown again as in the app.
 */
package com.dordalix.partnertracker.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.fortumo.android.PaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TrackTest extends Host {

	/** From the start through the menu (English) and the intro to the number screen. */
	void toNumber() throws Exception {
		english();
		button(0);
		until(5);
		// The first down only ends the typing; the tap after it leaves the intro for the number
		// screen, state 6.
		touch(MotionEvent.ACTION_DOWN, 240, 700);
		tap(240, 700);
	}

	/** A tap on the number screen opens WriteText; OK there brings the app back to it. */
	void enter(String number) throws Exception {
		tap(240, 400);
		Intent write = shadowOf(main).getNextStartedActivity();
		assertEquals(WriteText.class.getName(), write.getComponent().getClassName());
		// WriteText covers the game, which has no surface until OK closes it.
		hide(view);
		WriteText w = Robolectric.buildActivity(WriteText.class, write).setup().get();
		assertEquals(view.Texto[9], ((TextView) w.findViewById(R.id.LblNombre)).getText().toString());
		((EditText) w.findViewById(R.id.TxtNombre)).setText(number);
		w.findViewById(R.id.BtnHola).performClick();
		assertTrue(w.isFinishing());
		show(view);
		stop();
		assertEquals(6, t.State_Game);
		assertEquals(number, Constants.Input_Number);
	}

	void toPopUp() throws Exception {
		toNumber();
		enter("5551234");
		// The first tap goes on to state 7, and the second starts the search.
		tap(240, 400);
		tap(240, 400);
		until(16);
	}

	@Test
	public void introTypesTheTextTapShowsItAllDragScrollsReleaseGoesOn() throws Exception {
		english();
		button(0);
		until(5);
		assertTrue(logged("event: app started {}"));
		frame();
		frame();
		assertEquals(0, t.NLine_AnimationWords);
		assertTrue(t.NWords_AnimationWords > 0);
		// A down while the text is still typing returns false and shows every line at once.
		assertFalse(touch(MotionEvent.ACTION_DOWN, 240, 700));
		assertEquals(t.lineas, t.NLine_AnimationWords);
		frame();
		assertTrue(touch(MotionEvent.ACTION_DOWN, 240, 700));
		touch(MotionEvent.ACTION_MOVE, 240, 680);
		assertEquals(1, Constants.gscroll);
		touch(MotionEvent.ACTION_UP, 240, 680);
		assertEquals(5, t.State_Game);
		tap(240, 700);
		assertEquals(6, t.State_Game);
	}

	@Test
	public void numberIsAskedForUntilGivenThenShownAndTapGoesOn() throws Exception {
		toNumber();
		assertEquals(6, t.State_Game);
		// An empty number keeps the game at the number screen, so the helper's check of state 6
		// still holds.
		enter("");
		enter("5551234");
		frame();
		tap(240, 400);
		assertEquals(7, t.State_Game);
		assertEquals("", Constants.Input_Number);
	}

	@Test
	public void satelliteSearchStartsOnTapAndEndsInThePopUp() throws Exception {
		toNumber();
		enter("5551234");
		tap(240, 400);
		frame();
		// The satellite waits off the left edge until the next tap starts the search.
		assertEquals(-40, Constants.Pos_Satelite_X);
		tap(240, 400);
		until(8);
		int last = Constants.Points_Sat_X.length - 1;
		assertEquals(last, Constants.index_Sat);
		assertEquals(Constants.Points_Sat_X[last], Constants.Pos_Satelite_X);
		assertEquals(Constants.Points_Sat_Y[last], Constants.Pos_Satelite_Y);
		assertEquals(4, t.NLine_AnimationWords);
		until(16);
		assertTrue(logged("event: fake pop-up appeared {}"));
	}

	@Test
	public void unpaidPaymentCountsDownBackToTheSatellite() throws Exception {
		toPopUp();
		// This tap misses the pop-up's button, which a tap at y 500 hits.
		tap(240, 300);
		assertEquals(16, t.State_Game);
		tap(240, 500);
		// Unpaid, the game goes to the countdown, state 14; a tap there returns to the satellite
		// step, state 7.
		assertEquals(14, t.State_Game);
		assertTrue(logged("event: fake pop-up button clicked {}"));
		assertTrue(logged("event: payment canceled {}"));
		tap(240, 400);
		assertEquals(7, t.State_Game);
		until(16);
		tap(240, 500);
		until(7);
		// Left alone, the countdown runs out and returns to 7 by itself, with its seconds set back
		// to 60.
		assertEquals(60, t.Nseg_Time_For_Pay);
	}

	@Test
	public void paidPaymentZoomsInOnThePartnerAndShowsTheVideo() throws Exception {
		toPopUp();
		PaymentActivity.succeedNextPayment();
		tap(240, 500);
		assertEquals(9, t.State_Game);
		assertTrue(logged("event: payment successful {}"));
		until(10);
		until(11);
		tap(240, 400);
		// A tap before the video can be shown changes nothing.
		assertEquals(11, t.State_Game);
		until(() -> t.canShowVideo);
		assertEquals(Constants.Points_Clave_X[5], Constants.Pos_Cursor_X);
		tap(240, 400);
		// After the video a tap goes to state 4, and the next one to the main menu, 3.
		assertEquals(4, t.State_Game);
		frame();
		tap(240, 400);
		assertEquals(3, t.State_Game);
	}

	@Test
	public void payFortumoActivityHandsTheResultBackAndTheAppResumesThere() throws Exception {
		menu();
		// Payment is requested as the activity is created, and it finishes at once, leaving its
		// result in State_After_Activity for the game's next thread.
		PayFortumoActivity pay = Robolectric.buildActivity(PayFortumoActivity.class).create().get();
		assertTrue(pay.isFinishing());
		assertEquals(14, Constants.State_After_Activity);
		PaymentActivity.succeedNextPayment();
		pay = Robolectric.buildActivity(PayFortumoActivity.class).create().get();
		assertTrue(pay.isFinishing());
		assertEquals(9, Constants.State_After_Activity);
		show(view);
		stop();
		assertEquals(9, t.State_Game);
	}

	@Test
	public void analyticsLogsTheSession() throws Exception {
		start();
		assertTrue(logged("session start: MainActivity"));
	}
}
