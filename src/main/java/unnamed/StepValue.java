/*
 * Holds one value, fixed at construction, for the first step of the chain to read.
 */
package unnamed;

/** The value a chain of asynchronous steps (ViewClickHandler kind 4) starts from. */
public final class StepValue {
    public final Object value;

    public StepValue(Object value) {
        this.value = value;
    }
}
