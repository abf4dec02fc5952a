/*
 * Checks the promo screen that the app's start opens. It reads three games from the local games
 * server through the proxy, animates its loading sign, shows Play after a delay, and closes on a
 * Play or install touch. Each test stops the promo's thread and draws its frames by hand.
 */
package com.dordalix.partnertracker.lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.sun.net.httpserver.HttpServer;
import games.GamesServer;

import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

public class PromoTest extends Host {
	/**
	 * One server for the whole class, started before and stopped after all its tests.
	 */
	static HttpServer games;
	GmgActivity promo;
	GmgView gmg;
	GmgView.GameThread g;

	@BeforeClass
	public static void startGamesServer() throws Exception {
		games = GamesServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(games.getAddress().getPort()));
	}

	@AfterClass
	public static void stopGamesServer() {
		games.stop(0);
	}

	/** The app's start opens the promo screen, which reads the games server. */
	void promo() throws Exception {
		promo = Robolectric.buildActivity(GmgActivity.class, start()).setup().get();
		gmg = (GmgView) promo.findViewById(R.id.GmgView);
		g = gmg.thread;
		show(gmg);
		g.setRunning(false);
		g.join();
		g.doDraw(canvas);
	}

	void touchPromo(int x, int y) {
		gmg.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void promoShowsTheGamesListedByTheServerThenPlay() throws Exception {
		promo();
		assertArrayEquals(new String[] {"Red Rally", "Green Garden", "Blue Bubbles"}, g.title);
		for (int i = 0; i < 3; i++)
			assertEquals(80, g.bmImg[i].getWidth());
		int frame = g.indexLoadingFrame;
		// 150 ms moves the loading sign on one frame; frames cycle 1 to 4, so frame 4 gives 4 % 4
		// + 1 = 1.
		g.Time_Animation_Loading -= 150;
		g.doDraw(canvas);
		assertEquals(frame % 4 + 1, g.indexLoadingFrame);
		assertFalse(g.ShowButtonPlay);
		// Play shows only after 12 seconds have passed; touches before that are ignored.
		g.Time_Prev -= 12000;
		g.doDraw(canvas);
		assertTrue(g.ShowButtonPlay);
		hide(gmg);
		show(gmg);
		assertTrue(gmg.thread.isAlive());
		gmg.thread.setRunning(false);
		gmg.thread.join();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void promoWithoutTheServerShowsNoGamesAndPlayStillReturns() throws Exception {
		int closed;
		// The port is closed again at once, so nothing listens there and every request fails.
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		System.setProperty("http.proxyPort", String.valueOf(closed));
		try {
			promo();
		} finally {
			// Set back so that later tests reach the server again.
			System.setProperty("http.proxyPort", String.valueOf(games.getAddress().getPort()));
		}
		assertArrayEquals(new String[3], g.title);
		// In the 320x480 layout Play sits at (160, 140); on 480x800 it is at (240, 212).
		g.setSurfaceSize(320, 480);
		touchPromo(300, 240);
		assertFalse(promo.isFinishing());
		g.Time_Prev -= 12000;
		g.doDraw(canvas);
		touchPromo(160, 140);
		assertTrue(promo.isFinishing());
	}

	@Test
	public void playReturnsToTheAppAtTheLogos() throws Exception {
		promo();
		touchPromo(240, 212);
		assertFalse(promo.isFinishing());
		g.Time_Prev -= 12000;
		g.doDraw(canvas);
		touchPromo(240, 212);
		assertTrue(promo.isFinishing());
		hide(gmg);
		PartnerView.GameThread before = view.thread;
		show(view);
		stop();
		// Showing the view again gives it a new game thread, which starts at the logos, state 0.
		assertNotSame(before, t);
		assertEquals(0, t.State_Game);
	}

	@Test
	public void installOpensTheMarketAddressOfTheTouchedGame() throws Exception {
		promo();
		// This touch falls on the second game's install, so its market address opens and the promo
		// closes.
		touchPromo(430, 427);
		Intent market = shadowOf(promo).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.example.greengarden", market.getDataString());
		assertTrue(promo.isFinishing());
	}
}
