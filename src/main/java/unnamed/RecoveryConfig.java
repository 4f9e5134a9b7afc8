/*
 * Carries one seed object, fixed at construction, for the recovery step to write back.
 */
package unnamed;

/**
 * How stored data is recovered after a recoverable read failure: the seed value written back
 * before reading again.
 */
public final class RecoveryConfig {
    public final Object seed;

    public RecoveryConfig(Object seed) {
        this.seed = seed;
    }
}
