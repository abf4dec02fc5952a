/*
 * Shows a promotion screen made of three parts: a banner, a button, and up to three promoted games
 * with an image and an install button each. The button shows "Loading" with an animated strip for
 * about twelve seconds, then "Play". The game list is read from a text file fetched over HTTP.
 * GmgView owns one GameThread, which fetches all network and asset data in its constructor and
 * then redraws the surface about every 50 ms while mRun is true. The surface callbacks start and
 * stop that thread, and the view forwards touches to it. Drawing, resizing and touch handling all
 * lock on the SurfaceHolder, so layout fields change only between frames. getThread must run
 * before the first touch, because doTouch and gotoMarket use main.
 */
package com.dordalix.partnertracker.lite;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class GmgView extends SurfaceView implements SurfaceHolder.Callback
{
	GameThread thread;
	boolean isDied = true;
	GmgActivity main;	
	/**
	 * The GameThread is built here, so its constructor's network fetches run synchronously while
	 * this view is inflated.
	 */
	public GmgView(Context context, AttributeSet attrs){
		super(context, attrs);
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		thread = new GameThread(holder, context);
		setFocusable(true);
	}	
	/**
	 * Returns the same thread object the constructor created and keeps the activity for later
	 * closing and link launching.
	 */
	public GameThread getThread(GmgActivity main) 
	{
		this.main = main;		
		return thread;
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Only a width of exactly 320 changes the layout; see setSurfaceSize.
		thread.setSurfaceSize(width, height);
	}
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A Thread object can be started only once, so the existing thread is started only if it
		// has not yet terminated.
		if(!thread.getState().name().equals("TERMINATED")){			
			thread.setRunning(true);
			thread.start();
		}
		else{
			// a finished thread cannot be restarted, so a new one takes its place
			thread = new GameThread(thread.mSurfaceHolder, thread.mContext);
			thread.setRunning(true);
			thread.start();
		}
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// we have to tell thread to shut down & wait for it to finish, or else
		// it might touch the Surface after we return and explode
		boolean retry = true;
        thread.setRunning(false);
        while (retry) {
            try {
                thread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
		// Play and install taps set this to false; a destroyed surface sets it back to true.
		isDied = true;
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {		
		
		// Only ACTION_DOWN reaches the thread. doTouch always returns true, so down events are
		// consumed and every other action returns false.
		int action = event.getAction(); 
		if (action == MotionEvent.ACTION_DOWN){
			if(thread.doTouch(event))
			{				
				return true;
			}	
		}	
		return false;
	}
	class GameThread extends Thread{
			
		
		Paint mPaint;			
		private boolean mRun = false;
		private int mCanvasHeight = 1;
		private int mCanvasWidth = 1;			
		/**
		 * Icons downloaded from pacthIMg, one per slot. A slot stays null when its URL is missing
		 * or its download fails.
		 */
		Bitmap[] bmImg = new Bitmap[3];
		public SurfaceHolder mSurfaceHolder;
		Bitmap banner;
		Bitmap playButton;
		Bitmap installButton;
		Bitmap loading;
		Imagenes effectLoading = null;
		/**
		 * Row height, offset of the list below the button, and baseline of the button label, in
		 * pixels. setSurfaceSize swaps in smaller values when the width is 320.
		 */
		int difImagIcon = 90;
		int Pos_Ini_Icon = 52;
		int pos_Text_Play_Loading = 40;
		/**
		 * Three parallel arrays filled by loadServerText. Slot i holds the image URL, title and
		 * link from one accepted line. Unfilled slots stay null, which ends the draw and touch
		 * loops early.
		 */
		String[] pacthIMg = new String[3];
		String[] title = new String[3];
		String[] urlGmg = new String[3];
		String loadingText[] = new String[3];
		/**
		 * indexLoadingText cycles 0..2 to pick a loadingText entry. indexLoadingFrame cycles 1..4
		 * to pick a tile of the loading strip.
		 */
		int indexLoadingText = 0;
		int indexLoadingFrame = 1;
		/**
		 * Becomes true 12 s after run starts. Until then the button shows the loading animation
		 * and taps on it are ignored.
		 */
		boolean ShowButtonPlay = false;
		Context mContext = null;
		Typeface mFace;		
		long Time_Animation_Loading = 0;
		long Time_Prev = 0;
		Resources mRes;
		/**
		 * The order matters. loadServerText must fill pacthIMg before the downloads, and the asset
		 * bitmaps and effectLoading must exist before setSurfaceSize rescales them. An IOException
		 * on one asset skips the assets after it.
		 */
		public GameThread(SurfaceHolder surfaceHolder, Context context) 
		{
			mSurfaceHolder = surfaceHolder;
			mContext = context;
			mRes = context.getResources();
			loadingText[0] = new String("Loading.  ");
			loadingText[1] = new String("Loading.. ");
			loadingText[2] = new String("Loading...");			
			loadServerText();
			for(int i=0; i < 3; i++)
				bmImg[i] = downloadFile(pacthIMg[i]);						
			try{
				AssetManager am = mContext.getAssets();			    
				BufferedInputStream buf = new BufferedInputStream(am.open("banner.png"));
				banner = BitmapFactory.decodeStream(buf);
				BufferedInputStream buf2 = new BufferedInputStream(am.open("install.png"));
				installButton = BitmapFactory.decodeStream(buf2);
				BufferedInputStream buf3 = new BufferedInputStream(am.open("button_play.png"));
				playButton = BitmapFactory.decodeStream(buf3);				
				BufferedInputStream buf4 = new BufferedInputStream(am.open("loading.png"));
				loading = BitmapFactory.decodeStream(buf4);				
				effectLoading = new Imagenes(loading);			 						 			    	 
				buf.close();						
				buf2.close();
				buf3.close();
				buf4.close();
			}catch (IOException e){
				e.printStackTrace();
			}								
			initFontText();
		}
		
		/**
		 * Reads lines of the form "img;Title;link" into slot i. A line with fewer than three ';'
		 * fields is skipped without using a slot, and fields after the third are ignored. Reading
		 * stops after three accepted lines or at end of stream. If a read fails, the slots filled
		 * so far are kept.
		 */
		public void loadServerText(){
			 URL url;
			 try {
				url = new URL("http://www.games.example/download/mobile/gmg/gmg.txt");
				BufferedReader in = new BufferedReader(new InputStreamReader(
		                     url.openStream()));
		        String str;
		        int i = 0;
		        // each line: image url;title;market url
		        while (i < pacthIMg.length && (str = in.readLine()) != null) {
		        	String[] datos = str.split(";");
		        	if (datos.length < 3)
		        		continue;
		        	pacthIMg[i] = datos[0];
		        	title[i] = datos[1];
		        	urlGmg[i] = datos[2];
		            i++;		                    
		        }
		        in.close(); 
			 } catch (MalformedURLException e) {			 	
			 } catch (IOException e) {
				 e.printStackTrace();
			 } 
		     		
		}
		
		/**
		 * Returns null for a bad or null URL, on an I/O error, or when the stream does not decode
		 * as a bitmap.
		 */
		Bitmap downloadFile(String fileUrl) {
	        Bitmap aux = null;	        
	        URL myFileUrl = null;
	        try {
	             myFileUrl = new URL(fileUrl);
	        } catch (MalformedURLException e) {
	        	e.printStackTrace();
	        	return aux;
	        }
	        try {
	             HttpURLConnection conn = (HttpURLConnection)
	            		 		myFileUrl.openConnection();
	             conn.setDoInput(true);
	             conn.connect();  
	             InputStream is = conn.getInputStream();
	             aux = BitmapFactory.decodeStream(is);
	             is.close();
	        } catch (IOException e) {
	        	e.printStackTrace();
	        }
	        return aux;
	      }
		@Override
		public void run() {
			Time_Prev = System.currentTimeMillis();
			while(mRun){
				 
                Canvas c = null;
                try {
                    c = mSurfaceHolder.lockCanvas(null);
                    synchronized (mSurfaceHolder) {                    	
                            doDraw(c);                           
                    }                   
                    try{
                    	sleep(50);
                    }catch (InterruptedException c2) {}
                } finally {                	
                    if (c != null) {
                        mSurfaceHolder.unlockCanvasAndPost(c);
                    }                   
                }                            		

			}
		}
		/**
		 * At width 320 the bitmaps are scaled to fixed sizes, for example the banner to 320×120
		 * and the icons to 60×60. Any other width keeps the original sizes and default offsets.
		 * Each call at width 320 rescales the already scaled bitmaps again.
		 */
		public void setSurfaceSize(int width, int height) {
            synchronized (mSurfaceHolder) {
                mCanvasWidth = width;
                mCanvasHeight = height;                
                if(mCanvasWidth == 320){
                	difImagIcon = 65;
                	pos_Text_Play_Loading = 26;
                	Pos_Ini_Icon = 45;
                	banner          = resizeBitmap(banner,mCanvasWidth,120);
                	playButton     = resizeBitmap(playButton,220,40);
                	installButton = resizeBitmap(installButton,70,32);
                	effectLoading.Aux_Image = resizeBitmap(effectLoading.Aux_Image,110,26);
                	for(int i=0; i < 3; i++)
                		if(bmImg[i]!=null)
                			bmImg[i] = resizeBitmap(bmImg[i],60,60);                    
                }
                
            }
        }
		public void setRunning(boolean b) 
		{
			mRun = b;
		}
		public boolean getRunning() {
            return mRun;
        }
		private void initFontText()
		{
			mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);			
			mPaint.setColor(Color.BLACK);
			mPaint.setFakeBoldText(true);
			mPaint.setStrokeWidth(4);
			mPaint.setTextAlign(Paint.Align.CENTER);
			mFace = Typeface.createFromAsset(mContext.getAssets(),"tahoma.ttf");
			mPaint.setTypeface(mFace);					
		}
		public void doDraw(Canvas canvas) 
		{							
			// The text size is 24 at width 480 and 14 otherwise. Rows start at banner height +
			// button height + Pos_Ini_Icon and are difImagIcon apart. For example, a 120-high
			// banner and a 40-high button at width 320 put the rows at 205, 270 and 335.
			canvas.save();
			canvas.translate(0, 0);
			if(mCanvasWidth ==320)//QVGA
		      	  	mPaint.setTextSize(14);
			else if(mCanvasWidth ==480) //WVGA			    	  
		      	  mPaint.setTextSize(24);			        
		         else
		           mPaint.setTextSize(14);
			Paint paint = new Paint();
			paint.setColor(0xFF7F7F81);
			canvas.drawRect(0, 0, mCanvasWidth, mCanvasHeight, paint);
			
			paint.setColor(Color.WHITE);
			mPaint.setColor(Color.WHITE);
			// The white band behind the list spans three rows with a 5 px margin above and below.
			canvas.drawRect(0, banner.getHeight() + playButton.getHeight() + Pos_Ini_Icon-5, mCanvasWidth, banner.getHeight() + playButton.getHeight() + Pos_Ini_Icon + difImagIcon * 3 + 5, paint);
			canvas.drawRect(0, banner.getHeight(), mCanvasWidth, banner.getHeight() + playButton.getHeight() + 5, paint);
			
			canvas.drawText("Try more FREE Games", mCanvasWidth/2, banner.getHeight() + playButton.getHeight()  + 32,mPaint);
			canvas.drawBitmap(banner, 0,0,null);		
			paint.setColor(Color.BLACK);
			mPaint.setColor(Color.BLACK);
			if(ShowButtonPlay){				
				canvas.drawBitmap(playButton, mCanvasWidth/2-playButton.getWidth()/2,banner.getHeight()+2,null);
				canvas.drawText("Play",  mCanvasWidth/2, banner.getHeight() + pos_Text_Play_Loading,mPaint);
			}
			else{		
				canvas.drawBitmap(playButton, mCanvasWidth/2-playButton.getWidth()/2,banner.getHeight()+2,null);
				// The strip is treated as one row of four tiles: the tile height is the full image
				// height and the tile width is a quarter of the image width.
				effectLoading.paint(canvas,  indexLoadingFrame, mCanvasWidth/2-effectLoading.Aux_Image.getWidth()/2-20 , banner.getHeight()+8, effectLoading.Aux_Image.getHeight()/1, effectLoading.Aux_Image.getWidth()/4);
				canvas.drawText(loadingText[indexLoadingText],  mCanvasWidth/2, banner.getHeight() + pos_Text_Play_Loading,mPaint);
				}
			
			if(bmImg!=null){
				int Pos_Y = banner.getHeight() + playButton.getHeight() + Pos_Ini_Icon;
				paint.setColor(Color.BLACK);
				// Drawing stops at the first null title, so only a run of filled slots from slot 0
				// is shown.
				for(int i=0; i < 3 && title[i]!=null; i++){					
					if(bmImg[i]!=null)
						canvas.drawBitmap(bmImg[i], 5, Pos_Y, null);
					canvas.drawText(title[i], mCanvasWidth/2, Pos_Y + 50, mPaint);
					canvas.drawBitmap(installButton, mCanvasWidth-installButton.getWidth() , Pos_Y + 20, null);
					Pos_Y+=difImagIcon; 
					canvas.drawRect(0, Pos_Y-2, mCanvasWidth, Pos_Y-1, paint);			
				}
			}						
			canvas.restore();			
			// The text and the strip advance at most once per drawn frame, and only once at least
			// 150 ms have passed since the last step.
			if(System.currentTimeMillis()-Time_Animation_Loading >= 150){
				Time_Animation_Loading = System.currentTimeMillis();
				indexLoadingText++;
				if(indexLoadingText>2)
					indexLoadingText = 0;
				indexLoadingFrame++;
				if(indexLoadingFrame > 4)
					indexLoadingFrame = 1;
			}
			// Time_Prev is set when run starts, so Play appears 12000 ms later and never reverts.
			if(System.currentTimeMillis()-Time_Prev >= 12000){
				Time_Prev = System.currentTimeMillis();
				ShowButtonPlay = true;
			}				
		}	
		/**
		 * The Play hit box matches the drawn button rectangle and is ignored until ShowButtonPlay
		 * is true. A tap there then stores 0 in Constants.State_After_Activity, stops the loop and
		 * finishes the activity without exiting the process. An install hit box runs from 20 px
		 * left of the install button to the right edge, level with the drawn button in that row.
		 */
		boolean doTouch(MotionEvent event) 
		{
			synchronized (mSurfaceHolder) {
				if(event.getX()>= mCanvasWidth/2-playButton.getWidth()/2 && event.getX()<= mCanvasWidth/2-playButton.getWidth()/2 + playButton.getWidth() && 
						event.getY()>=banner.getHeight()+2 && event.getY()<  banner.getHeight()+2 + playButton.getHeight() ){
					if(ShowButtonPlay){						
						Constants.State_After_Activity = 0;
						setRunning(false);
						try {
							main.Close_Programa(false);
						} catch (Throwable e) {							
						}
						// thread is the view's current GameThread, normally this one. Interrupting
						// it cuts the 50 ms sleep short, so the loop sees mRun false sooner.
						thread.interrupt();				 
						isDied = false;
					}
				}
				else{
					int Pos_Y = banner.getHeight() + playButton.getHeight() + Pos_Ini_Icon;
					for(int i=0; i < 3 && urlGmg[i]!=null; i++){
						if(event.getX()>= mCanvasWidth-installButton.getWidth()-20 && event.getX()<= mCanvasWidth){
							if(event.getY()>= Pos_Y+20 && event.getY() < Pos_Y+20 + installButton.getHeight()){
								gotoMarket(urlGmg[i]);
								main.finish();
								isDied = false;
								break;
							}
						}
						Pos_Y += difImagIcon;	
					}
				}
				return true;
			}
		}		
		/**
		 * Scales each axis independently and returns a new bitmap. For example, a 480-wide banner
		 * scaled to 320 uses a factor of about 0.667.
		 */
		private Bitmap resizeBitmap(Bitmap src, int newWidth, int newHeight) 
		{
			int width = src.getWidth();
			int height = src.getHeight();
		 
		 	Matrix matrix = new Matrix();		 	
			float scaleWidth = ((float) newWidth)/width;
			float scaleHeight = ((float) newHeight)/height;
		 
			matrix.postScale(scaleWidth, scaleHeight);
			Bitmap resizedBitmap = Bitmap.createBitmap(src, 
			                                0, 0, width, height, 
			                                matrix, true);		 
			return resizedBitmap;
		 }
		/**
		 * Any failure to parse the link or launch a viewer is caught and printed. doTouch still
		 * finishes the activity afterwards.
		 */
		public void gotoMarket(String urlPatch)
		{
	    	try
	    	{	    		
	    		Uri uri = Uri.parse(urlPatch);
	            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
	            intent.addCategory(Intent.CATEGORY_BROWSABLE);
	            main.startActivity(intent);
	            	    		
	    	}catch (Exception exc) {			
				System.out.println("Se muere " +exc);
			}
		}		
	}
}//fin de clase GmgView
