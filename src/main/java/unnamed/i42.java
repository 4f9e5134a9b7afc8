package unnamed;

/**
 * Minified name of Kotlin's Ref.BooleanRef: a boolean that a lambda shares with the code around
 * it (n is the value).
 */
public final class i42 {
    public boolean n;
}
