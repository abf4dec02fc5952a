/*
 * Requests a single consumable payment as soon as it is created. It records the result in the
 * static Constants.State_After_Activity (9 on success, 14 on cancel, failure or pending) and then
 * finishes itself. The value stays in that field after the activity is gone.
 */
package com.dordalix.partnertracker.lite;

import android.os.Bundle;

import com.fortumo.android.PaymentActivity;
import com.fortumo.android.PaymentRequestBuilder;
import com.fortumo.android.PaymentResponse;

public class PayFortumoActivity extends PaymentActivity {
	
	private PaymentRequestBuilder builder = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// builder is an instance field that starts null, so this check always passes at creation.
		// A recreated activity is a new instance and asks for payment again.
		if(builder==null)
		{
			// ask Fortumo for a payment
			builder = new PaymentRequestBuilder();
			// in case of consumable item, you should set following to true. 
			builder.setConsumable(true);
			builder.setDisplayString("GPS signal lost Retrieve instantly or wait for new satelite connection");
			// Just build the request, and call makePayment()
			makePayment(builder.build());
		}
	}
	    
	@Override
	protected void onPaymentCanceled(PaymentResponse response) {
	 // Payment canceled by user
		Constants.State_After_Activity = 14;
	 finish();
	}
	
	@Override
	protected void onPaymentFailed(PaymentResponse response) {
	 // Payment failure
		Constants.State_After_Activity = 14;
	 finish();
	}
	
	@Override
	protected void onPaymentPending(PaymentResponse response) {
		Constants.State_After_Activity = 14;
	 // Payment is pending (response from carrier is still on the way)
		finish();
	}
	
	@Override
	protected void onPaymentSuccess(PaymentResponse response) {
		Constants.State_After_Activity = 9;
		finish();
	}
	
}
