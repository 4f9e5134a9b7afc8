package unnamed;

/**
 * Stand-in for Firebase Remote Config's ConfigCacheClient (minified sz). Part of the stand-in for Firebase Remote Config and Play Tasks (neither is served here), under
 * the minified names the home screen's update check uses. It keeps one config
 * container in memory: d puts one (a task completed with it), b gets the current one (a task
 * completed with it, or with null while none was put).
 */
public final class sz {
    private uz container;

    public synchronized l44 d(uz newContainer) {
        container = newContainer;
        return dw.l(newContainer);
    }

    public synchronized l44 b() {
        return dw.l(container);
    }

    public synchronized uz current() {
        return container;
    }
}
