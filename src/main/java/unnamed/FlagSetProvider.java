/*
 * An ObjectProvider whose get returns the holder's value as a FlagSet. The holder is built around
 * a fresh FlagSet when the instance is constructed.
 */
package unnamed;

public final class FlagSetProvider implements ObjectProvider {
    public static final FlagSetProvider INSTANCE = new FlagSetProvider();
    public final LazyHolder holder;

    public FlagSetProvider() {
        FlagSet flags = new FlagSet();
        holder = new LazyHolder(flags);
    }

    @Override
    public final Object get() {
        return (FlagSet) holder.value;
    }
}
