/*
 * Static null check that returns its argument, so it can wrap an expression inline.
 */
package unnamed;

/**
 * Argument checks of the protobuf runtime.
 */
public final class ProtoChecks {
    private ProtoChecks() {
    }

    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
