/*
 * Plain holder filled once by the constructor; it does no work and its fields never change.
 */
package unnamed;

/** The providers a composite service is built from: four value providers, two lazy values and a holder. */
public final class ProviderBundle {
    public final Object firstSource;
    public final Object secondSource;
    public final Object thirdSource;
    public final Object fourthSource;
    public final Object firstLazy;
    public final Object secondLazy;
    public final Object holder;

    /**
     * All seven are untyped and unchecked, so only the argument order tells them apart and callers
     * must keep it.
     */
    public ProviderBundle(Object firstSource, Object secondSource, Object thirdSource, Object fourthSource,
            Object firstLazy, Object secondLazy, Object holder) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
        this.fourthSource = fourthSource;
        this.firstLazy = firstLazy;
        this.secondLazy = secondLazy;
        this.holder = holder;
    }
}
