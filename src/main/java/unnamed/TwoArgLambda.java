/*
 * The single method takes the scope and the completion untyped, so any coroutine block can be
 * started through this interface.
 */
package unnamed;

/**
 * A coroutine block started with its receiver (the scope) and the completion to resume when it
 * ends; returns the result or COROUTINE_SUSPENDED.
 */
public interface TwoArgLambda {

    Object apply(Object scope, Object completion);
}
