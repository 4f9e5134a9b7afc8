/*
 * A concrete ConnectionWrapperBase that adds nothing to the wrapped source.
 */
package unnamed;

public final class DelegatingConnectionWrapper extends ConnectionWrapperBase {
   public DelegatingConnectionWrapper(ConnectionSource base) {
      super(base);
   }
}
