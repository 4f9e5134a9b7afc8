/*
 * Creates a single EncryptedSettings lazily with double-checked locking on the Companion object.
 * It reads the volatile field first, then checks again under the lock, so only one thread creates
 * the instance. lock and provider refer to the same Companion object, and get and both getInstance
 * methods reach the same code.
 */
package unnamed;

import android.content.Context;

/**
 * The app-wide settings, one instance per process ({@link Companion#getInstance(Context)}, also
 * reachable as lock and provider): the settings file and the licence state of {@link BusinessPrefs}.
 */
public final class EncryptedSettings extends BusinessPrefs {
    /** The process-wide instance, made on first use. */
    public static volatile EncryptedSettings instance;

    public static final Companion Companion = new Companion();
    public static final Companion lock = Companion;
    public static final Companion provider = Companion;

    public EncryptedSettings(Context context) {
        super(context);
    }

    /** The process-wide instance. */
    public static EncryptedSettings getInstance(Context context) {
        return Companion.getInstance(context);
    }

    /** These settings themselves (for callers that unwrap a settings reference). */
    public final EncryptedSettings getValue() {
        return this;
    }

    /** Hands out the process-wide instance. */
    public static final class Companion {

        public EncryptedSettings getInstance(Context context) {
            EncryptedSettings settings = EncryptedSettings.instance;
            // Fast path: once the instance is set, it is returned without taking the lock.
            if (settings != null) {
                return settings;
            }
            synchronized (this) {
                // The field is read again under the lock because another thread may have created
                // the instance between the first read and entering the block.
                settings = EncryptedSettings.instance;
                if (settings == null) {
                    // The application context is passed, so the process-wide instance does not
                    // hold on to an activity.
                    settings = new EncryptedSettings(context.getApplicationContext());
                    EncryptedSettings.instance = settings;
                }
                return settings;
            }
        }

        public EncryptedSettings get(Context context) {
            return getInstance(context);
        }
    }
}
