/*
 * Callbacks through which BillingApp hands inventories and finished purchases back to the app.
 */
package com.github.belrebex.commons.billing;

public interface BillingListener {

	void onPurchaseFinished(IabResult result, Purchase purchase);

	void onInventorRetreived(IabResult result, Inventory inventory);

	void onPurchaseConsumed(Purchase purchase);
}
