/*
 * Callers should not use the value from get after recycle, since recycle hands its memory back for
 * reuse.
 */
package unnamed;

/**
 * A decoded resource (bitmap, drawable, bytes, ...) that may be pooled: its value, its class, its
 * size in bytes, and recycle, which gives its memory back once nobody uses it.
 */
public interface Resource {
    Object get();

    Class getResourceClass();

    int getSize();

    void recycle();
}
