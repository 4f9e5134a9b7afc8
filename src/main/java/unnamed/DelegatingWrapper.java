/*
 * Wraps a WrappedTarget by handing it unchanged to the WrapperBase constructor.
 */
package unnamed;

public final class DelegatingWrapper extends WrapperBase {
    public DelegatingWrapper(WrappedTarget target) {
        super(target);
    }
}
