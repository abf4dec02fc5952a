package com.fortumo.android;

/** Stand-in for the Fortumo billing SDK's payment response (see PaymentActivity). */
public class PaymentResponse {
}
