/*
 * Supplies the BusinessListActivity it was built with; get ignores the variant and always returns
 * that activity.
 */
package unnamed;

public final class PageBinding extends BaseFunction implements Supplier {
    public final int variant;
    public final BusinessListActivity activity;

    public PageBinding(BusinessListActivity businessListActivity, int i) {
        super(0);
        this.variant = i;
        this.activity = businessListActivity;
    }

    @Override
    public final Object get() {
        return this.activity;
    }
}
