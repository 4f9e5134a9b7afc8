/*
 * Delegates to an ordered array of message factories. factoryFor hands the class to the first
 * factory whose supports accepts it. supports is true if any factory accepts it.
 */
package unnamed;

public final class MessageFactoryRegistry implements MessageFactory {
    /**
     * This field must be set before either method runs, because both loop over it directly.
     */
    public MessageFactory[] factories;

    @Override
    public final MessageInfo factoryFor(Class cls) {
        final var factories = this.factories;
        for (final var factory : factories) {
            if (factory.supports(cls)) {
                return factory.factoryFor(cls);
            }
        }
        // With no match, the helper is called with the class name, and null is returned only if
        // that call returns.
        AppHelpers.throwUnsupportedMessage("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public final boolean supports(Class cls) {
        for (final var messageFactory : factories) {
            if (messageFactory.supports(cls)) {
                return true;
            }
        }
        return false;
    }
}
