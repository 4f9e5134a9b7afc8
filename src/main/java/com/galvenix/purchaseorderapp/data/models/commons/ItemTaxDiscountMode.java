package com.galvenix.purchaseorderapp.data.models.commons;

import android.content.Context;

import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import unnamed.ViewFinder;

/**
 * ItemTaxDiscountMode - Enumerates the modes for displaying tax and discount information on items.
 *
 * This enum defines the available options for how tax and discount values are represented in relation to an item.
 */
public enum ItemTaxDiscountMode {

	/**
	 * Keys are the values fromKey matches; changing one makes stored values fall back to
	 * PERCENTAGE.
	 */
	PERCENTAGE("percentage"),
	AMOUNT("amount"),
	BOTH("both");

	private static final EnumEntries<ItemTaxDiscountMode> ENTRIES =
			ViewFinder.toEnumEntries(values());

	public static EnumEntries<ItemTaxDiscountMode> getEntries() {
		return ENTRIES;
	}

	public static final Companion Companion = new Companion(null);
	private final String key;



	/**
	 * Returns the key of this mode.
	 */
	public final String getKey() {
		return this.key;
	}

	/**
	 * Returns the status text for this mode in a specified context.
	 */
	public final String getStatusText(Context context) {

		// Adding a constant requires a new case here, since the switch must cover every mode.
		return switch (this) {
			case PERCENTAGE -> {
                String string = context.getString(R.string.text_percentage_only);
                yield string;
            }
			case AMOUNT -> {
                String string = context.getString(R.string.text_amount_only);
                yield string;
            }
			case BOTH -> {
                String string = context.getString(R.string.text_percentage_and_amount);
                yield string;
            }
		};
	}

	ItemTaxDiscountMode(String key) {
		this.key = key;
	}

	public static final class Companion {
		private Companion() {
		}

		/**
		 * Linear scan with exact, case-sensitive key comparison; unknown or null keys give
		 * PERCENTAGE rather than failing.
		 */
		public final ItemTaxDiscountMode fromKey(String key) {
			Iterator iterator = ItemTaxDiscountMode.getEntries().iterator();

			Object found;
			while (true) {
				if (iterator.hasNext()) {
					Object element = iterator.next();
					ItemTaxDiscountMode it = (ItemTaxDiscountMode) element;
					if (it.getKey().equals(key)) {
						found = element;
						break;
					}

					continue;
				}

				found = null;
				break;
			}

			ItemTaxDiscountMode mode = (ItemTaxDiscountMode) found;
			return mode != null ? mode : ItemTaxDiscountMode.PERCENTAGE;
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
