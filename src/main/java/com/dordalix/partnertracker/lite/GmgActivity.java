/*
 * Shows a fullscreen screen that keeps the display on and whose layout holds a GmgView. It passes
 * itself to that view, so the view's drawing thread can later close this activity through
 * Close_Programa.
 */
package com.dordalix.partnertracker.lite;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class GmgActivity extends Activity {
	GmgView.GameThread Thread;
	GmgView View;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gmg);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);			
		View = (GmgView)findViewById(R.id.GmgView);
		Thread = View.getThread(this);				
	}
	/**
	 * Always requests finish(). When isDied is true it also ends the whole process with
	 * System.exit(0), so the call does not return normally in that case.
	 */
	void Close_Programa(boolean isDied) throws Throwable 
	{		
		finish();
		if(isDied){
		    System.exit(0);		
		}
	}
}
