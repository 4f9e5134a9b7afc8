/*
 * Maps each ItemTaxDiscountMode ordinal to a case number from 1 to 3 for switch statements. Each
 * entry sits in its own try, so a constant missing at runtime (NoSuchFieldError) is skipped and
 * its ordinal stays 0.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.commons.ItemTaxDiscountMode;

public abstract class ItemTaxDiscountModeMap {
    public static final int[] $SwitchMap$com$galvenix$purchaseorderapp$data$models$commons$ItemTaxDiscountMode;

    static {
        int[] map = new int[ItemTaxDiscountMode.values().length];
        try {
            map[ItemTaxDiscountMode.PERCENTAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ItemTaxDiscountMode.AMOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ItemTaxDiscountMode.BOTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$galvenix$purchaseorderapp$data$models$commons$ItemTaxDiscountMode = map;
    }
}
