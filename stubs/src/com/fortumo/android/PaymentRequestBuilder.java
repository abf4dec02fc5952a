package com.fortumo.android;

/** Stand-in for the Fortumo billing SDK's request builder (see PaymentActivity). */
public class PaymentRequestBuilder {
	private boolean consumable;
	private String displayString;

	public void setConsumable(boolean consumable) {
		this.consumable = consumable;
	}

	public void setDisplayString(String displayString) {
		this.displayString = displayString;
	}

	public PaymentRequest build() {
		return new PaymentRequest(displayString, consumable);
	}
}
