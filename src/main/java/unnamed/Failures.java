package unnamed;

import java.io.Serializable;

public abstract class Failures implements Serializable {
    /**
     * Returns the exception of a Failure, or null for any other object including null.
     */
    public static final Throwable extractThrowable(Object obj) {
        if (!(obj instanceof Failure)) {
            return null;
        }
        return ((Failure) obj).exception;
    }

}
