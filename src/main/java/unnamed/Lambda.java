/*
 * Subclasses pass their parameter count to Kotlin's Lambda base.
 */
package unnamed;

/** Base of the app's small function objects: Kotlin's Lambda, which records the arity. */
public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) {
        super(arity);
    }
}
