/*
 * Supplies a coroutine context element stored under the CoroutineName key, so it takes the same
 * context slot a CoroutineName would and replaces one when contexts are combined. The name is
 * always the fixed text set by the only constructor, and equality, hashing and the
 * CoroutineName(...) text depend on that name alone.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineName;

public final class NamedCoroutineElement extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key KEY = CoroutineName.Key;
    public final String name;

    public NamedCoroutineElement() {
        super(KEY);
        this.name = "Room Invalidation Tracker Refresh";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NamedCoroutineElement)) {
            return false;
        }
        NamedCoroutineElement namedCoroutineElement = (NamedCoroutineElement) other;
        if (!Intrinsics.areEqual(this.name, namedCoroutineElement.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "CoroutineName(" + this.name + ')';
    }
}
