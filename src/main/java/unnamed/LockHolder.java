/*
 * getLock returns the object's LockObject, whose release checks the recycled flag.
 */
package unnamed;

/**
 * A pooled object with the guard that tells whether it is in use or back in its pool.
 */
public interface LockHolder {
    LockObject getLock();
}
