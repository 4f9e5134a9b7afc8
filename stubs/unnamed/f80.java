package unnamed;

/**
 * Stand-in for Firebase Remote Config's success continuations (minified f80). Part of the stand-in for Firebase Remote Config and Play Tasks (neither is served here), under
 * the minified names the home screen's update check uses. Kind 22 follows
 * the write of the defaults and kind 23 the fetch; both end in a task completed with null, as the
 * library's setDefaultsAsync and fetch do.
 */
public final class f80 {
    public final int kind;

    public f80(int kind) {
        this.kind = kind;
    }

    public l44 then(Object result) {
        return dw.l(null);
    }
}
