/*
 * Base for a coroutine node that belongs to a job: attachParent links it into that job's state by
 * compare-and-set retry loops, and getJob requires the job field to be set first. The node never
 * has a list of its own, and subclasses decide supervision and cancellation handling.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class JobChildNode extends AbstractCoroutine implements DisposableHandle, Incomplete {
    public JobRef job;

    @Override
    public final boolean isScoped() {
        return true;
    }

    @Override
    public final void attachParent() {
        // Retries until a compare-and-set succeeds or the observed state shows there is nothing
        // left to do.
        JobRef jobRef = this.getJob();
        while(true) {
            AtomicReferenceFieldUpdater jobState = JobRef.stateUpdater;
            Object state = jobState.get(jobRef);
            // Any state other than a child node only leads to linking when it is Incomplete with a
            // non-null list; otherwise the method returns without changes.
            if(!(state instanceof JobChildNode)) {
                if(state instanceof Incomplete && ((Incomplete)state).getList() != null) {
                    while(true) {
                        AtomicReferenceFieldUpdater nodeState = AbstractCoroutine.stateUpdater;
                        Object next = nodeState.get(this);
                        // Stops if this node already holds a ChildHandleRef or points to itself,
                        // since there is then nothing to link.
                        if(next instanceof ChildHandleRef) {
                            return;
                        }

                        if(next == this) {
                            return;
                        }

                        AbstractCoroutine node = (AbstractCoroutine)next;
                        AtomicReferenceFieldUpdater childHandleUpdater = AbstractCoroutine.childHandleUpdater;
                        ChildHandleRef handle = (ChildHandleRef)childHandleUpdater.get(node);
                        // The node's handle is created lazily and reused, so later attempts
                        // install the same ChildHandleRef.
                        if(handle == null) {
                            handle = new ChildHandleRef(node);
                            childHandleUpdater.set(node, handle);
                        }

                        do {
                            // notifyParent runs only after this node's state has been swapped to
                            // the handle; if another thread changed the state, the inner loop
                            // reads it again.
                            if(nodeState.compareAndSet(this, next, handle)) {
                                node.notifyParent();
                                return;
                            }
                        }
                        while(nodeState.get(this) == next);
                    }
                }

                return;
            }

            // A different child node in the job state stops the method; only when the state is
            // this node is it replaced with CANCELLED.
            if(state != this) {
                break;
            }

            StateMarker cancelled = JobCancelled.CANCELLED;
            do {
                if(jobState.compareAndSet(jobRef, state, cancelled)) {
                    return;
                }
            }
            while(jobState.get(jobRef) == state);
        }
    }

    @Override
    public final NodeList getList() {
        // A node keeps no child list, which is why the check above relies on getList() being
        // non-null.
        return null;
    }

    public ParentJob getParent() {
        return this.getJob();
    }

    /**
     * Throws through Intrinsics while job is unset, so getParent, attachParent and toString all
     * require job to be assigned first.
     */
    public final JobRef getJob() {
        JobRef current = this.job;
        if(current == null) {
            Intrinsics.throwUninitialized("job");
            throw null;
        }

        return current;
    }

    public abstract boolean isSupervisor();

    public abstract void onCancelled(Throwable cause);

    @Override
    public final String toString() {
        return this.getClass().getSimpleName() + '@' + DebugStrings.identityHexString(this) + "[job@" + DebugStrings.identityHexString(this.getJob()) + ']';
    }
}
