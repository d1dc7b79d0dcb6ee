/*
 * Sets up the preferences and in-app billing when the app starts, with this object as the billing
 * listener. Ownership of the remove-ads item is kept in the "billing_ads_removed" boolean. A
 * finished purchase of that item sets it to true, and each inventory result overwrites it.
 */
package com.renvibex.android.fingerprintscanner;

import com.github.belrebex.commons.billing.BillingApp;
import com.github.belrebex.commons.billing.BillingListener;
import com.github.belrebex.commons.billing.IabResult;
import com.github.belrebex.commons.billing.Inventory;
import com.github.belrebex.commons.billing.Purchase;

public class App extends BillingApp implements BillingListener{

	@Override
	public void onCreate(){
		super.onCreate();
		Prefs.init(getApplicationContext());
		initInAppBilling(Prefs.BILLING_KEY, Prefs.BILLING_PAYLOD, this);
	}
	
	@Override
	public void onPurchaseFinished(IabResult iabResult, Purchase purchase) {
		// Purchases of any other SKU are ignored.
		if (purchase.getSku().equals(Prefs.BILLING_REMOVE_ADS_ITEM)) {
			// Feature is bought
			Prefs.editBoolean(getApplicationContext(), "billing_ads_removed", true);
		}
	}

	@Override
	public void onInventorRetreived(IabResult iabResult, Inventory inventory) {
		// Can also write false, which clears an earlier true when the item is no longer owned.
		boolean adsRemoved = isPurchased(inventory, Prefs.BILLING_REMOVE_ADS_ITEM);
		Prefs.editBoolean(getApplicationContext(), "billing_ads_removed", adsRemoved);
	}

	/**
	 * Consumed purchases change no preference.
	 */
	@Override
	public void onPurchaseConsumed(Purchase purchase) {
		
	}
}
