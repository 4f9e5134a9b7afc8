/*
 * An IOException subtype that lets callers single out stored-data failures that no retry can fix;
 * its constructors pass message and cause straight to IOException.
 */
package com.google.android.gms.internal.measurement;

import java.io.IOException;

/**
 * An I/O failure of stored data that no retry can repair; it fails the read at once.
 */
public class UnrecoverableException extends IOException {
    public UnrecoverableException(String message) {
        super(message);
    }

    public UnrecoverableException(String message, Throwable cause) {
        super(message, cause);
    }
}
