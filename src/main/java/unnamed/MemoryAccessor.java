/*
 * Abstract base with two shared instances, kn3 and mn3, and two abstract write operations.
 */
package unnamed;

public abstract class MemoryAccessor {
    public static final kn3 objectAccessor = new kn3();
    public static final mn3 arrayAccessor = new mn3();

    public abstract void copyObject(Object tmp, long stateOffset, Object fieldValue);

    public abstract void writeAt(long curSrcOffset, Object dataRef);
}
