/*
 * Wraps the store for the app, and initInAppBilling must run first, since only it creates the
 * store and keeps the payload and listener that purchase uses later. Owned items go into an
 * Inventory handed to the listener, and a successful purchase reaches the same listener as a
 * Purchase. This class keeps no record of either.
 */
package com.github.belrebex.commons.billing;

import android.app.Application;

import com.android.vending.billing.InAppBillingService;
import com.github.belrebex.utils.Logs;

/** An Application that asks the store for the items owned and for purchases. */
public class BillingApp extends Application {

	private InAppBillingService store;
	private String payload;
	private BillingListener listener;

	/** Connects to the store and reports the items owned to the listener. */
	public void initInAppBilling(String publicKey, String payload, BillingListener listener) {
		this.payload = payload;
		this.listener = listener;
		store = new InAppBillingService(this);
		Inventory inventory = new Inventory();
		for (String sku : store.getPurchases()) {
			inventory.addSku(sku);
		}
		// The result is always built as OK, whatever the store returned; an empty list gives an
		// empty inventory.
		listener.onInventorRetreived(new IabResult(InAppBillingService.BILLING_RESPONSE_RESULT_OK, "Inventory"), inventory);
	}

	public boolean isPurchased(Inventory inventory, String sku) {
		return inventory.hasPurchase(sku);
	}

	/** Asks the store to buy the item; only a bought item is reported to the listener. */
	public void purchase(String sku) {
		// The store's response code decides success through IabResult, and the payload from
		// initInAppBilling goes with every purchase.
		IabResult result = new IabResult(store.buy(sku, payload), "Purchase of " + sku);
		if (result.isSuccess()) {
			listener.onPurchaseFinished(result, new Purchase(sku));
		} else {
			// A failed purchase only leaves a debug line tagged with the runtime class's simple
			// name, such as "Purchase of x not completed"; the listener hears nothing.
			Logs.debug(this, result.getMessage() + " not completed");
		}
	}
}
