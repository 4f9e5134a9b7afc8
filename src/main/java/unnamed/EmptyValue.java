/*
 * Carries no state and overrides only toString, so instances are told apart by identity alone.
 */
package unnamed;

/**
 * A value that stands for "nothing here"; every instance is a distinct marker.
 */
public final class EmptyValue {
    @Override
    public String toString() {
        return "EMPTY";
    }
}
