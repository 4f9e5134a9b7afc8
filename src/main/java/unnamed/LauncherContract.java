/*
 * Adds nothing of its own to ResultContract: the kind number goes unchanged to its constructor.
 */
package unnamed;

/** The detail screen's launcher contract: start an Intent and get an {@link ActivityResult}. */
public class LauncherContract extends ResultContract {
    public LauncherContract(int kind) {
        super(kind);
    }
}
