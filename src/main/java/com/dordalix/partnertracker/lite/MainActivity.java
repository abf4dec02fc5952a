/*
 * Shows the PartnerView screen on top of the Fortumo PaymentActivity and runs a Flurry session
 * between onStart and onStop. Payment outcomes go back to the view's thread through its State_Game
 * field: 9 on success, and 14 on cancel, failure or pending. goPayment starts a purchase, and the
 * result arrives later through the onPayment callbacks.
 */
package com.dordalix.partnertracker.lite;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.flurry.android.FlurryAgent;
import com.fortumo.android.PaymentActivity;
import com.fortumo.android.PaymentRequestBuilder;
import com.fortumo.android.PaymentResponse;

import java.util.HashMap;

public class MainActivity extends PaymentActivity {
	
	private PaymentRequestBuilder builder = null;
	PartnerView.GameThread Thread;
	PartnerView View;
		
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		View = (PartnerView)findViewById(R.id.PartnerView);
		onStart();		
		Thread = View.getThread(this);				
	}
	
	/**
	 * This will ask Fortumo for a payment to be clicked
	 */
	public void goPayment()
	{		
		  // A new request is built on every call. makePayment hands it to the PaymentActivity base
		  // class, which reports back through one of the onPayment methods.
		  builder = new PaymentRequestBuilder();
		  // in case of consumable item, you should set following to true. 
		  builder.setConsumable(true);
		  builder.setDisplayString("Connecting to tracking satellite with id 632, Beam elevation= 62.3, Azimuth= 148.4 (magnetic compass), Polarisation= -31.7... GPS signal lost! Retrieve satellite signal instantly or wait for new satellite connection.");
		  // Just build the request, and call makePayment()
		  makePayment(builder.build());
	}
	    
	/**
	 * Cancellation, failure and pending all set State_Game to 14. Only cancellation and success
	 * are also logged as Flurry events, each with an empty parameter map.
	 */
	@Override
	protected void onPaymentCanceled(PaymentResponse response) {
	 // Payment canceled by user
		View.thread.State_Game = 14;
		FlurryAgent.onEvent("payment canceled", new HashMap<String, String>());
	}
	
	@Override
	protected void onPaymentFailed(PaymentResponse response) {
	 // Payment failure
		View.thread.State_Game = 14;
	}
	
	@Override
	protected void onPaymentPending(PaymentResponse response) {
		View.thread.State_Game = 14;
	 // Payment is pending (response from carrier is still on the way)
	}
	
	@Override
	protected void onPaymentSuccess(PaymentResponse response) {
		View.thread.State_Game = 9;
		FlurryAgent.onEvent("payment successful", new HashMap<String, String>());
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}
	@Override
	public void onStop()
	{
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	
	
	/**
	 * When isDied is true, onStop is called directly to end the Flurry session before System.exit
	 * ends the process.
	 */
	void Close_Programa(boolean isDied) throws Throwable 
	{		
		finish();
		if(isDied){
			onStop();
			System.exit(0);		
		}
	}
	
}
