/*
 * Adds no members, so it behaves exactly as StubBase under its own type.
 */
package unnamed;

public final class ViewStateStub extends StubBase {
}
