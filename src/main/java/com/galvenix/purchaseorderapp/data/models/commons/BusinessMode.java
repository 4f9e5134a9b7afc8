package com.galvenix.purchaseorderapp.data.models.commons;

import kotlin.enums.EnumEntries;
import unnamed.ViewFinder;

/**
 * BusinessMode: Represents the business mode configuration for a company.
 *
 * NORMAL:
 * Represents a standard business mode.
 *
 * AGENCY:
 * Represents a business operating in agency mode.
 */
public enum BusinessMode {
	/**
	 * getEntries() returns these in this order.
	 */
	NORMAL,
	AGENCY;

	/**
	 * Built once from values() in declaration order; adding or reordering constants changes the
	 * order of getEntries().
	 */
	private static final EnumEntries<BusinessMode> ENTRIES = ViewFinder.toEnumEntries(values());

	public static EnumEntries<BusinessMode> getEntries() {
		return ENTRIES;
	}
}
