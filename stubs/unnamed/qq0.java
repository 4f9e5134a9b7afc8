package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase's direct executor (minified qq0). Part of the stand-in for Firebase Remote Config and Play Tasks (neither is served here), under
 * the minified names the home screen's update check uses. It runs each command at once, on
 * the calling thread.
 */
public enum qq0 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
