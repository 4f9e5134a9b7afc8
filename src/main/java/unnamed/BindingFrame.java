/*
 * Keeps chains of binding maps in which each frame points to a frozen parent; lookups and printing
 * walk from a frame up through its parents. merge flattens two chains into a new parentless frozen
 * frame and checks that no key appears twice. A frame must be frozen before it can be a parent,
 * and freeze returns the parent in place of a child with no entries of its own.
 */
package unnamed;

import java.util.Set;

public abstract class BindingFrame {
    public static final r44 KEY = new r44();
    public boolean frozen = false;
    public final BindingFrame parent;
    public final ng2 bindings;

    public BindingFrame(BindingFrame parent, ng2 bindings) {
        // The check on parent.frozen comes before the fields are set, so a frame is only ever
        // built on a frozen parent.
        if (parent != null) {
            r90.c(parent.frozen);
        }
        this.parent = parent;
        this.bindings = bindings;
    }

    public static BindingFrame merge(BindingFrame first, BindingFrame second) {
        first.getClass();
        BindingFrame empty = s44.e;
        // The empty sentinel on either side short-circuits, and the other frame is returned as is,
        // with nothing copied.
        if (first == empty) {
            return second;
        }
        second.getClass();
        if (second == empty) {
            return first;
        }
        Set set = j31.l(2, first, second);
        if (set.isEmpty()) {
            return empty;
        }
        if (set.size() == 1) {
            return (BindingFrame) set.iterator().next();
        }
        // The first pass sums p over every frame of both chains to size the merged map; a sum of
        // zero returns the empty sentinel.
        int count = 0;
        for (BindingFrame frame : (Set<BindingFrame>) set) {
            do {
                count += frame.bindings.p;
                frame = frame.parent;
            } while (frame != null);
        }
        if (count == 0) {
            return s44.e;
        }
        ng2 merged = new ng2(count);
        for (BindingFrame frame : (Set<BindingFrame>) set) {
            do {
                int i = 0;
                while (true) {
                    ng2 frameBindings = frame.bindings;
                    if (i >= frameBindings.p) {
                        break;
                    }
                    // Each key is put once; a key already present, whether from the other chain or
                    // from a parent in the same chain, fails this check with the "Duplicate
                    // bindings" message.
                    r90.d(merged.put((r44) frameBindings.g(i), frameBindings.k(i)) == null, "Duplicate bindings: %s", frameBindings.g(i));
                    i++;
                }
                frame = frame.parent;
            } while (frame != null);
        }
        // The merged frame has no parent and is frozen before it is returned.
        return new s44(null, merged).freeze();
    }

    public final BindingFrame freeze() {
        if (frozen) {
            f80.c("Already frozen");
            return null;
        }
        frozen = true;
        // A frame without entries of its own collapses to its parent, so freezing never leaves an
        // empty child in a chain.
        if (parent == null || !bindings.isEmpty()) {
            return this;
        }
        return parent;
    }

    public final boolean hasBinding() {
        if (bindings.containsKey(KEY)) {
            return true;
        }
        // Recurses up the parent chain, so a KEY bound in any ancestor counts.
        return parent != null && parent.hasBinding();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SpanExtras<");
        // Prints only values, never keys, from this frame outward to the root.
        for (BindingFrame frame = this; frame != null; frame = frame.parent) {
            for (int i = 0; i < frame.bindings.p; i++) {
                sb.append("[");
                sb.append(frame.bindings.k(i));
                sb.append("], ");
            }
        }
        sb.append(">");
        return sb.toString();
    }
}
