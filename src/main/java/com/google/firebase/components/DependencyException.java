/*
 * An unchecked exception carrying only a message, so callers need not declare it.
 */
package com.google.firebase.components;

/**
 * A component's dependency could not be satisfied (missing, or part of a cycle).
 */
public class DependencyException extends RuntimeException {
    public DependencyException(String message) {
        super(message);
    }
}
