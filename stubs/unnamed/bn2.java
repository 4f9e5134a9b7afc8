package unnamed;

/**
 * Stand-in for Play Tasks' TaskExecutors (minified bn2). Part of the stand-in for Firebase Remote Config and Play Tasks (neither is served here), under
 * the minified names the home screen's update check uses. a is the main-thread executor.
 */
public final class bn2 {
    public static final l01 a = new l01();

    private bn2() {
    }
}
