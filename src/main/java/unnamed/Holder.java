/*
 * Provides one shared instance with no fields or behavior of its own.
 */
package unnamed;

public final class Holder {
    public static final Holder INSTANCE = new Holder();
}
