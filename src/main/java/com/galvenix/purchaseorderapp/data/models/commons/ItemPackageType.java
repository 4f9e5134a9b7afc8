package com.galvenix.purchaseorderapp.data.models.commons;

import android.content.Context;

import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import unnamed.ViewFinder;

/**
 * ItemPackageType - Enumerates common types of packaging used for items.
 *
 * This enum provides a predefined set of package types that can be used to describe how items are packaged.
 * Each type has a human-readable display name that can be used for UI purposes.
 */
public enum ItemPackageType {

	/**
	 * NONE is also the fallback returned by fromDisplayName when no name matches.
	 */
	NONE,
	BOX,
	BAG,
	PACK,
	BUNDLE,
	CARTON,
	CASE,
	TRAY,
	CRATE,
	ROLL,
	DRUM;

	private static final EnumEntries<ItemPackageType> ENTRIES = ViewFinder.toEnumEntries(values());

	public static EnumEntries<ItemPackageType> getEntries() {
		return ENTRIES;
	}

	public static final Companion Companion = new Companion(null);

	public static final class Companion {
		private Companion() {
		}

		/**
		 * Matches against the uppercased, localized name from getDisplayName, so the input must be
		 * uppercase in the same locale's strings; "Box" never matches while "BOX" does when the
		 * resource reads "Box". No match or null gives NONE.
		 */
		public final ItemPackageType fromDisplayName(Context context, String displayName) {
			Iterator iterator = ItemPackageType.getEntries().iterator();

			Object found;
			while (true) {
				if (iterator.hasNext()) {
					Object element = iterator.next();
					ItemPackageType it = (ItemPackageType) element;
					if (it.getDisplayName(context).equals(displayName)) {
						found = element;
						break;
					}

					continue;
				}

				found = null;
				break;
			}

			ItemPackageType type = (ItemPackageType) found;
			return type != null ? type : ItemPackageType.NONE;
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}






	/**
	 * Returns the display name in uppercase for UI presentation.
	 */
	public final String getDisplayName(Context context) {
		// Locale.ROOT keeps uppercasing independent of the device locale, so the result is stable
		// for comparison in fromDisplayName.
		String text = getDisplayNameSameCase(context).toUpperCase(Locale.ROOT);
		return text;
	}

	/**
	 * Returns the display name in its original case.
	 */
	public final String getDisplayNameSameCase(Context context) {
		// Exhaustive switch: a new constant needs its own case and string resource or this stops
		// compiling.
		return switch (this) {
			case NONE -> {
                String s = context.getString(R.string.text_pkg_type_none);
                yield s;
            }
			case BOX -> {
                String s = context.getString(R.string.text_pkg_type_box);
                yield s;
            }
			case BAG -> {
                String s = context.getString(R.string.text_pkg_type_bag);
                yield s;
            }
			case PACK -> {
                String s = context.getString(R.string.text_pkg_type_pack);
                yield s;
            }
			case BUNDLE -> {
                String s = context.getString(R.string.text_pkg_type_bundle);
                yield s;
            }
			case CARTON -> {
                String s = context.getString(R.string.text_pkg_type_carton);
                yield s;
            }
			case CASE -> {
                String s = context.getString(R.string.text_pkg_type_case);
                yield s;
            }
			case TRAY -> {
                String s = context.getString(R.string.text_pkg_type_tray);
                yield s;
            }
			case CRATE -> {
                String s = context.getString(R.string.text_pkg_type_crate);
                yield s;
            }
			case ROLL -> {
                String s = context.getString(R.string.text_pkg_type_roll);
                yield s;
            }
			case DRUM -> {
                String s = context.getString(R.string.text_pkg_type_drum);
                yield s;
            }
		};
	}

}
