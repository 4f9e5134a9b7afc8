/*
 * Serializable base for values that report readiness before being read.
 */
package unnamed;

import java.io.Serializable;

public abstract class ValueSource implements Serializable {
    public abstract Object getValue();

    public abstract boolean isReady();
}
