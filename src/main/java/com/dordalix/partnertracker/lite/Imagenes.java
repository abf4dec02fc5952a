/*
 * Holds a sprite-strip bitmap and draws one tile of it. It clips the canvas to the tile rectangle
 * and shifts the whole bitmap so the wanted tile falls inside the clip.
 */
package com.dordalix.partnertracker.lite;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Imagenes{	
	public Bitmap Aux_Image = null;
	public Imagenes(Bitmap nombre)
	{		
		Aux_Image = nombre;
	}
	public void paint(Canvas g, int N_Tiled, int Pos_X , int Pos_Y, int Tam_Tiled, int Tam_Tiled_X)
	{
		if(Aux_Image!=null)
		{        	
        // Tiles are numbered row by row from 0, while N_Tiled counts from 1. For a 440×26 strip
        // with 110×26 tiles, Mat is 1×4, and N_Tiled 3 finds column 2, so the bitmap is drawn
        // shifted 220 px left.
        int[][] Mat =  new int[Aux_Image.getHeight()/(Tam_Tiled)][Aux_Image.getWidth()/(Tam_Tiled_X)];
		int X = -2;
		int Y = -2;
		int Cont = 0;
		int aux_Image_X;
		int aux_Image_Y;
		for(byte i=0;i<Mat.length;i++)
		{
			for(byte j=0;j<Mat[i].length;j++)
			{
				Mat[i][j] = Cont;
				Cont++;
			}
		}	
		for(byte i=0;i<Mat.length;i++)
		{
			for(byte j=0;j<Mat[i].length;j++)
			{
				if(Mat[i][j] == (N_Tiled-1))
				{
					Y = i;
					X = j;
					break;
				}
			}
			if(Y!=-2) break;
		}	
		X = X*(Tam_Tiled_X) * -1;
		Y = Y*(Tam_Tiled) * -1;
		aux_Image_X = X + Pos_X;
		aux_Image_Y = Y + Pos_Y;
		g.save();
		g.translate(0, 0);
		g.clipRect(Pos_X, Pos_Y, Tam_Tiled_X + Pos_X, Tam_Tiled + Pos_Y);//limite
		g.drawBitmap(Aux_Image, aux_Image_X, aux_Image_Y, null);
		g.restore();    
		}
	}	
}
