/*
 * Adds nothing to ResultContract except a public constructor that forwards the kind number.
 */
package unnamed;

/**
 * The contract of the signature screens' launchers: starts the Intent it is given and returns the
 * {@link ActivityResult} (see {@link ResultContract}).
 */
public class ActivityResultContract extends ResultContract {
    public ActivityResultContract(int kind) {
        super(kind);
    }
}
