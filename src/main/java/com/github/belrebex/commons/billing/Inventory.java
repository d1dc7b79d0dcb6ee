/*
 * A set of owned item ids filled by BillingApp. addSku is package-private, so only the billing
 * package can add, and duplicates collapse.
 */
package com.github.belrebex.commons.billing;

import java.util.HashSet;
import java.util.Set;

/** The items owned. */
public class Inventory {

	private final Set<String> skus = new HashSet<String>();

	void addSku(String sku) {
		skus.add(sku);
	}

	public boolean hasPurchase(String sku) {
		return skus.contains(sku);
	}
}
