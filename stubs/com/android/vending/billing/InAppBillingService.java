// Stand-in for the store's in-app billing service on the phone (not rebuilt here). It answers
// unpaid: nobody pays, so no item is owned and every purchase is refused, unless a test's own
// call to setOwned says the user has paid for an item. It keeps that in the app's data, as the
// store keeps a user's purchases.
package com.android.vending.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class InAppBillingService {

	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

	private final SharedPreferences owned;

	public InAppBillingService(Context context) {
		owned = context.getSharedPreferences("store_stand_in", Context.MODE_PRIVATE);
	}

	/** The items that the user owns. */
	public List<String> getPurchases() {
		return new ArrayList<String>(owned.getAll().keySet());
	}

	/** The buy flow: bought only when the user has paid. */
	public int buy(String sku, String payload) {
		Log.d("InAppBillingService", "buy " + sku + " for " + payload);
		// Answers at once with a response code and shows no purchase screen, whereas the store's
		// billing service returns an intent that starts the user's buy flow.
		return owned.contains(sku) ? BILLING_RESPONSE_RESULT_OK : BILLING_RESPONSE_RESULT_USER_CANCELED;
	}

	/** For tests only: the user has paid for the item. */
	public static void setOwned(Context context, String sku) {
		new InAppBillingService(context).owned.edit().putBoolean(sku, true).apply();
	}
}
