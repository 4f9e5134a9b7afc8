package unnamed;

/**
 * A two-part key taken from a pool for a lookup and given back after (ServiceHub.release clears
 * both parts first).
 */
public final class PooledKey {
    public Object primary;
    public Object secondary;

    public PooledKey init(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
        return this;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PooledKey)) {
            return false;
        }
        PooledKey that = (PooledKey) other;
        return java.util.Objects.equals(primary, that.primary) && java.util.Objects.equals(secondary, that.secondary);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(primary, secondary);
    }
}
