/*
 * Holds a segment's id and its next link. next is volatile, so a write by one thread is seen by
 * the others.
 */
package unnamed;

/** A segment of a lock-free list: the node the list's head points to. */
public class NodeHead {
    public volatile Object next;
    public final long id;

    public NodeHead(long id) {
        this.id = id;
    }
}
