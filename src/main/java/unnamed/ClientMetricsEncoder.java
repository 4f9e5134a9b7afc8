/*
 * A shared singleton encoder whose encode method never writes anything: every call throws the
 * exception that StringBuilders.exceptionFor builds from the value.
 */
package unnamed;

public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    static {
        FieldDescriptor.of("clientMetrics");
    }

    @Override
    public final void encode(Object value, Object context) {
        throw StringBuilders.exceptionFor(value);
    }
}
