/*
 * Declares one untyped get; callers cast the result to the dependency's type.
 */
package unnamed;

/**
 * A value made when first asked for (a component's lazy dependency).
 */
public interface LazyValue {

    Object get();
}
