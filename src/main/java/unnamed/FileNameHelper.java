/*
 * Static one-line helpers with no shared state; each returns its result straight from its
 * arguments.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

/**
 * Small helpers: null-safe equality, joining a name between a prefix and a suffix, and inflating a
 * row layout with the parent's context.
 */
public final class FileNameHelper {

    private FileNameHelper() {
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal, and a null and a non-null are not.
        return Objects.equals(first, second);
    }

    /** Whether a request state (1 running, 2 paused, 3 cleared, 4 succeeded, 5 failed) is final. */
    public static boolean isFinished(int state) {
        // Only 4 and 5 count as final; the running, paused and cleared states give false.
        return state == 4 || state == 5;
    }

    public static String join(String prefix, String name, String suffix) {
        // Plain concatenation with no separator: join("PO_", "12", ".pdf") gives PO_12.pdf, and a
        // null part becomes the text null.
        return prefix + name + suffix;
    }

    /** name with suffix (a file extension such as ".pdf") appended. */
    public static String withSuffix(String name, String suffix) {
        return name + suffix;
    }

    /** The layout inflated with parent's context into root (attached when attach). */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // Inflating with the parent's context keeps the parent's theme for the new row.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
