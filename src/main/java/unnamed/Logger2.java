/*
 * Builds each tag from the fixed prefix followed by the name.
 */
package unnamed;

/**
 * Log tags of the work library: each tag gets the "WM-" prefix and is cut to the 23 characters
 * android.util.Log allows.
 */
public final class Logger2 {
    private static final int MAX_TAG_LENGTH = 23;
    private static final String PREFIX = "WM-";

    private Logger2() {
    }

    public static String tag(String name) {
        StringBuilder sb = new StringBuilder(MAX_TAG_LENGTH);
        sb.append(PREFIX);
        // Leaves 20 characters for the name: a 25-character name keeps its first 20, making a
        // 23-character tag, while shorter names are kept whole.
        int room = MAX_TAG_LENGTH - PREFIX.length();
        sb.append(name.length() > room ? name.substring(0, room) : name);
        return sb.toString();
    }
}
