/*
 * Stateless singleton; the private constructor keeps instance the only one.
 */
package unnamed;

/** The single shared value a provider of kind 6 hands out. */
public final class ProvidedValue {
    public static final ProvidedValue instance = new ProvidedValue();

    private ProvidedValue() {
    }
}
