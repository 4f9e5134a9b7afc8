/*
 * Callback type taking two arbitrary objects and returning one result.
 */
package unnamed;

public interface BinaryFunction extends BaseCallback {
    Object apply(Object first, Object second);
}
