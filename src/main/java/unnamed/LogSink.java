/*
 * Logging sink whose defaults return ValueHolder.EMPTY and EmptyMetadata.INSTANCE and drop every
 * message.
 */
package unnamed;

import java.util.logging.Level;

public abstract class LogSink {
    public ValueHolder getConfig() {
        return ValueHolder.EMPTY;
    }

    public LogMetadata getClock() {
        return EmptyMetadata.INSTANCE;
    }

    public void log(String message, Level level, boolean flag) {}
}
