/*
 * Caches a java.util.logging Logger, created on first use for the stored name, in a volatile field
 * guarded by double-checked locking on the lock object. getLoggerLocked works like getLogger but
 * casts the lock to LockObject, so it works only for instances built with version 2; on any other
 * instance the cast throws ClassCastException.
 */
package unnamed;

import java.util.logging.Logger;

import kotlinx.coroutines.CoroutineScope;

public final class LazyLogger {
    public final Object lock;
    public volatile Object logger;
    public final String name;

    /**
     * The toolbar binding, action function and scope are not stored; the lock is a plain Object.
     */
    public LazyLogger(String name, ToolbarBinding toolbarBinding, ActionFunction actionFunction, CoroutineScope coroutineScope) {
        this.name = name;
        this.lock = new Object();
    }

    /**
     * Version 2 gets a LockObject lock and every other version a plain Object; either way the name
     * is the class's full name.
     */
    public LazyLogger(int version, Class type) {
        switch (version) {
            case 2:
                this.lock = new LockObject();
                this.name = type.getName();
                return;
            default:
                this.lock = new Object();
                this.name = type.getName();
                return;
        }
    }

    public final Logger getLoggerLocked() {
        // The unlocked read is the fast path once a logger exists. The second read inside the lock
        // stops two first callers from both storing a logger.
        Logger existing = (Logger) this.logger;
        if (existing != null) {
            return existing;
        }
        Logger existing2;
        synchronized ((LockObject) this.lock) {
            existing2 = (Logger) this.logger;
            if (existing2 == null) {
                Logger created = Logger.getLogger(this.name);
                this.logger = created;
                return created;
            }
        }
        return existing2;
    }

    public final Logger getLogger() {
        Logger existing = (Logger) this.logger;
        if (existing != null) {
            return existing;
        }
        Logger existing2;
        synchronized (this.lock) {
            existing2 = (Logger) this.logger;
            if (existing2 == null) {
                Logger created = Logger.getLogger(this.name);
                this.logger = created;
                return created;
            }
        }
        return existing2;
    }
}
