/*
 * Maps each DiscountType ordinal to a case number, 1 for PERCENTAGE and 2 for FLAT, and leaves any
 * other constant at 0.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.commons.DiscountType;

public abstract class DiscountSwitchMap {
    public static final int[] $SwitchMap$com$galvenix$purchaseorderapp$data$models$commons$DiscountType;

    static {
        int[] a = new int[DiscountType.values().length];
        // A constant missing from the enum at run time raises NoSuchFieldError, which is caught so
        // the other entries still load.
        try {
            a[DiscountType.PERCENTAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            a[DiscountType.FLAT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$galvenix$purchaseorderapp$data$models$commons$DiscountType = a;
    }
}
