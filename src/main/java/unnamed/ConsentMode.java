package unnamed;

/**
 * A consent setting's state.
 */
public enum ConsentMode {
    UNINITIALIZED('-'),
    POLICY('+'),
    DENIED('0'),
    GRANTED('1');

    public final char code;

    ConsentMode(char code) {
        this.code = code;
    }
}
