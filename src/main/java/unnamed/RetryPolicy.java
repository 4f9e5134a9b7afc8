/*
 * Every instance of exactly this class equals every other, and hashCode is taken from the class
 * name so it agrees with equals.
 */
package unnamed;

public final class RetryPolicy extends RetryBase {
    @Override
    public final boolean equals(Object obj) {
        // The exact class is compared, so subclasses are never equal to it.
        if (this == obj || obj != null && RetryPolicy.class == obj.getClass()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return RetryPolicy.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
