/*
 * Turns an androidx Observer callback into a call on whatever function object it wraps, dispatched
 * by runtime type in deliver, which ObserverAction also uses. Equality and hash code depend only
 * on function, so two adapters around the same function count as the same observer when LiveData
 * looks one up to add or remove it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A LiveData observer that hands each new value to a function (the wrapper Kotlin makes for a
 * lambda passed as an androidx Observer). kind only tells the call sites apart; every kind
 * delivers the same way.
 */
public class ObserverAdapter implements androidx.lifecycle.Observer<Object> {
    public final int kind;
    /** A Function1 (gets the value), a Function0 (just runs), or another Observer. */
    public final Object function;

    public ObserverAdapter(int kind, Object function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        deliver(this.function, value);
    }

    /**
     * Gives value to target: an Observer, ActivityResultCallback or Function1 gets it, a Function0
     * is just run.
     */
    @SuppressWarnings("unchecked")
    public static void deliver(Object target, Object value) {
        // Order matters: a target implementing several of these types gets only the first match,
        // and a null target or one of none of these types is skipped without error.
        if (target instanceof androidx.lifecycle.Observer) {
            ((androidx.lifecycle.Observer<Object>) target).onChanged(value);
        } else if (target instanceof androidx.activity.result.ActivityResultCallback) {
            ((androidx.activity.result.ActivityResultCallback<Object>) target).onActivityResult(value);
        } else if (target instanceof Function1) {
            ((Function1<Object, Object>) target).invoke(value);
        } else if (target instanceof Function0) {
            ((Function0<Object>) target).invoke();
        }
    }

    @Override
    public boolean equals(Object other) {
        // kind is ignored here, so adapters that differ only in kind are equal.
        return other instanceof ObserverAdapter && java.util.Objects.equals(((ObserverAdapter) other).function, this.function);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.function);
    }
}
