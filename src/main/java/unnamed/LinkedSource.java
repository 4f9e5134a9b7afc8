/*
 * Declares one untyped get for the current value; callers cast it.
 */
package unnamed;

/**
 * A source that is linked to the component it feeds and supplies its current value.
 */
public interface LinkedSource {
    Object get();
}
