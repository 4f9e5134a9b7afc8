/*
 * A single static default for the order list's vendor filter, returned again on each call.
 */
package unnamed;

/**
 * Defaults of the purchase order list filter.
 */
public final class FilterDefaults {

    /** No vendor chosen: the filter dialog shows an empty vendor field and matches every vendor. */
    public static String vendorName() {
        return "";
    }
}
