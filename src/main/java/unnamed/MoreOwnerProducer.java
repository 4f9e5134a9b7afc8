/*
 * Supplies the More tab's fragment as the owner of its view models, under both the Supplier and
 * the NestedStoreSource contracts. get gives that same fragment whatever the kind.
 */
package unnamed;

/**
 * The owner producer of the More tab's view models (Kotlin's default {@code by viewModels()}
 * owner): it gives the {@link BusinessDetailsFragment} itself, so the business view model (kind 0)
 * and the business manager (kind 1) live as long as the tab's page.
 */
public final class MoreOwnerProducer extends BaseFunction implements Supplier, NestedStoreSource {
    public final BusinessDetailsFragment fragment;
    public final int kind;

    public MoreOwnerProducer(BusinessDetailsFragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    /** The owner of the view model's store: the More tab's page. */
    @Override
    public final Object get() {
        return this.fragment;
    }
}
