package unnamed;

/**
 * Reads a consent mode back from its one-character code.
 */
public final class ConsentCodes {
    private ConsentCodes() {
    }

    /** The mode written as code, or UNINITIALIZED for an unknown code. */
    public static ConsentMode fromCode(char code) {
        for (ConsentMode mode : ConsentMode.values()) {
            if (mode.code == code) {
                return mode;
            }
        }
        return ConsentMode.UNINITIALIZED;
    }
}
