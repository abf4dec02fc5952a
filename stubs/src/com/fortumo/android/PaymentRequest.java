package com.fortumo.android;

/** Stand-in for the Fortumo billing SDK's payment request (see PaymentActivity). */
public class PaymentRequest {
	final String displayString;
	final boolean consumable;

	PaymentRequest(String displayString, boolean consumable) {
		this.displayString = displayString;
		this.consumable = consumable;
	}
}
