package com.fortumo.android;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Fortumo billing SDK's activity, whose service cannot be
 * reached here: no payment is made, so each request ends canceled (unpaid).
 * Only a test's own call to succeedNextPayment makes the next one succeed.
 */
public class PaymentActivity extends Activity {
	private static boolean nextPaymentSucceeds = false;

	/** For tests only. */
	public static void succeedNextPayment() {
		nextPaymentSucceeds = true;
	}

	public void makePayment(PaymentRequest request) {
		Log.i("Fortumo", "payment requested" + (request.consumable ? " (consumable): " : ": ") + request.displayString);
		PaymentResponse response = new PaymentResponse();
		// Answers at once inside makePayment; the Fortumo SDK shows its payment screen first.
		if (nextPaymentSucceeds) {
			nextPaymentSucceeds = false;
			onPaymentSuccess(response);
		} else {
			onPaymentCanceled(response);
		}
	}

	protected void onPaymentCanceled(PaymentResponse response) {
	}

	protected void onPaymentFailed(PaymentResponse response) {
	}

	protected void onPaymentPending(PaymentResponse response) {
	}

	protected void onPaymentSuccess(PaymentResponse response) {
	}
}
