package com.dordalix.partnertracker.lite;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.flurry.android.FlurryAgent;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * Surface view that draws the tracker animation and menus and forwards touch
 * events to its drawing thread.
 */
public class PartnerView extends SurfaceView implements SurfaceHolder.Callback {

	
	int Idioma_Escogido=4;
	char Caract_Remplazo='A';
	
	String res = "Menu";
	String [] Texto = new String [100];
	String [] Idioma = new String[5]/*guarda la info de arch. idioma*/;
	
	int Index_Text=0,Index_Text2=0;
	int msjInWriteNumber=9;
	MediaPlayer mp=null;
	
	/**
	 * Whether the program is closed when the surface is destroyed.
	 */
	boolean died=true;
	
	/**
	 * The thread that actually draws the animation
	 */
	public GameThread thread;
    MainActivity main;
	
    	class GameThread extends Thread {
		
		
		private int mCanvasHeight = 1;
		private int mCanvasWidth = 1;
		private int Index_Menu=0;
		private boolean mRun = false;
		private int[] item_Menu= new int [5];
		int Count_Logo=0;
		long Time_Prev=0;
		byte State_Game=15;
		boolean animationButton=false;
		
		long Time_AnimationWords=0;
		
		int NLine_AnimationWords=0;
		int NWords_AnimationWords=0;
		int NWordShowInSat=3;
		int lineas=0;
		long Time_Cursor=0;
		boolean Show_Luz=false; 
		int Nseg_Time_For_Pay=60; 
		private boolean AnimationWordsActive=true;
		private boolean Start_Animation=false;
		private boolean Show_Tracked_Found=false;
		
		long Time_Animation_Tracker=0;
		
		
		int Speed_Cursor=5;		
		
		boolean Target_Found=false;
				
		long Time_Distorcion=0;
		int Index_Zoom=0;
		private int clipVideo_Y=20;
		Paint paint= new Paint();
		
		boolean canShowVideo=false;
		/** Handle to the surface manager object we interact with */
		public SurfaceHolder mSurfaceHolder;
		
		private float posIniDedo_Y= 0.0f;
		private float posIniDedo_X= 0.0f;
		
		private boolean isDragable=false;
		
		Resources mRes;
		
	

		public GameThread(SurfaceHolder surfaceHolder, Context context) {

			// get handles to some important objects
			mSurfaceHolder = surfaceHolder;			

        	Constants.mContext = context;
        	mRes=Constants.mContext.getResources();
        	
        	Constants.Logos[0]= BitmapFactory.decodeResource(mRes,R.drawable.logo1);
    		Constants.Logos[1]= BitmapFactory.decodeResource(mRes,R.drawable.logo2);
        	
        	initFontText();
        	
        	 ensureLoaded(mRes);
			
			
		}
		
		
		private void initFontText()
		{
			//Create an anti-aliased paint.
    		Constants.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    		Constants.mPaint.setColor(0xFF00FF00);
    		Constants.mPaint.setTextAlign(Paint.Align.CENTER);
    		
    		//This loads the font into memory.  It can now be used everywhere!
    		Constants.mFace = Typeface.createFromAsset(Constants.mContext.getAssets(), "tahoma.ttf");
    	    Constants.mPaint.setTypeface(Constants.mFace);
		}
		
		
		
		private void chargeImgBig() {
        
    		Constants.Logos[0]= BitmapFactory.decodeResource(mRes,R.drawable.logo1);
    		Constants.Logos[1]= BitmapFactory.decodeResource(mRes,R.drawable.logo2);
    		
    		Constants.fuente_Med=BitmapFactory.decodeResource(mRes,R.drawable.white_med);
    		Constants.fuente_Peq=BitmapFactory.decodeResource(mRes,R.drawable.green_peq);
    		Constants.buttonPayment=BitmapFactory.decodeResource(mRes,R.drawable.boton_fortum);
    		Constants.windowPopUp=BitmapFactory.decodeResource(mRes,R.drawable.bg_fortumo);
    		Constants.backgPopUp=BitmapFactory.decodeResource(mRes,R.drawable.bg_black);
    		Constants.Caratula= BitmapFactory.decodeResource(mRes,R.drawable.cover);
    		Constants.buttonActive= BitmapFactory.decodeResource(mRes,R.drawable.button_pressed);
			Constants.buttonInactive= BitmapFactory.decodeResource(mRes,R.drawable.button);
			Constants.mask  = BitmapFactory.decodeResource(mRes,R.drawable.border);
			Constants.globe= BitmapFactory.decodeResource(mRes,R.drawable.globe);
			Constants.textField= BitmapFactory.decodeResource(mRes,R.drawable.textfield);
			Constants.backgMenu  = BitmapFactory.decodeResource(mRes,R.drawable.background);
			Constants.flechaDown  = BitmapFactory.decodeResource(mRes,R.drawable.flecha1);
			Constants.flechaUp  = BitmapFactory.decodeResource(mRes,R.drawable.flecha2);
			Constants.inputText= BitmapFactory.decodeResource(mRes,R.drawable.numberfield);
			Constants.Sat= BitmapFactory.decodeResource(mRes,R.drawable.sat);
			Constants.Sat_LUz= BitmapFactory.decodeResource(mRes,R.drawable.satluz);			
			Constants.Distorcion  = BitmapFactory.decodeResource(mRes,R.drawable.unsharp);
			Constants.Video  = BitmapFactory.decodeResource(mRes,R.drawable.video);
			Constants.Cursor  = BitmapFactory.decodeResource(mRes,R.drawable.cursor);
			Constants.Zoom_Animation[0]=BitmapFactory.decodeResource(mRes,R.drawable.zoom1);
			Constants.Zoom_Animation[1]=BitmapFactory.decodeResource(mRes,R.drawable.zoom2);
			Constants.profile[0]=BitmapFactory.decodeResource(mRes,R.drawable.profile);
			Constants.profile[1]=BitmapFactory.decodeResource(mRes,R.drawable.profile2);
			Constants.profile[2]=BitmapFactory.decodeResource(mRes,R.drawable.profile3);
			Constants.title=BitmapFactory.decodeResource(mRes,R.drawable.logo);
			
    		
        	
    	}
		

		@Override
		public void run() {

			Time_Prev=System.currentTimeMillis();
			if(Constants.IsRuso)
			{
				
				Constants.Item_Language = new int[3];
		    	Constants.Item_Language[0]=29;
		    	Constants.Item_Language[1]=30;
		    	Constants.Item_Language[2]=31;	    	
				
			}

			while (mRun) {
				Canvas c = null;
				try {
					c = mSurfaceHolder.lockCanvas(null);
					synchronized (mSurfaceHolder) {
								
							doDraw(c);	
					}
					try {
						sleep(50);
					} catch (InterruptedException e) {
					}
				}
				 finally {
					if (c != null) {
						mSurfaceHolder.unlockCanvasAndPost(c);
					}
				}

			}
		}

		public void setSurfaceSize(int width, int height) {
			synchronized (mSurfaceHolder) {
				mCanvasWidth = width;
				mCanvasHeight = height;				
				
			}
		}

		public void setRunning(boolean b) {
			mRun = b;
		}

		public boolean getRunning() {
			return mRun;
		}

		public void doDraw(Canvas canvas) {
            canvas.save();
             	
			switch (State_Game) {			
			case 0:
						
				Paint_State_Logo(canvas);
				
				break;	
			case 1:
				
				Paint_State_Caratula(canvas);
				
				break;						
			case 3:
			case 2:				
					Paint_State_Main_Menu(canvas);				
					
				break;
			case 4:
				
				Paint_State_Main_Game(canvas);
				break;	
			case 5:
				
				Paint_State_Intro(canvas);
				break;	
			case 6:
				
				Paint_State_Write_Number(canvas);
					
				break;	
			case 7:
				
				Paint_State_Animation_Satelite(canvas);
					
				break;	
			case 8:/*animacion de distorcion*/
				Paint_State_Distorcion(canvas);
				break;	
			case 9:
				Paint_State_Zoom(canvas);
				break;
			case 10:/*animacion de distorcion*/
				Paint_State_Distorcion(canvas);
				break;	
			case 11:
				Paint_State_Zoom(canvas);
				break;
			case 12:				
				Paint_State_Help(canvas);
				break;
			case 13:								
				Paint_State_About(canvas);
				break;
			case 14:								
				Paint_State_Time_For_Pay(canvas);
				break;
			case 15:								
				Paint_State_Start();
				break;
			case 16:					
				Paint_State_Pop_Up(canvas);
				break;
			default:
				break;
			}
            canvas.restore();

		}

		private void Paint_State_Time_For_Pay(Canvas canvas) {
			
			canvas.drawBitmap(Constants.Distorcion, 0,Constants.Disto_Anim_1_Pos_Y, null);				
			canvas.drawBitmap(Constants.Distorcion, 0,Constants.Disto_Anim_2_Pos_Y, null);
			
			animationDistorcion();
			
			canvas.drawBitmap(Constants.textField, 0,mCanvasHeight- Constants.textField.getHeight(), null);
			canvas.drawBitmap(Constants.mask,0,0, null);
			AnimationTracker();	
			
			Util_2.drawString(canvas,mCanvasWidth/2,Constants.Pos_Text_Sat_Found_Y1-5, Constants.fuente_Peq,"Setting new up satelite conection..",Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			Util_2.drawString(canvas,mCanvasWidth/2,Constants.Pos_Text_Sat_Found_Y1+16, Constants.fuente_Peq,"00:"+String.valueOf(Nseg_Time_For_Pay),Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			
			Util_2.drawString(canvas,mCanvasWidth/2,Constants.Pos_Text_Sat_Found_Y1+36, Constants.fuente_Peq,"Press to key to track Now",Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			if((System.currentTimeMillis()-Time_Distorcion)>=1000)
			{
				Time_Distorcion=System.currentTimeMillis();
				Nseg_Time_For_Pay--;
				if(Nseg_Time_For_Pay==0)
				{
					State_Game=7;
					Show_Luz=false;	
					AnimationWordsActive=true;
					NLine_AnimationWords=0;
					Constants.gscroll=0;
					Nseg_Time_For_Pay=60;
					NWords_AnimationWords=0;
					Constants.index_Sat=0;
					
				}
			}
			
		}

		private void Paint_State_About(Canvas canvas) {
			canvas.drawBitmap(Constants.backgMenu,0,0, null);
			int Pos_About=Constants.Pos_About_Y;
			int Pos_Diff=Constants.Pos_Dif_About_Y;
			
			Util_2.drawString(canvas,mCanvasWidth/2,Pos_About, Constants.fuente_Peq,"Partner Tracker 2011",Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			Pos_About+=Pos_Diff;
			Util_2.drawString(canvas,mCanvasWidth/2,Pos_About, Constants.fuente_Peq,"Version 1.0",Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			Pos_About+=Pos_Diff;
			Util_2.drawString(canvas,mCanvasWidth/2,Pos_About, Constants.fuente_Peq,"Developed by:",Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			Pos_About+=Pos_Diff;
			Util_2.drawString(canvas,mCanvasWidth/2,Pos_About, Constants.fuente_Peq,"(c)  Northwind Studio Ltd",Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			Pos_About+=Pos_Diff;
			Util_2.drawString(canvas,mCanvasWidth/2,Pos_About, Constants.fuente_Peq,"www.northwind-studio.example",Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			Pos_About+=Pos_Diff;
			
			Util_2.drawString(canvas,mCanvasWidth/2,Pos_About, Constants.fuente_Peq,"Published by:",Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			Pos_About+=Pos_Diff;
			Util_2.drawString(canvas,mCanvasWidth/2,Pos_About, Constants.fuente_Peq,"Bluefield Interactive Publishing",Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			Pos_About+=Pos_Diff;
			Util_2.drawString(canvas,mCanvasWidth/2,Pos_About, Constants.fuente_Peq,"Holding Ltd.",Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			Pos_About+=Pos_Diff;
			Util_2.drawString(canvas,mCanvasWidth/2,Pos_About, Constants.fuente_Peq,"www.bluefield-interactive.example",Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			Pos_About+=Pos_Diff;
			Util_2.drawString(canvas,mCanvasWidth/2,Pos_About, Constants.fuente_Peq,"All rights reserved",Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			Pos_About+=Pos_Diff;
			Pos_About+=Pos_Diff;
			Util_2.drawString(canvas,mCanvasWidth/2,Pos_About, Constants.fuente_Peq,"The price will be added to the phone",Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			Pos_About+=Pos_Diff;
			
			Util_2.drawString(canvas,mCanvasWidth/2,Pos_About, Constants.fuente_Peq,"or deducted from your prepaid card.",Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			Pos_About+=Pos_Diff;
			Util_2.drawString(canvas,mCanvasWidth/2,Pos_About, Constants.fuente_Peq,"Customers from Denmark can apply a refund",Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			Pos_About+=Pos_Diff;
			Util_2.drawString(canvas,mCanvasWidth/2,Pos_About, Constants.fuente_Peq,"http://fortumo.com/refund within two weeks.",Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			Pos_About+=Pos_Diff;
			if(Show_Tracked_Found)
					Util_2.drawString(canvas,mCanvasWidth/2,mCanvasHeight-20, Constants.fuente_Peq,Texto[34],Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			
			AnimationTracker();			
		}

		private void Paint_State_Help(Canvas canvas) {
			canvas.drawBitmap(Constants.backgMenu,0,0, null);	
			
			String [] Mens=new String[10];
			Mens[0]=Texto[6];	
			Mens=(DivideCadena(Mens,28,1));
			
			
			int pos_Y=Constants.Pos_Help_Y;
			if(Constants.gscroll!=0)
				canvas.drawBitmap(Constants.flechaUp,
						mCanvasWidth/2-Constants.flechaUp.getWidth()/2,pos_Y-Constants.Pos_Dif_Help_Y-13, null);		
			
			for(int i=0+Constants.gscroll;i<Constants.Lineas_Help_Orig+Constants.gscroll;i++){	
				
			Util_2.drawString(canvas,mCanvasWidth/2,pos_Y, Constants.fuente_Peq,Mens[i].trim(),Constants.fontYellowModulos_Peq,
					Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			pos_Y+=Constants.Pos_Dif_Help_Y;
			
				}
			if((Constants.gscroll+Constants.Lineas_Help_Orig)<lineas)
				canvas.drawBitmap(Constants.flechaDown,
						mCanvasWidth/2-Constants.flechaDown.getWidth()/2,pos_Y, null);
			
			if(Show_Tracked_Found)
				Util_2.drawString(canvas,mCanvasWidth/2,mCanvasHeight-20, Constants.fuente_Peq,Texto[34],Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);	
			
			
			AnimationTracker();		
			
		}

		private void Paint_State_Main_Game(Canvas canvas) {
			
			
			canvas.drawBitmap(Constants.Zoom_Animation[1], 0,0, null);
				for(int i=0;i<3;i++)
					canvas.drawBitmap(Constants.profile[i], Constants.Pos_Profile_X[i],Constants.Pos_Profile_Y[i],null);
			
			
			canvas.drawRect(0,Constants.Pos_Cursor_Y+Constants.Cursor.getHeight()/2,
			   			Constants.Pos_Cursor_X-3,Constants.Pos_Cursor_Y+Constants.Cursor.getHeight()/2+2, paint);
			
			canvas.drawRect(Constants.Pos_Cursor_X+Constants.Cursor.getWidth()+3,Constants.Pos_Cursor_Y+Constants.Cursor.getHeight()/2,
					mCanvasWidth,Constants.Pos_Cursor_Y+Constants.Cursor.getHeight()/2+2, paint);
		   
			canvas.drawRect(Constants.Pos_Cursor_X+Constants.Cursor.getWidth()/2,0,
		   			Constants.Pos_Cursor_X+Constants.Cursor.getWidth()/2+2,Constants.Pos_Cursor_Y-3, paint);
			
			canvas.drawRect(Constants.Pos_Cursor_X+Constants.Cursor.getWidth()/2,Constants.Pos_Cursor_Y+Constants.Cursor.getHeight()+3,
		   			Constants.Pos_Cursor_X+Constants.Cursor.getWidth()/2+2,mCanvasHeight, paint);
			
			
			
			
			canvas.drawBitmap(Constants.Cursor,Constants.Pos_Cursor_X,Constants.Pos_Cursor_Y, null);
			
            canvas.save();
            canvas.translate(0,0);
			canvas.clipRect(0,0,mCanvasWidth,clipVideo_Y);

			
			canvas.drawBitmap(Constants.Video,Constants.Pos_Cursor_X,Constants.Pos_Cursor_Y, null);
			canvas.restore();
			
			canvas.drawBitmap(Constants.textField, 0,mCanvasHeight- Constants.textField.getHeight(), null);
			canvas.drawBitmap(Constants.mask,0,0, null);					
			
			
			if(Show_Tracked_Found)				
			Util_2.drawString(canvas,mCanvasWidth/2,Constants.Pos_Text_Sat_Found_Y2, Constants.fuente_Peq,Texto[32],
					Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);	
			
			AnimationTracker();
			
			if(System.currentTimeMillis()-Time_Cursor>=20)
			{
				Time_Cursor=System.currentTimeMillis();
				clipVideo_Y+=10;
				if(clipVideo_Y>mCanvasHeight+20)
					clipVideo_Y-=(20);
			}
			
		}

		private void Paint_State_Zoom(Canvas canvas) {
			
			canvas.drawBitmap(Constants.Zoom_Animation[Index_Zoom], 0,0, null);
			
			paint.setColor(0xff97ff66);
			if(State_Game==11)
			for(int i=0;i<3;i++)
				canvas.drawBitmap(Constants.profile[i], Constants.Pos_Profile_X[i],Constants.Pos_Profile_Y[i],null);
		
		
			canvas.drawRect(0,Constants.Pos_Cursor_Y+Constants.Cursor.getHeight()/2,
			   			Constants.Pos_Cursor_X-3,Constants.Pos_Cursor_Y+Constants.Cursor.getHeight()/2+2, paint);
			
			canvas.drawRect(Constants.Pos_Cursor_X+Constants.Cursor.getWidth()+3,Constants.Pos_Cursor_Y+Constants.Cursor.getHeight()/2,
					mCanvasWidth,Constants.Pos_Cursor_Y+Constants.Cursor.getHeight()/2+2, paint);
		   
			canvas.drawRect(Constants.Pos_Cursor_X+Constants.Cursor.getWidth()/2,0,
		   			Constants.Pos_Cursor_X+Constants.Cursor.getWidth()/2+2,Constants.Pos_Cursor_Y-3, paint);
			
			canvas.drawRect(Constants.Pos_Cursor_X+Constants.Cursor.getWidth()/2,Constants.Pos_Cursor_Y+Constants.Cursor.getHeight()+3,
		   			Constants.Pos_Cursor_X+Constants.Cursor.getWidth()/2+2,mCanvasHeight, paint);
		
		
		canvas.drawBitmap(Constants.Cursor,Constants.Pos_Cursor_X,Constants.Pos_Cursor_Y, null);
		animationZoom();
		if(!canShowVideo)
		animationMoveCursor();
		
		canvas.drawBitmap(Constants.textField, 0,mCanvasHeight- Constants.textField.getHeight(), null);
		
		
		
		if(Index_Zoom==1)
		{
			Util_2.drawString(canvas,mCanvasWidth/2,Constants.Pos_Text_Sat_Found_Y1, Constants.fuente_Peq,Texto[22],Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			if(canShowVideo)
				Util_2.drawString(canvas,mCanvasWidth/2,Constants.Pos_Text_Sat_Found_Y2, Constants.fuente_Peq,Texto[23],Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
		
		
		
		if(Show_Tracked_Found && canShowVideo)
				Util_2.drawString(canvas,mCanvasWidth/2,Constants.Pos_Text_Distorcion1, Constants.fuente_Peq,Texto[12],Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
		AnimationTracker();
		}
		else 
		{
		
			Util_2.drawString(canvas,mCanvasWidth/2,Constants.Pos_Text_Sat_Found_Y1, Constants.fuente_Peq,Texto[20],Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			if(Show_Tracked_Found)
				Util_2.drawString(canvas,mCanvasWidth/2,Constants.Pos_Text_Sat_Found_Y2, Constants.fuente_Peq,Texto[21],Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			
			AnimationTracker();	
		}
		canvas.drawBitmap(Constants.mask,0,0, null);
		
		
		}

		 void animationMoveCursor() {
			if((System.currentTimeMillis()-Time_Cursor)>=20)
			{
			Time_Cursor=System.currentTimeMillis();
			if(Constants.Pos_Cursor_X<Constants.Points_Clave_X[Constants.index_Point_Clave])	
				Constants.Pos_Cursor_X+=Speed_Cursor;
			else if(Constants.Pos_Cursor_X>Constants.Points_Clave_X[Constants.index_Point_Clave])
				Constants.Pos_Cursor_X-=Speed_Cursor;
			else
				Constants.ObjePointClave_X=true;
			
			if(Constants.Pos_Cursor_Y<Constants.Points_Clave_Y[Constants.index_Point_Clave])
				Constants.Pos_Cursor_Y+=Speed_Cursor;
			else if(Constants.Pos_Cursor_Y>Constants.Points_Clave_Y[Constants.index_Point_Clave])
				Constants.Pos_Cursor_Y-=Speed_Cursor;
			else
				Constants.ObjePointClave_Y=true;
			
			if(Constants.ObjePointClave_Y && Constants.ObjePointClave_X)
			{
				Constants.ObjePointClave_X=false;
				Constants.ObjePointClave_Y=false;
				Constants.index_Point_Clave++;
				if(Constants.index_Point_Clave>Constants.Points_Clave_Y.length-1)
				{
					Constants.index_Point_Clave=0;
					canShowVideo=true;
								
					
				}
				
			}
			
			}
			
		}

		 void animationDistorcion() {
			 
			if(System.currentTimeMillis()-Time_Prev>=5)
			{
				Time_Prev=System.currentTimeMillis();
			
				Constants.Disto_Anim_1_Pos_Y-=28;
				Constants.Disto_Anim_2_Pos_Y-=28;
						
				if(Constants.Disto_Anim_1_Pos_Y<=mCanvasHeight*-1)
				{
					Constants.Disto_Anim_1_Pos_Y=0;
					Constants.Disto_Anim_2_Pos_Y=mCanvasHeight;
					Target_Found=true;	
				
				}
				
			
			}
			
		}
		 
		 void animationZoom() {
			 
				if(System.currentTimeMillis()-Time_Prev>=3600)
				{
					Time_Prev=System.currentTimeMillis();				
				
					if(Index_Zoom==0)
					{
						State_Game=10;
						Time_Distorcion=System.currentTimeMillis();		
					
					}
					
				}
				
			}

		private void Paint_State_Distorcion(Canvas canvas) {
			
			canvas.drawBitmap(Constants.Distorcion, 0,Constants.Disto_Anim_1_Pos_Y, null);				
			canvas.drawBitmap(Constants.Distorcion, 0,Constants.Disto_Anim_2_Pos_Y, null);
			animationDistorcion();
			
			canvas.drawBitmap(Constants.textField, 0,mCanvasHeight- Constants.textField.getHeight(), null);
			canvas.drawBitmap(Constants.mask,0,0, null);
			
			if(State_Game==10)
			{
			Util_2.drawString(canvas,mCanvasWidth/2,Constants.Pos_Text_Sat_Found_Y1, Constants.fuente_Peq,Texto[20],Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			if(Show_Tracked_Found)
				Util_2.drawString(canvas,mCanvasWidth/2,Constants.Pos_Text_Sat_Found_Y2, Constants.fuente_Peq,Texto[21],
					Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			}
			else
				Util_2.drawString(canvas,mCanvasWidth/2,Constants.Pos_Text_Sat_Found_Y1, Constants.fuente_Peq,"Connecting to Satellite..",Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			
			AnimationTracker();	
			
			if((System.currentTimeMillis()-Time_Distorcion)>=3000)
			{
				Time_Distorcion=System.currentTimeMillis();	
				if(State_Game==8)
				{
					Index_Zoom=0;	
					Constants.index_Point_Clave=0;
					State_Game=16;
					
					FlurryAgent.onEvent("fake pop-up appeared", new HashMap<String, String>());
					
				}
				else
				{
					Index_Zoom=1;
					Constants.index_Point_Clave=0;
					State_Game=11;
				}
			}
				
			
		}

		private void Paint_State_Animation_Satelite(Canvas canvas) {
			
			paint.setColor(Color.BLACK);			
			canvas.drawRect(0,0,mCanvasWidth,mCanvasHeight,paint);
		
			canvas.drawBitmap(Constants.globe, 0,0,null);			
			canvas.drawBitmap(Constants.textField, 0,mCanvasHeight- Constants.textField.getHeight(), null);
			
			
			if(Show_Luz)
				canvas.drawBitmap(Constants.Sat_LUz, Constants.Pos_Satelite_X,Constants.Pos_Satelite_Y,null);
			else
				canvas.drawBitmap(Constants.Sat, Constants.Pos_Satelite_X,Constants.Pos_Satelite_Y,null);
			canvas.drawBitmap(Constants.mask,0,0, null);
			
			if(Start_Animation)
			{
				if((System.currentTimeMillis()-Time_Prev)>=2300 && Show_Luz)
				{
					Time_Prev=System.currentTimeMillis();	
					Time_Distorcion=System.currentTimeMillis();	
					State_Game=8;				
					
					Constants.Disto_Anim_1_Pos_Y=0;
					Constants.Disto_Anim_2_Pos_Y=mCanvasHeight;
				
					
				}
				if((System.currentTimeMillis()-Time_Cursor)>=20)
				{
					Time_Cursor=System.currentTimeMillis();	
				
				
					if(!Show_Luz)
					{	
					if(Constants.Pos_Satelite_X<Constants.Points_Sat_X[Constants.index_Sat])	
						Constants.Pos_Satelite_X+=Speed_Cursor;
					else if(Constants.Pos_Satelite_X>Constants.Points_Sat_X[Constants.index_Sat])
						Constants.Pos_Satelite_X-=Speed_Cursor;
					else
						Constants.ObjePointClave_X=true;
					
					if(Constants.Pos_Satelite_Y<Constants.Points_Sat_Y[Constants.index_Sat])
						Constants.Pos_Satelite_Y+=Speed_Cursor;
					else if(Constants.Pos_Satelite_Y>Constants.Points_Sat_Y[Constants.index_Sat])
						Constants.Pos_Satelite_Y-=Speed_Cursor;
					else
						Constants.ObjePointClave_Y=true;
					
					if(Constants.ObjePointClave_Y && Constants.ObjePointClave_X)
					{
						Constants.ObjePointClave_X=false;
						Constants.ObjePointClave_Y=false;
						Constants.index_Sat++;
						
						if(Constants.index_Sat>Constants.Points_Sat_Y.length-1)
						{
							Constants.index_Sat--;
							Show_Luz=true;/*solo saldra despues de haber encontrado a los satelites*/
							NWordShowInSat=4;
							AnimationWordsActive=true;
							Time_Prev=System.currentTimeMillis();
							
						}						
						
					
					}
					
					}
				}
				
				
				int pos_Y=Constants.Pos_Text_Satelite_Y;
				for(int i=0;i<NWordShowInSat;i++){	
					if(i<NLine_AnimationWords){
						Util_2.drawString(canvas,mCanvasWidth/2,pos_Y, Constants.fuente_Peq,Texto[Constants.AnimationWordSatelite[i]],Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
						}
						
					else if(i==NLine_AnimationWords){
						try
						{
						Util_2.drawString(canvas,mCanvasWidth/2,pos_Y, Constants.fuente_Peq,Texto[Constants.AnimationWordSatelite[NLine_AnimationWords]].substring(0, NWords_AnimationWords),Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
						}
						catch(Exception w){}
					}
						pos_Y+=Constants.Pos_Dif_Help_Y;
					
						}

				
				if(AnimationWordsActive)
				{
					try{
					
					if(NLine_AnimationWords!=4)
					AnimationWords(Texto[Constants.AnimationWordSatelite[NLine_AnimationWords]],NWordShowInSat);
					}
					catch(Exception r)
					{
						System.out.println("q sera "+NLine_AnimationWords+" otr ");
					}
				
				}
					
					
			}else
			{
			Util_2.drawString(canvas,mCanvasWidth/2,Constants.Pos_Text_Sat_Found_Y1, Constants.fuente_Peq,Texto[11],Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);			
			if(Show_Tracked_Found)
				Util_2.drawString(canvas,mCanvasWidth/2,Constants.Pos_Text_Sat_Found_Y2, Constants.fuente_Peq,Texto[12],
					Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			
			AnimationTracker();		
			
			}
	
		}

		 void AnimationTracker() {
			
			if((System.currentTimeMillis()-Time_Animation_Tracker)>=300)
			{
				Time_Animation_Tracker=System.currentTimeMillis();
				Show_Tracked_Found=!Show_Tracked_Found;
				
			}
		}


		public String[] DivideCadena(String[] Cad_Ref, int Num_Max_Caracter, int No_Cad) {
			  
			String[] texpartes = new String[100];
		  
			int cuenta_texpartes = 0;
			int inicio;
			int fin;
			int cuantos_pedazos;
			int dif;
			int PedazoAGregar;		 
					
					    
					for (byte i = 0; i < No_Cad; i++)
					{     
						inicio = 0;
						fin = Num_Max_Caracter;
						dif = 0;
					    cuantos_pedazos = Cad_Ref[i].length() / Num_Max_Caracter;

					    for (int m = 0; m < cuantos_pedazos; m++)
					    {  
					      //extraigo el pedazo
					      texpartes[cuenta_texpartes] = Cad_Ref[i].substring(inicio,fin);
					      if (texpartes[cuenta_texpartes].charAt( Num_Max_Caracter - 1) != ' ')//buscar el espacio mas cercano a la izquierda
					      {  
					        for (int h = Num_Max_Caracter - 1; h > 0 ;h--)
					        {        
					          if (texpartes[cuenta_texpartes].charAt(h) == ' ')//llegar hasta el espacio
					          {
					    	      texpartes[cuenta_texpartes] = texpartes[cuenta_texpartes].substring(0, h);
					    	      
					        	  for (byte k = 0; k < Num_Max_Caracter - h; k++)//completo espacios blancos
					        	  {
					        		  texpartes[cuenta_texpartes] += " ";
					        	  } 
					        	  inicio += h;
					        	  fin = inicio + Num_Max_Caracter;
					        	  dif = dif + Num_Max_Caracter - h;
					        	  cuantos_pedazos = (Cad_Ref[i].length() + dif) / Num_Max_Caracter;
					        	  break;
					          }
					        }
					      }
					      
					      else
					      {
					        inicio = fin;
					        fin = fin + Num_Max_Caracter;        
					      }                  

					      PedazoAGregar = 0;   
					      while (texpartes[cuenta_texpartes].charAt(PedazoAGregar) == ' ')
					      {  
					        PedazoAGregar += 1;                        
					      }                

					      texpartes[cuenta_texpartes] = texpartes[cuenta_texpartes].substring(PedazoAGregar, Num_Max_Caracter );                

					      cuenta_texpartes += 1;               
				     }
					 inicio = fin - Num_Max_Caracter;
					    fin = Cad_Ref[i].length();
					    texpartes[cuenta_texpartes] =Cad_Ref[i].substring(inicio, fin );
					    cuenta_texpartes += 1;
					}

					lineas=cuenta_texpartes;
					
					return texpartes; 
		  
		  
		  
		}
		
		private void Paint_State_Write_Number(Canvas canvas) {
			
			
			paint.setColor(Color.BLACK);			
			canvas.drawRect(0,0,mCanvasWidth,mCanvasHeight,paint);
			
			
			canvas.drawBitmap(Constants.globe, 0,0,null);			
			canvas.drawBitmap(Constants.textField, 0,mCanvasHeight- Constants.textField.getHeight(), null);			
			canvas.drawBitmap(Constants.inputText, mCanvasWidth/2-Constants.inputText.getWidth()/2,Constants.PosInputText, null);
			Util_2.drawString(canvas,mCanvasWidth/2,Constants.PosTextInputText, Constants.fuente_Med,Constants.Input_Number,Constants.fontYellowModulos_Med,Constants.fontMapChars,15,15,Caract_Remplazo,true,Constants.sizeTextParrafo);
			
			
			String [] Mens=new String[10];
			Mens[0]=Texto[msjInWriteNumber];
			Mens=(DivideCadena(Mens,28,1));
			
			
			int pos_Y=Constants.Pos_Write_Name;
			if(msjInWriteNumber==10)
				pos_Y+=10;
			for(int i=0;i<lineas;i++){				
				Util_2.drawString(canvas,mCanvasWidth/2,pos_Y, Constants.fuente_Peq,Mens[i].trim(),Constants.fontYellowModulos_Peq,
						Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
				pos_Y+=Constants.Pos_Dif_About_Y;
				
					}
			
			
			
			if(Show_Tracked_Found && Constants.Input_Number.length()>0)
				Util_2.drawString(canvas,mCanvasWidth/2,mCanvasHeight-Constants.textField.getHeight()-90, Constants.fuente_Peq,Texto[34],Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			
				AnimationTracker();	
			
				
			canvas.drawBitmap(Constants.mask,0,0, null);	
			
	}

		private void Paint_State_Intro(Canvas canvas) {

			
			paint.setColor(Color.BLACK);			
			canvas.drawRect(0,0,mCanvasWidth,mCanvasHeight,paint);
			
			canvas.drawBitmap(Constants.globe, 0,0,null);			
			canvas.drawBitmap(Constants.textField, 0,mCanvasHeight- Constants.textField.getHeight(), null);
			
			
			String [] Mens=new String[10];
			Mens[0]=Texto[6];			
			Mens=(DivideCadena(Mens,Constants.Max_CaracterByIntro,1));
			
			
			int pos_Y=Constants.Pos_Text_Intro_Y;
			
			
			if(!AnimationWordsActive){
				if(Constants.gscroll!=0)
					canvas.drawBitmap(Constants.flechaUp,Constants.Pos_Flechas_X,
						Constants.Pos_Flechas_Up, null);
			
				if((Constants.gscroll+Constants.Lineas_Help)<lineas)
					canvas.drawBitmap(Constants.flechaDown,Constants.Pos_Flechas_X,
						Constants.Pos_Flechas_Down, null);
			if(Show_Tracked_Found)
				Util_2.drawString(canvas,mCanvasWidth/2,mCanvasHeight-Constants.textField.getHeight()-90, Constants.fuente_Peq,Texto[34],Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
			
			AnimationTracker();	
			}
			
				
			for(int i=0+Constants.gscroll;i<Constants.Lineas_Help+Constants.gscroll;i++){	
				if(i<NLine_AnimationWords){
					
					Util_2.drawString(canvas,mCanvasWidth/2,pos_Y, Constants.fuente_Peq,Mens[i].trim(),Constants.fontYellowModulos_Peq,
							Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
					
				}
					
				else if(i==NLine_AnimationWords){					
					Util_2.drawString(canvas,mCanvasWidth/2,pos_Y, Constants.fuente_Peq,Mens[i].substring(0, NWords_AnimationWords).trim(),Constants.fontYellowModulos_Peq,Constants.fontMapChars,10,10,Caract_Remplazo,true,Constants.sizeTextParrafo);
					
				}
					pos_Y+=Constants.Pos_Dif_Help_Y;				
				
					}	
			
			if(AnimationWordsActive)
				AnimationWords(Mens[NLine_AnimationWords],lineas);		
			
			canvas.drawBitmap(Constants.mask,0,0, null);			
			
		}

		 void AnimationWords(String cad, int Nlineas) {
			
			if(System.currentTimeMillis()-Time_AnimationWords>=20)
			{
				Time_AnimationWords=System.currentTimeMillis();
				NWords_AnimationWords++;
				if(NWords_AnimationWords>cad.length()-1){				
					NLine_AnimationWords++;
					if(NLine_AnimationWords<Nlineas)
					{
						NWords_AnimationWords=0;
						if(NLine_AnimationWords>Constants.Lineas_Help-1)
						{
							Constants.gscroll++;
							if(Constants.gscroll+Constants.Lineas_Help>Nlineas)
								Constants.gscroll--;
						}
					}
					else{
						AnimationWordsActive=false;
						NWords_AnimationWords=0;
						
						}
					
					}
				
				
			}
			
			
		}

		private void Paint_State_Main_Menu(Canvas canvas) {
			
					
			canvas.drawBitmap(Constants.backgMenu,0,0, null);
			
			canvas.drawBitmap(Constants.title,
					mCanvasWidth/2-Constants.title.getWidth()/2,0, null);
			
			int pos_Y=Constants.menuButton_Y;
			int pos_Text=Constants.menu_Texto_Y;
				
			for(int i=0;i<item_Menu.length;i++){
			if(Index_Menu==i)
			{
				if(animationButton)
				{
				canvas.drawBitmap(Constants.buttonActive,mCanvasWidth/2-Constants.buttonActive.getWidth()/2,pos_Y, null);
				Util_2.drawString(canvas,mCanvasWidth/2,pos_Text, Constants.fuente_Med,Texto[item_Menu[i]],Constants.fontYellowModulos_Med,
						Constants.fontMapChars,15,15,Caract_Remplazo,true,Constants.sizeTextMenu);
				}
				else
				{
				canvas.drawBitmap(Constants.buttonInactive,mCanvasWidth/2-Constants.buttonInactive.getWidth()/2,pos_Y, null);
				Util_2.drawString(canvas,mCanvasWidth/2,pos_Text, Constants.fuente_Med,Texto[item_Menu[i]],Constants.fontYellowModulos_Med,
						Constants.fontMapChars,15,15,Caract_Remplazo,true,Constants.sizeTextMenu);
				}
			}
			else
			{
				canvas.drawBitmap(Constants.buttonInactive,mCanvasWidth/2-Constants.buttonInactive.getWidth()/2,pos_Y, null);
				Util_2.drawString(canvas,mCanvasWidth/2,pos_Text, Constants.fuente_Med,Texto[item_Menu[i]],Constants.fontYellowModulos_Med,
						Constants.fontMapChars,15,15,Caract_Remplazo,true,Constants.sizeTextMenu);
			}
			pos_Y+=Constants.menu_Dif_Y;
			pos_Text+=Constants.menu_Dif_Y;
			}
			
			if(animationButton)
			{
				if(System.currentTimeMillis()-Time_Prev>=300)
				{
					Time_Prev=System.currentTimeMillis();
					nextWay();
					
				}
			}
			
			
			
		}
		private void nextWay() {
			
			
			animationButton=false;
			switch(Index_Menu)
			{
			 case 0:/*insertar Numero*/
			 	State_Game=5;			 		
				break;
			 case 1:/*idioma*/
				 State_Game=2;	
				 item_Menu=Constants.Item_Language;
				break;
			 case 2:/*ayuda*/
				 State_Game=12;	
					
				break;
			 case 3:/*Acerca de*/
				 State_Game=13;					
				break;

			 default:				 				
				break;
			 }
			
		}

		private void Paint_State_Start() {			
			
		
		if(mCanvasWidth>=10)
		{
			if((System.currentTimeMillis()-Time_Prev)>=300){
				Time_Prev=System.currentTimeMillis();
				Intent ii=new Intent(Constants.mContext,GmgActivity.class);
				main.startActivity(ii);
				State_Game=50;
				
				died=false;
					
			}
			
		}
					
		}
		
		private void Paint_State_Pop_Up(Canvas canvas) {
			
			
			canvas.drawBitmap(Constants.windowPopUp, (mCanvasWidth-Constants.windowPopUp.getWidth())/2,
					(mCanvasHeight-Constants.windowPopUp.getHeight())/2, null);
			
			String [] Mens=new String[10];
			Mens[0]="GPS signal lost Retrieve instantly or wait for new satellite connection";
			Mens=(DivideCadena(Mens,34,1));
				
			int  pos_Y=(mCanvasHeight-Constants.windowPopUp.getHeight())/2+70;
			
			Constants.mPaint.setTextSize(20f);
			for(int i=0;i<lineas;i++){		
				
				canvas.drawText(Mens[i].trim(), mCanvasWidth/2,pos_Y, Constants.mPaint);				
				pos_Y+=26;
					}
			canvas.drawBitmap(Constants.buttonPayment, (mCanvasWidth-Constants.buttonPayment.getWidth())/2, 
					(mCanvasHeight-Constants.windowPopUp.getHeight())/2+Constants.windowPopUp.getHeight()-Constants.buttonPayment.getHeight()-20, null);
			
			Constants.mPaint.setTextSize(26f);
			canvas.drawText("RESET CONNECTION", mCanvasWidth/2,
					(mCanvasHeight-Constants.windowPopUp.getHeight())/2+Constants.windowPopUp.getHeight()-Constants.buttonPayment.getHeight()+35, Constants.mPaint);
					
		}
		
		private void Paint_State_Logo(Canvas canvas) {
			if(mCanvasWidth>=10)
			{
		
				if(Count_Logo==0)
				    paint.setColor(0xfffe802b);
				else
					paint.setColor(Color.WHITE);
				canvas.drawRect(0,0,mCanvasWidth,mCanvasHeight,paint);
		
				canvas.drawBitmap(Constants.Logos[Count_Logo],(mCanvasWidth-Constants.Logos[Count_Logo].getWidth())/2,
						(mCanvasHeight-Constants.Logos[Count_Logo].getHeight())/2, null);
			
						
				
					
				if(System.currentTimeMillis()-Time_Prev>=3000)
				{
					Time_Prev=System.currentTimeMillis();	
					
					if(Count_Logo==1)
					{
					    State_Game=1;	

					}
					else 
					{
						if(mCanvasWidth>320)
	            		{
							
							
	            			chargeImgBig();
	            			updatevaluesBig();
	            			 Time_Prev=System.currentTimeMillis();
	            			
	            		}
	            		else if(mCanvasWidth<320 ){
	            			
	            			chargeImgBig();
	            			
	            			 Time_Prev=System.currentTimeMillis();
	            		}
	            		else
	            		{
	            			
	            			chargeImgBig();
	            			
	            		
	            			Time_Prev=System.currentTimeMillis();
	            	}
						
					}
					
					Count_Logo++;					
		
				}			
	
			}
			
		}
		private void updatevaluesBig() {
			
			Constants.Pos_OK_X=445;
			Constants.Pos_OK_Y=760;
			Constants.Max_CaracterByIntro=38;
			 Constants.Pos_Text_Satelite_Y=677;
			 Constants.Pos_Text_Sat_Found_Y1=680;
			 Constants.Pos_Text_Sat_Found_Y2=715;
			 Constants.Pos_Text_Distorcion1=740;
			 Constants.Pos_Text_Intro_Y=670;
			 
			 
			 Constants.Pos_Cursor_Y=85;
			 Constants.Pos_Cursor_X=85;
			 
			 
			 
			 
			 Constants.Pos_Satelite_X=-40;
			 Constants.Pos_Satelite_Y=50;
			 Constants.sizeTextMenu=27;
			 Constants.sizeTextParrafo=20;
			 
			 
			 Constants.Pos_About_Y=300;
			 Constants.Pos_Help_Y=250;
			 Constants.Pos_Dif_About_Y=27;
			 Constants.Pos_Dif_Help_Y=25;
			 
			 Constants.Lineas_Help=4;
			 Constants.Lineas_Help_Orig=13;
			 
			 Constants.Pos_Flechas_X=440;
			 Constants.Pos_Flechas_Down=725;
			 Constants.Pos_Flechas_Up=675;
			 
			 Constants.Pos_Write_Name=665;
			 Constants.PosInputText=705;
			 Constants.PosTextInputText=743;
			 
			 Constants.menuButton_Y=220;
			 Constants.menu_Texto_Y=262;
			 Constants.menu_Dif_Y=95;
			 
			
			 Constants.Pos_Profile_X= new int []{64,100,270};
			 
			 Constants.Pos_Profile_Y=new int []{100,380,100};
			 
			Constants.Points_Clave_X  = new int [] {175,175,50,250,215,70};
			Constants.Points_Clave_Y = new int [] {105,200,280,225,110,105};
			
			Constants.Points_Sat_X = new int [] {105,145,250,180,140,180};
		    Constants.Points_Sat_Y = new int[]{200,300,250,250,200,250};
			
		}
		private void Paint_State_Caratula(Canvas canvas) {
			canvas.drawBitmap(Constants.Caratula, 0,0, null);
			
			
			if(System.currentTimeMillis()-Time_Prev>=3000)
			{
				Time_Prev=System.currentTimeMillis();	
				FileInputStream fis = null;
				try{
		            fis = main.openFileInput("datosIdiomPTrack");
		           		            
		            res = String.valueOf(fis.read());
		            
		          
		        } catch(Exception i)
		        {
		        	res = null;					
		        }
		        finally
		        {
		            if (fis != null){
		                try {
		                    fis.close();
		                } catch (Exception e) {}
		            }
		            
		          
		            
		        }
				if(res!=null)
				{				
					Idioma_Escogido=Integer.parseInt(res);
					
					if(Constants.IsRuso && Idioma_Escogido<5)
					{
						Idioma_Escogido=5;	
						
						
					}
					else if(!Constants.IsRuso && Idioma_Escogido>=5)
					{
						Idioma_Escogido=0;	
						
					}
					
					
					
					
					item_Menu=Constants.items_Main_Menu;
					State_Game=3;
					ensureLoaded(mRes);
				}
				else
				{
					State_Game=2;
					item_Menu=Constants.Item_Language;
				}
			}
			
			
		}
		
		
		
		 boolean doTouch(MotionEvent event) {
			 synchronized (mSurfaceHolder) {			
				 	
				boolean retorno=true;	
				 
					 switch(State_Game){
				
						
					case 2:
					case 3:							
							Touch_State_Main_Menu(event);							
						
						break;						
					case 4:
					case 13:
						
						State_Game=3;
						item_Menu=Constants.items_Main_Menu;
						Show_Luz=false;
						AnimationWordsActive=true;
						NLine_AnimationWords=0;
						Constants.gscroll=0;
						NWords_AnimationWords=0;
						Constants.Input_Number="";
						
						break;	
					case 5:						
						
						if(!AnimationWordsActive){						
							posIniDedo_X= event.getX();
							posIniDedo_Y= event.getY();
						}
						else
						{
							AnimationWordsActive=false;
							NLine_AnimationWords=lineas;
							Constants.gscroll=0;
							retorno=false;
						}						
						
						break;
					case 6:
						
						if(Constants.Input_Number.length()==0)
						{						
							Intent ii=new Intent(Constants.mContext,WriteText.class);
							Bundle b=new Bundle();
							b.putString("NOMBRE","NOMBRE");
							ii.putExtras(b);
							
							main.startActivity((ii));
							
						}
						else
						{
							 
							
							State_Game=7;
							Constants.Input_Number="";
							
								
						}	
						
						died=false;		
								
						break;
					case 7:						
						 if(!Start_Animation)							 
							 Start_Animation=true;
				
						break;							
					case 11:
						if(canShowVideo)
						 State_Game=4;
						
						break;	
					case 12:
						
						posIniDedo_X= event.getX();
						posIniDedo_Y= event.getY();
						
						break;
					case 14:
						
						State_Game=7;
						Show_Luz=false;	
						AnimationWordsActive=true;
						NLine_AnimationWords=0;
						Constants.gscroll=0;
						NWords_AnimationWords=0;
						Constants.index_Sat=0;
						
						break;							
					case 16:
						
						if(event.getX()>=(mCanvasWidth-Constants.buttonPayment.getWidth())/2 && 
						   event.getX()<=(mCanvasWidth-Constants.buttonPayment.getWidth())/2+Constants.buttonPayment.getWidth())
					    if(event.getY()>=(mCanvasHeight-Constants.windowPopUp.getHeight())/2+Constants.windowPopUp.getHeight()-Constants.buttonPayment.getHeight()-20 && 
					       event.getY()<=(mCanvasHeight-Constants.windowPopUp.getHeight())/2+Constants.windowPopUp.getHeight()-20)
							
					    {
					    	
					    	FlurryAgent.onEvent("fake pop-up button clicked", new HashMap<String, String>());
					    	
					    	main.goPayment();
					    	Constants.mPaint.setTextSize(14f);
					    	Constants.paintbackgPopUp=true;
							
					    }
						
						break;
						
					 }
					
					return retorno;
			}
			
		}
		 
		 boolean doTouchUp(MotionEvent event) {

				synchronized (mSurfaceHolder) {
					switch (State_Game) {	
				
					case 5:
						
						if(!isDragable){
							State_Game=6;
							NLine_AnimationWords=0;
							NWords_AnimationWords=0;
							AnimationWordsActive=true;
						}
						
						isDragable=false;
										
						break;
					case 12:						
						
						
						if(!isDragable){
							
							State_Game=3;
							Constants.gscroll=0;
						}
							
						
						isDragable=false;
										
						break;
				
					
					}
			
				}
			return true;
				
		}
		 boolean doMove(MotionEvent event) {
			 
				boolean retorno=true;			
			
				synchronized (mSurfaceHolder) {
					switch (State_Game) {				
				
					case 5:
						
						
						if(event.getY()>=mCanvasHeight- Constants.textField.getHeight()){
						
						if(posIniDedo_Y>event.getY()){
							if(Constants.gscroll+Constants.Lineas_Help+1<=lineas)
							Constants.gscroll++;
							isDragable=true;
							retorno=false;							
						}else if(posIniDedo_Y<event.getY()){
							if(Constants.gscroll-1>=0)
							Constants.gscroll--;
							isDragable=true;
							retorno=false;
						}						
						}
									
						break;	
					case 12:
						isDragable=false;
						if(event.getY()>=Constants.Pos_Help_Y && 
								event.getY()<=Constants.Pos_Help_Y+Constants.Pos_Dif_Help_Y*Constants.Lineas_Help_Orig){
						
						if(posIniDedo_Y>event.getY()){
							if(Constants.gscroll+Constants.Lineas_Help_Orig+1<=lineas)
							Constants.gscroll++;
							isDragable=true;
							retorno=false;
						}else if(posIniDedo_Y<event.getY()){
							if(Constants.gscroll-1>=0)
							Constants.gscroll--;
							isDragable=true;
							retorno=false;
						}
						
						}
									
						break;
						
					}
					
					return retorno;
				}
				
				
		}

		private boolean Touch_State_Main_Menu(MotionEvent event) {
			
			
			int Pos_Y=Constants.menuButton_Y;
					
			for(byte i=0;i<item_Menu.length;i++){
			
			
			if(event.getX()>=mCanvasWidth/2-Constants.buttonInactive.getWidth()/2 &&
					event.getX()<=mCanvasWidth/2-Constants.buttonInactive.getWidth()/2+
					Constants.buttonInactive.getWidth())
			if(event.getY()>=Pos_Y && 
					event.getY()<Pos_Y+Constants.buttonInactive.getHeight())				
				
				switch(State_Game)
				{
				case 2:					
					
					switch(i){
					 case 0:
						 if(Constants.IsRuso)					 
							 Idioma_Escogido=5;
						 else						 
							 Idioma_Escogido=i;
						 break;
					case 1:
						if(Constants.IsRuso)					 
							 Idioma_Escogido=6;
						 else						 
							 Idioma_Escogido=i;
						
						 break;
					case 2:
						if(Constants.IsRuso)					 
							 Idioma_Escogido=7;
						 else						 
							 Idioma_Escogido=i;						
						 
						 break;
					case 3:							
						 Idioma_Escogido=i;
						 break;
					case 4:							
							 Idioma_Escogido=i;		
					
					

					 default:				 				
						break;				 
					
					}
					
					FileOutputStream fos = null;
			        try{
			            fos = main.openFileOutput("datosIdiomPTrack", Context.MODE_PRIVATE);
			            
			            fos.write(Idioma_Escogido);
			            
			     
			            
			        } catch(Exception e){
			        } finally{
			            if (fos != null){
			                try {
			                    fos.close();
			                } catch (Exception e) {
			                	
							}
			            }
			           
			        }
			       ensureLoaded(mRes);
			       
					State_Game=3;					
					item_Menu=Constants.items_Main_Menu;
				break;
				
				case 3:
					
					
					 Index_Menu=i;
					
					
					Constants.insertText=Texto[9];
					 switch(i){
					 case 0:/*insertar Numero*/
						 FlurryAgent.onEvent("app started", new HashMap<String, String>());
						 NLine_AnimationWords=0;
							NWords_AnimationWords=0;
							AnimationWordsActive=true;/*poder mostrar palabra por palabra*/
						animationButton=true;/*es true para iniciar animacion*/
						Constants.index_Point_Clave=0;
						Constants.index_Sat=0;
						Constants.Pos_Cursor_Y=85;
						Constants.Pos_Cursor_X=85;
						Constants.Pos_Satelite_X=-40;
						Constants.Pos_Satelite_Y=50;
						Time_Prev=System.currentTimeMillis();
						break;
					 case 1:/*idioma*/							
						animationButton=true;/*es true para iniciar animacion*/
						Time_Prev=System.currentTimeMillis();
						break;
					 case 2:/*ayuda*/
						 animationButton=true;/*es true para iniciar animacion*/
						Time_Prev=System.currentTimeMillis(); 
						 	
						break;
					 case 3:/*Acerca de*/
						 	animationButton=true;/*es true para iniciar animacion*/
							Time_Prev=System.currentTimeMillis();					
						break;
					 case 4:
						 
						 if(mp!=null)
							 mp.stop();		

						boolean retry = true;
						thread.setRunning(false);
						while (retry) {
							try {
								// wait() lets go of the holder's lock, which the drawing thread needs to end
								mSurfaceHolder.wait(50);
								retry = thread.isAlive();
							} catch (InterruptedException e) {
							}
						}
						
						try {
				    		main.Close_Programa(died);
				    		} catch (Throwable e) {

							e.printStackTrace();
						}   
						
						break;

					 default:				 				
						break;
					 }
					
					break;
		
		
				
				}
			Pos_Y+=Constants.menu_Dif_Y;
			
				}
					return false;
				
		
		}
	}

	/**
	 * Constructs a PartnerView so that it can be used from an XML screen
	 * specification.
	 * 
	 * @param context
	 *            handle to the application context
	 * @param attrs
	 *            the attributes specified in xml
	 */
	public PartnerView(Context context,AttributeSet attrs){
		// must call into constructor for parent view
              
		super(context,attrs);

		// register our interest in hearing about changes to our surface
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		// create thread only; it's started in surfaceCreated()
        thread = new GameThread(holder, context);

		setFocusable(true); // make sure we get key events
		
	}
	public GameThread getThread(MainActivity ma) {
        this.main=ma;
		return thread;
       
    }

  
	/* Callback invoked when the surface dimensions change. */
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
		thread.setSurfaceSize(width, height);
        
	}

	/* Callback invoked when the Surface has been destroyed and must no
	 * longer be touched. WARNING: after this method returns, the
	 * Surface/Canvas must never be touched again!
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		
		
		// we have to tell thread to shut down & wait for it to finish, or else
		// it might touch the Surface after we return and explode
		boolean retry = true;
		thread.setRunning(false);
		 if(mp!=null)
			 mp.stop();
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
		
		if(died)
		{
			try {
	    		main.Close_Programa(died);
	    		} catch (Throwable e) {

				e.printStackTrace();
			}   
			
		}
       
		died=true;
		
    }

	public boolean onTouchEvent(MotionEvent event) {

        boolean result = false;
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {

            result = thread.doTouch(event);

        } else if (action == MotionEvent.ACTION_UP) {

            result = thread.doTouchUp(event);

        } else if (action == MotionEvent.ACTION_MOVE) {

            result = thread.doMove(event);

        }

        return result;
    }
	

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
		
            return false;
    }

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

        if (!(thread.getState().name().equals("TERMINATED")))
        {
            thread.setRunning(true);
            thread.start();
        }
        else
        {
            // a finished thread cannot be restarted, so a new one takes its place
            thread = new GameThread(thread.mSurfaceHolder, Constants.mContext);

            thread.setRunning(true);
            thread.start();
            
            thread.Time_Distorcion=System.currentTimeMillis();
            thread.Time_Prev=System.currentTimeMillis();
            
            
            if(Constants.State_After_Activity==6)
            {
            	try{ Integer.parseInt(Constants.Input_Number);
            	}
            	catch(Exception h)
            	{
            	}
            }
        
        thread.State_Game=Constants.State_After_Activity;
        
        }
		
	}
	@Override
	protected void onSizeChanged (int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	
	}
	
	

	  public void ensureLoaded(final Resources res) {
		    	   
		        new Thread(new Runnable() {
		            @Override
		            public void run() {		                    

							try {
								if(Idioma[0]==null)
			                    	loadWords(res);
				               loadTexts(res);
							} catch (IOException e) {								
								throw new RuntimeException(e);
							}		                    
				               
							}
							

		        }).start();	            
		    }
	
		public synchronized void loadWords(Resources res) throws IOException {
            
           
            InputStream in =
    	        res.openRawResource(R.raw.alfabeto);
			
			 BufferedReader reader = new BufferedReader(new InputStreamReader(in));
	         try {
	        	
	        	int No_Palabras=0;
	        	int N_fila=0;
	        	String line;
	            while ((line = reader.readLine()) != null) {
	            	
	            	if(No_Palabras>25)
	            	{
	            		N_fila++;
	            		No_Palabras=0;
	            	}
	            	
	            	if(line.length()>1)
	            		Constants.fontMapChars[N_fila][No_Palabras]=line.charAt(1);
	            	else
	            		Constants.fontMapChars[N_fila][No_Palabras]=line.charAt(0);
	            	
	            	if(N_fila==0 && No_Palabras==0)
	            		 Caract_Remplazo=Constants.fontMapChars[N_fila][No_Palabras];
	            	
	            	No_Palabras++;	            	
	            	 
	            }	            
	        } 
	         finally {
	            reader.close();
	        }
	    }
		
		public void Sonido(final Context mContexts, int sound) {
			
			if (Constants.Sonido_On) {
				try {
				    mp.seekTo(0);
				    mp.start();
				} catch (Exception e) {
				}
			}
		}
		
		public synchronized void loadTexts(Resources res) throws IOException {
			
			InputStream in = null;
            switch(Idioma_Escogido){
				case 0:						
					in = res.openRawResource(R.raw.textos_en);
						
					break;
				case 1:										
						in = res.openRawResource(R.raw.textos_al);					
					break;
				case 2:					
					 in = res.openRawResource(R.raw.textos_es);						
					break;
				case 3:
					in = res.openRawResource(R.raw.textos_fr);
					break;
				case 4:
					in = res.openRawResource(R.raw.textos_it);
					break;	
				case 5:
					in = res.openRawResource(R.raw.textos_pl);
					break;	
				case 6:
					in = res.openRawResource(R.raw.textos_ru);
					break;	
				case 7:
					in = res.openRawResource(R.raw.textos_cz);
					break;	
				
            }					
			
			 BufferedReader reader = new BufferedReader(new InputStreamReader(in));
	         try {
	        	 Index_Text=0;
	        	 String line;
	           
	            while ((line = reader.readLine()) != null) {	            	
	            	
	            		Texto[Index_Text]=line;	
	            	
	            		// drop the leading marker character of the file
	            		if(Index_Text==0)
	            			Texto[0]=Texto[0].substring(1, Texto[0].length());
	            	
	            	Index_Text++;
	            	}
	        } finally {
	            reader.close();
	        }
	}
		
		public synchronized void loadIdioma(Resources res) throws IOException {
			
			InputStream in = null;
	           	         
			
			 BufferedReader reader = new BufferedReader(new InputStreamReader(in));
	         try {
	        	 
	        	 Index_Text2=0;
	        	 String line;
	           
	            while ((line = reader.readLine()) != null) {	            		            	
	            		Idioma[Index_Text2]=line;	            		            
	            		if(Index_Text2==0)
	            			Idioma[0]=Idioma[0].substring(1, Idioma[0].length());
	            	
	            	Index_Text2++;
	            	}
	        } finally {
	            reader.close();
	        }
	}
	
	

}
