/*
 * All methods are static. appendAll and appendIntAndBuild change the builder they are given, and
 * the three class checks all compare by Class.getName.
 */
package unnamed;

/**
 * Small string helpers: a StringBuilder started with a text, appending several parts, joining a
 * number between two texts, and comparing a class with a class name.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            // append(Object) goes through String.valueOf, so a null part is written as "null".
            builder.append(part);
        }
        return builder;
    }

    /** Appends value then suffix to builder and returns the built text. */
    public static String appendIntAndBuild(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String joinInt(String prefix, long value, String suffix) {
        // For example, joinInt("page ", 3, " of 5") gives "page 3 of 5".
        return prefix + value + suffix;
    }

    /** Whether className is the name of cls. */
    public static boolean isSameClass(Class<?> cls, String className) {
        // getName gives the binary name, so a nested class must be written as Outer$Inner to
        // match.
        return cls.getName().equals(className);
    }

    public static boolean matchesClassName(Class<?> cls, String className) {
        return isSameClass(cls, className);
    }

    public static boolean matchesClass(Class<?> cls, String className) {
        return isSameClass(cls, className);
    }
}
