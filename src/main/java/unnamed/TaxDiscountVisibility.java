/*
 * Four combinations of the two optional columns, from both shown to neither.
 */
package unnamed;

/**
 * Which of the tax and discount columns an order page shows. The order is relied on: the totals
 * section switches on the ordinal.
 */
public enum TaxDiscountVisibility {
    TAX_AND_DISCOUNT,
    TAX,
    DISCOUNT,
    NONE
}
