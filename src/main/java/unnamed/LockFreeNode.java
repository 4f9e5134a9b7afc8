/*
 * Doubly linked list node whose links change through atomic field updaters rather than locks. prev
 * starts at the head given to the constructor, and next is read through getNext, which treats
 * DateUtils.CLOSED as the end of the list. remove walks back past removed predecessors and forward
 * past removed successors, then links the two live neighbours to each other. It starts over
 * whenever either neighbour was removed during that splice. Subclasses decide through isRemoved
 * when a node counts as removed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LockFreeNode {
    /**
     * The field names given to both updaters must match the volatile fields below exactly, or
     * class initialization fails.
     */
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeNode.class, Object.class, "_next$volatile");
    public static final AtomicReferenceFieldUpdater prevUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeNode.class, Object.class, "_prev$volatile");
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    public LockFreeNode(NodeHead nodeHead) {
        this._prev$volatile = nodeHead;
    }

    /**
     * Drives every skip in remove: a node that reports true here is stepped over when neighbours
     * are relinked.
     */
    public abstract boolean isRemoved();

    public final void clearPrev() {
        prevUpdater.set(this, null);
    }

    /**
     * A next reference equal to DateUtils.CLOSED is reported as null, meaning there is no
     * successor.
     */
    public final LockFreeNode getNext() {
        Object obj = nextUpdater.get(this);
        if (obj == DateUtils.CLOSED) {
            return null;
        }
        return (LockFreeNode) obj;
    }

    // Unlinks this node by joining its nearest live neighbours, retrying while they get removed concurrently.
    public final void remove() {
        // A node whose next is null or CLOSED has no successor to relink, so removal returns
        // without touching anything.
        if (getNext() == null) {
            return;
        }
        retry:
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = prevUpdater;
            LockFreeNode prev;
            // Follows prev links past removed nodes until it reaches a live predecessor or null.
            for (prev = (LockFreeNode) atomicReferenceFieldUpdater.get(this); prev != null && prev.isRemoved(); prev = (LockFreeNode) atomicReferenceFieldUpdater.get(prev)) {
            }
            LockFreeNode next = getNext();
            LockFreeNode following;
            // Skips forward over removed successors but stops on a removed node whose own next is
            // null, so next is never advanced to null here.
            for (; next.isRemoved(); next = following) {
                following = next.getNext();
                if (following == null) {
                    break;
                }
            }
            while (true) {
                Object current = atomicReferenceFieldUpdater.get(next);
                // A successor whose prev is already null keeps null; otherwise it receives the
                // live predecessor found above.
                LockFreeNode newPrev = current == null ? null : prev;
                do {
                    // If the compare-and-set fails while prev still reads current, it is retried;
                    // if prev changed, the outer loop reads the new value and tries again.
                    if (atomicReferenceFieldUpdater.compareAndSet(next, current, newPrev)) {
                        if (prev != null) {
                            nextUpdater.set(prev, next);
                        }
                        // A neighbour removed during the splice means the new links may point at a
                        // dead node, so the whole walk restarts to bypass it.
                        if (next.isRemoved() && next.getNext() != null || prev != null && prev.isRemoved()) {
                            continue retry;
                        }
                        return;
                    }
                } while (atomicReferenceFieldUpdater.get(next) == current);
            }
        }
    }
}
