/*
 * An IOException subtype that lets callers tell a retryable stored-data failure from
 * UnrecoverableException by type; both constructors pass straight to IOException.
 */
package com.google.android.gms.internal.measurement;

import java.io.IOException;

/**
 * An I/O failure of stored data that a retry from a known-good seed value can repair.
 */
public class RecoverableException extends IOException {
    public RecoverableException(String message) {
        super(message);
    }

    public RecoverableException(String message, Throwable cause) {
        super(message, cause);
    }
}
