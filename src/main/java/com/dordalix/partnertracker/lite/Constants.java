/*
 * Shared mutable state lives here as static fields: build and sound switches, line indexes into
 * the loaded texts, glyph maps and bitmaps, screen positions, and how far the cursor and satellite
 * animations have got. Every view, activity and game thread reads and writes the same fields. A
 * value changed on one screen stays until code sets it again, so a test that rewrites one restores
 * it, as MenuTest does with Item_Language.
 */
package com.dordalix.partnertracker.lite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Values shared by the views and activities. The positions start with the
 * values for screens up to 320 wide; PartnerView.updatevaluesBig sets those of
 * larger screens.
 */
public class Constants {

	/** Build switch: the Russian build offers Polish, Russian and Czech. */
	public static boolean IsRuso = false;
	public static boolean Sonido_On = true;

	public static Context mContext;
	public static Paint mPaint;
	public static Typeface mFace;

	/** State the game resumes at when an activity it started finishes. */
	public static byte State_After_Activity = 0;
	/**
	 * The number typed in WriteText; the number screen keeps asking while it is empty and clears
	 * it to "" when the game moves on.
	 */
	public static String Input_Number = "";
	public static String insertText = "";

	/* lines of the texts file */
	public static int[] items_Main_Menu = {1, 2, 3, 4, 5};
	/**
	 * Each entry is a line index into the chosen language's texts; the Russian build replaces this
	 * array with {29, 30, 31}.
	 */
	public static int[] Item_Language = {24, 25, 26, 27, 28};
	public static int[] AnimationWordSatelite = {13, 14, 15, 16};

	/** raw/alfabeto in rows of 26 */
	public static char[][] fontMapChars = new char[3][26];
	public static int[][] fontYellowModulos_Peq;
	public static int[][] fontYellowModulos_Med;

	public static Bitmap[] Logos = new Bitmap[2];
	public static Bitmap[] Zoom_Animation = new Bitmap[2];
	public static Bitmap[] profile = new Bitmap[3];
	public static Bitmap fuente_Med, fuente_Peq, buttonPayment, windowPopUp, backgPopUp, Caratula,
			buttonActive, buttonInactive, mask, globe, textField, backgMenu, flechaDown, flechaUp,
			inputText, Sat, Sat_LUz, Distorcion, Video, Cursor, title;
	public static boolean paintbackgPopUp = false;

	public static int sizeTextMenu = 18;
	public static int sizeTextParrafo = 13;
	public static int Pos_OK_X = 297;
	public static int Pos_OK_Y = 456;
	public static int Max_CaracterByIntro = 28;
	public static int Pos_Text_Satelite_Y = 406;
	public static int Pos_Text_Sat_Found_Y1 = 408;
	public static int Pos_Text_Sat_Found_Y2 = 429;
	public static int Pos_Text_Distorcion1 = 444;
	public static int Pos_Text_Intro_Y = 402;
	public static int Pos_About_Y = 180;
	public static int Pos_Help_Y = 150;
	public static int Pos_Dif_About_Y = 16;
	public static int Pos_Dif_Help_Y = 15;
	public static int Lineas_Help = 4;
	/**
	 * Help longer than this many lines scrolls, and gscroll stops at the wrapped line count minus
	 * this value; a tap that leaves help sets gscroll back to 0.
	 */
	public static int Lineas_Help_Orig = 13;
	public static int gscroll = 0;
	public static int Pos_Flechas_X = 293;
	public static int Pos_Flechas_Down = 435;
	public static int Pos_Flechas_Up = 405;
	public static int Pos_Write_Name = 399;
	public static int PosInputText = 423;
	public static int PosTextInputText = 446;
	public static int menuButton_Y = 132;
	public static int menu_Texto_Y = 157;
	public static int menu_Dif_Y = 57;

	public static int Pos_Cursor_X = 85;
	public static int Pos_Cursor_Y = 85;
	/**
	 * The satellite starts left of the screen edge; these values, like Pos_Cursor_X and
	 * Pos_Cursor_Y, move with the animation and end at the last point of their path.
	 */
	public static int Pos_Satelite_X = -40;
	public static int Pos_Satelite_Y = 50;
	public static int[] Pos_Profile_X = {43, 67, 180};
	public static int[] Pos_Profile_Y = {60, 228, 60};
	/* points the cursor and the satellite go through, 5 pixels a step from their start */
	public static int[] Points_Clave_X = {115, 115, 35, 165, 145, 45};
	public static int[] Points_Clave_Y = {65, 120, 170, 135, 65, 65};
	public static int[] Points_Sat_X = {70, 95, 165, 120, 95, 120};
	public static int[] Points_Sat_Y = {120, 180, 150, 150, 120, 150};
	public static int index_Point_Clave = 0;
	public static int index_Sat = 0;
	public static boolean ObjePointClave_X = false;
	public static boolean ObjePointClave_Y = false;
	public static int Disto_Anim_1_Pos_Y = 0;
	public static int Disto_Anim_2_Pos_Y = 480;
}
