/*
 * Immutable record pairing a fragment's who id with the request code of the activity it started.
 */
package unnamed;

/**
 * A fragment that started an activity for a result: the fragment's id (who) and its request code.
 */
public final class LaunchedFragmentInfo {
    public final String who;
    public final int requestCode;

    public LaunchedFragmentInfo(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
