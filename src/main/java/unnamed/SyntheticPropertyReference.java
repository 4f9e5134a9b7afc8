/*
 * A property reference that cannot work without full Kotlin reflection. g calls requireReflection
 * and then throws. requireReflection rejects synthetic Java properties, throws when f yields this
 * same object, and otherwise repeats the check on the object f yields.
 */
package unnamed;

public final class SyntheticPropertyReference extends ow1 implements h81, kw0 {
    @Override
    public final e81 d() {
        return this;
    }

    @Override
    public final Object g(Object receiver, Object value) {
        requireReflection();
        // Reached only if requireReflection returns, and it then throws NullPointerException, so g
        // never returns a value.
        throw null;
    }

    // Resolves the reflected property; fails when reflection is unavailable or the property is a synthetic Java one.
    public final void requireReflection() {
        if (isSyntheticJava) {
            Preconditions.throwUnsupportedMessage("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
            return;
        }
        e81 reflected = f();
        if (reflected == this) {
            throw new y30("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
        ((SyntheticPropertyReference) (h81) reflected).requireReflection();
    }

    public SyntheticPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
