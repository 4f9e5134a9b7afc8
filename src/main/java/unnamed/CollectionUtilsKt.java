package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's joinToString / joinTo / plus for Java callers. The int argument is Kotlin's
 * default-argument mask of the original call; a null argument takes the default.
 */
public final class CollectionUtilsKt {

    private CollectionUtilsKt() {
    }

    /** The elements (through transform when given) joined with separator, between prefix and postfix. */
    public static String joinToString(Iterable<?> elements, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Function1 transform, int mask) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix == null ? "" : prefix);
        appendJoined(elements, builder, separator == null ? ", " : separator, transform);
        builder.append(postfix == null ? "" : postfix);
        return builder.toString();
    }

    /** Appends the elements through transform to buffer, one per line. */
    public static <A extends Appendable> A joinTo(Iterable<?> elements, A buffer, Function1 transform, int mask) {
        appendJoined(elements, buffer, "\n", transform);
        return buffer;
    }

    /** A new mutable list of the elements, as Kotlin's toMutableList. */
    public static <T> List<T> toMutableList(Collection<? extends T> elements) {
        return new ArrayList<>(elements);
    }

    /** A new list of the elements of first followed by those of second. */
    public static <T> List<T> plus(Collection<? extends T> first, Iterable<? extends T> second) {
        ArrayList<T> list = new ArrayList<>(first);
        for (T element : second) {
            list.add(element);
        }
        return list;
    }

    private static void appendJoined(Iterable<?> elements, Appendable buffer, CharSequence separator, Function1 transform) {
        try {
            boolean first = true;
            for (Object element : elements) {
                if (!first) {
                    buffer.append(separator);
                }
                first = false;
                Object shown = transform != null ? transform.invoke(element) : element;
                buffer.append(String.valueOf(shown));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
