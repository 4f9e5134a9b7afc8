/*
 * Wraps one AtomicReference, initially null, exposed as a final field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicHolder {
    public final AtomicReference value;

    public AtomicHolder() {
        this.value = new AtomicReference(null);
    }
}
