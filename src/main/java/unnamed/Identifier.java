/*
 * Validates and holds a named, typed identifier with two flags and a small hash-derived bitmask,
 * and hands its name to visitors together with each visited object.
 */
package unnamed;

import java.util.Iterator;
import java.util.function.BiConsumer;

public class Identifier {

    public final String                    name;
    public final Class<?>                  type;
    public final boolean                   isFlagged;
    public final boolean                   isEnabled;

    public final long bitmask;

    /**
     * A helper throws on an invalid name; an empty name throws StringIndexOutOfBoundsException
     * from charAt(0) before any check.
     */
    public Identifier(String name, Class<?> type, boolean isFlagged, boolean isEnabled) {
        char first = name.charAt(0);
        if ((first < 'a' || first > 'z') && (first < 'A' || first > 'Z')) {
            Preconditions.throwIllegalArgumentMessage("identifier must start with an ASCII letter: " + name);
            throw null;
        }
        for (int i = 1; i < name.length(); ++i) {
            char ch = name.charAt(i);
            // After the first letter, only ASCII letters, digits and underscore are accepted, so
            // "a_1" passes and "a-1" is rejected.
            if (!((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') || ch == '_')) {
                Preconditions.throwIllegalArgumentMessage("identifier must contain only ASCII letters, digits or underscore: " + name);
                throw null;
            }
        }
        this.name = name;
        this.type = type;
        this.isFlagged = isFlagged;
        this.isEnabled = isEnabled;

        // Up to five bits, each picked from six bits of the identity hash code.
        int bits = System.identityHashCode(this);
        long bitmask = 0L;
        // Five 6-bit chunks use the low 30 bits of the hash. Example: a hash of 65 gives chunks 1,
        // 1, 0, 0 and 0, which set bits 1 and 0, so the bitmask is 3.
        for (int i = 0; i < 5; ++i) {
            bitmask |= 1L << (bits & 63);
            bits >>>= 6;
        }
        this.bitmask = bitmask;
    }

    /**
     * Consumes the iterator and calls visit once for each remaining element, in iteration order.
     */
    public void visitAll(Iterator<?> iterator, BiConsumer<Object, String> visitor) {
        while (iterator.hasNext()) {
            visit(iterator.next(), visitor);
        }
    }

    public void visit(Object identifiable, BiConsumer<Object, String> visitor) {
        visitor.accept(identifiable, name);
    }

    @Override
    public final String toString() {
        var nameStr = getClass().getName();
        var typeStr = type.getName();
        // The builder is sized exactly for the "ClassName/name[TypeName]" form, so it never has to
        // grow.
        var sb = new StringBuilder(nameStr.length() + 1 + name.length() + 1 + typeStr.length() + 1);
        StringBuilders.appendAll(sb, nameStr, "/", name, "[");
        return StringBuilders.appendAll(sb, typeStr, "]").toString();
    }
}
