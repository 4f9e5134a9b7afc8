/*
 * An immutable span node; ROOT has no parent and ends every chain of parents.
 */
package unnamed;

/**
 * A named trace span that work is attributed to; spans nest through parent.
 */
public final class TraceContext {
    public static final TraceContext ROOT = new TraceContext("root", null);
    public final String name;
    public final TraceContext parent;

    public TraceContext(String name, TraceContext parent) {
        this.name = name;
        this.parent = parent;
    }

    @Override
    public String toString() {
        // Parents print first, so a span b under a under ROOT prints as root > a > b.
        return parent == null ? name : parent + " > " + name;
    }
}
