package com.galvenix.purchaseorderapp.data.models.commons;

import kotlin.enums.EnumEntries;
import unnamed.ViewFinder;

/**
 * PurchaseOrderStatus: Represents the possible states of a purchase order.
 *
 * This enum defines the various statuses that a purchase order can have during its lifecycle.
 **/
public enum PurchaseOrderStatus {
	/**
	 * Order of constants defines getEntries() order.
	 */
	PENDING,
	COMPLETED,
	CANCELLED;

	private static final EnumEntries<PurchaseOrderStatus> ENTRIES = ViewFinder.toEnumEntries(values());

	public static EnumEntries<PurchaseOrderStatus> getEntries() {
		return ENTRIES;
	}
}
