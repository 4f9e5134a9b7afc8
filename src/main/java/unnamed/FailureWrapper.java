/*
 * Wraps a Throwable as a value that can be stored or compared. Equality and hash follow the cause,
 * so two wrappers of the same exception object are equal.
 */
package unnamed;

import java.io.Serializable;

/**
 * A failed outcome standing where a value would be: the Throwable it failed with.
 */
public final class FailureWrapper implements Serializable {
    public final Throwable cause;

    public FailureWrapper(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals makes two wrappers with null causes equal, which matches hashCode giving
        // 0 for a null cause.
        return other instanceof FailureWrapper && java.util.Objects.equals(cause, ((FailureWrapper) other).cause);
    }

    @Override
    public int hashCode() {
        return cause == null ? 0 : cause.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + cause + ")";
    }
}
