package com.galvenix.purchaseorderapp.data.models.commons;

import kotlin.enums.EnumEntries;
import unnamed.ViewFinder;

/**
 * DiscountType: Represents the type of discount either in percentage or flat amount.
 *
 */
public enum DiscountType {

	PERCENTAGE,
	FLAT;

	/**
	 * Entries follow declaration order, PERCENTAGE then FLAT.
	 */
	private static final EnumEntries<DiscountType> ENTRIES = ViewFinder.toEnumEntries(values());

	public static EnumEntries<DiscountType> getEntries() {
		return ENTRIES;
	}
}
