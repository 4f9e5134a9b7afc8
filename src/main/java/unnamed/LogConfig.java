/*
 * Compares numeric level values: with INFO (800) as the minimum, FINE (500) is dropped and WARNING
 * (900) is kept.
 */
package unnamed;

import java.util.logging.Level;

/**
 * Which log records are kept: those at minLevel or above (INFO unless changed).
 */
public final class LogConfig {
    public volatile Level minLevel = Level.INFO;

    public boolean isLoggable(Level level) {
        return level.intValue() >= minLevel.intValue();
    }
}
