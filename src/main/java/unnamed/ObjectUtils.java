/*
 * Static helpers: two names for one class-name comparison, and two StringBuilder-based joins.
 */
package unnamed;

/**
 * Small string and class-name helpers used by several callers.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** True when className is the name of cls (an Intent component's target, for example). */
    public static boolean isClassNamed(Class<?> cls, String className) {
        // An exact match on getName, so a nested class must be named in its binary form with $.
        return cls.getName().equals(className);
    }

    /** Same check under the other callers' name. */
    public static boolean matchesClassName(Class<?> cls, String className) {
        return isClassNamed(cls, className);
    }

    /** Joins the parts' string forms. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // append(Object) writes a null part as "null" instead of throwing.
            builder.append(part);
        }
        return builder.toString();
    }

    /** Appends value and suffix to the builder and returns the whole text. */
    public static String appendToString(StringBuilder builder, Object value, String suffix) {
        // The caller's builder is changed in place and keeps the appended text after the call.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
