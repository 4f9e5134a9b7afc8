/*
 * One method: hand work over to be run by the implementation.
 */
package unnamed;

/**
 * Runs the work of a value provider, on whatever thread or queue it stands for.
 */
public interface Dispatcher {
    void dispatch(Runnable work);
}
