package unnamed;

/** A service made of the parts a {@link ProviderBundle} provides. */
public final class CompositeService {
    public final ValueProvider first;
    public final ValueProvider second;
    public final ValueProvider third;
    public final ValueProvider fourth;
    public final LazyValue firstLazy;
    public final LazyValue secondLazy;
    public final ValueHolder holder;

    public CompositeService(ValueProvider first, ValueProvider second, ValueProvider third, ValueProvider fourth,
            LazyValue firstLazy, LazyValue secondLazy, ValueHolder holder) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.firstLazy = firstLazy;
        this.secondLazy = secondLazy;
        this.holder = holder;
    }
}
