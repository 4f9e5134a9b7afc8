/*
 * Interface constants whose static initialization evaluates zeroValue and actionsRegistered; the
 * second passes three billing broadcast action strings, each followed by its
 * BillingBroadcastAction value, to PairMapFactory.create.
 */
package unnamed;

public interface BillingActionConstants {
    public static final int zeroValue = initZeroValue();

    static int initZeroValue() {
        return 0;
    }
    
    /**
     * Always returns true. The map built from the three string and action pairs is discarded here,
     * so the call only runs for whatever effect PairMapFactory.create has.
     */
    static boolean initActions() {
        PairMapFactory.create(3, new Object[]{"com.android.vending.billing.PURCHASES_UPDATED", BillingBroadcastAction.PURCHASES_UPDATED_ACTION, "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED", BillingBroadcastAction.LOCAL_PURCHASES_UPDATED_ACTION, "com.android.vending.billing.ALTERNATIVE_BILLING", BillingBroadcastAction.ALTERNATIVE_BILLING_ACTION}, null);
        return true;
    }

    /**
     * Interface fields are implicitly static and final, so this initializer runs initActions once,
     * when the interface's constants are first initialized.
     */
    boolean actionsRegistered = initActions();
}
