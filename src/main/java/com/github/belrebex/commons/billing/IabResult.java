/*
 * Pairs a store response code with a text label. Success means exactly the OK code, so any other
 * code, known or not, counts as failure; the message is the caller's own label, not the store's
 * text.
 */
package com.github.belrebex.commons.billing;

import com.android.vending.billing.InAppBillingService;

/** The store's answer. */
public class IabResult {

	private final int response;
	private final String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == InAppBillingService.BILLING_RESPONSE_RESULT_OK;
	}

	public String getMessage() {
		return message;
	}
}
