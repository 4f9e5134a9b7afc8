/*
 * Lets several description sources stand in as one; the chain holds no state beyond its array.
 */
package unnamed;

/** Several message-description sources asked in order; a class is supported when one of them supports it. */
public final class ProtoInfoFactoryChain implements ProtoInfoFactory {
    /**
     * Starts empty, so every class is unsupported until callers set the array.
     */
    public ProtoInfoFactory[] factories = new ProtoInfoFactory[0];

    @Override
    public boolean isSupported(Class<?> messageClass) {
        for (ProtoInfoFactory factory : factories) {
            if (factory.isSupported(messageClass)) {
                return true;
            }
        }
        return false;
    }
}
