/*
 * Three display modes, each carrying a fixed integer code from 1 to 3.
 */
package unnamed;

public enum DisplayMode {
    SHOW_ALWAYS(1),
    SHOW_ON_TOUCH(2),
    NOT_SHOW(3);

    public final int code;

    DisplayMode(int i) {
        this.code = i;
    }
}
