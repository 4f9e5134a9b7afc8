/*
 * Wraps a coroutine as a marker. Its string form is "Removed[", then the coroutine's own string,
 * then "]".
 */
package unnamed;

import kotlinx.coroutines.AbstractCoroutine;

public final class RemovedMarker {
    
    public final AbstractCoroutine continuation;

    public RemovedMarker(AbstractCoroutine continuation) {
        this.continuation = continuation;
    }
    
    @Override
    public final String toString() {
        return "Removed[" + continuation + ']';
    }
}
