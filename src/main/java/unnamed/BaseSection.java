/*
 * Abstract BaseElement subtype that declares no members of its own.
 */
package unnamed;

public abstract class BaseSection extends BaseElement {
}
