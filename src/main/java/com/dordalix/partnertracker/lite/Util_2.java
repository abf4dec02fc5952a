/*
 * Draws text at (x, y) with the shared Constants.mPaint. It first sets that paint's size to
 * TamText, and the new size carries over to every later user of the paint.
 */
package com.dordalix.partnertracker.lite;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Util_2 {
 	
	public static void drawString(Canvas g, int x, int y, 
		Bitmap fontImage, String text, 
		int[][] modulos, char[][] mapChar, int space, int ancho, 
		char replazar, boolean Is_Center, int TamText)
		{				
		 Constants.mPaint.setTextSize(TamText);
		 g.drawText(text, x, y, Constants.mPaint); 
		}

}
