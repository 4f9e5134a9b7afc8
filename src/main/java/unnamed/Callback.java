/*
 * An interface only: implementers supply invoke, which takes one value and returns any object.
 */
package unnamed;

/**
 * A one-argument callback: the same thing as {@link ActionFunction} (Kotlin's Function1) under the
 * name these callers use.
 */
public interface Callback extends ActionFunction {

    @Override
    Object invoke(Object value);
}
