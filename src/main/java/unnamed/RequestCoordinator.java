/*
 * Coordinates a primary request and an alternate request. The alternate may set its image only
 * until the primary completes, and only the primary reports status to the parent coordinator. All
 * state is read and changed under the shared lock object. Each request's progress is an int state:
 * begin sets 1, pause sets 2, clear sets 3, success sets 4 and failure sets 5. isRunning,
 * isCleared and isComplete read only the primary's state. Calls from child requests are routed by
 * comparing the caller with primary or alternate.
 */
package unnamed;

import com.bumptech.glide.request.Request;

public final class RequestCoordinator implements com.bumptech.glide.request.RequestCoordinator, Request {

    public final Object lock;
    public boolean isRequesting;
    public final com.bumptech.glide.request.RequestCoordinator parent;
    public volatile Request primary;
    public volatile Request alternate;
    /**
     * Both start at 3, the value clear restores and isCleared checks for.
     */
    public int primaryState = 3;
    public int alternateState = 3;

    public RequestCoordinator(final Object lock, final com.bumptech.glide.request.RequestCoordinator parent) {
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public final boolean canSetImage(Request request) {
        boolean result;
        synchronized (this.lock) {
            final com.bumptech.glide.request.RequestCoordinator parent = this.parent;
            // The alternate may set its image only while the primary has not reached 4; the
            // primary may always do so, as long as the parent allows it.
            result = (parent == null || parent.canSetImage(this)) && (request.equals(this.primary) || this.primaryState != 4);
        }
        return result;
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.isRequesting = false;
            this.primaryState = 3;
            this.alternateState = 3;
            // Clears the alternate before the primary.
            this.alternate.clear();
            this.primary.clear();
        }
    }

    @Override
    public final boolean canNotifyStatusChanged(Request request) {
        boolean result;
        synchronized (this.lock) {
            final com.bumptech.glide.request.RequestCoordinator parent = this.parent;
            // Only the primary may report status changes, and only while neither request has a
            // resource set.
            result = (parent == null || parent.canNotifyStatusChanged(this)) && request.equals(this.primary) && !this.isAnyResourceSet();
        }
        return result;
    }

    @Override
    public final void onRequestFailed(Request request) {
        synchronized (this.lock) {
            // Any request other than the primary counts as the alternate; its failure is recorded
            // but not passed up to the parent.
            if (!request.equals(this.primary)) {
                this.alternateState = 5;
                return;
            }
            this.primaryState = 5;
            final com.bumptech.glide.request.RequestCoordinator parent = this.parent;
            if (parent != null) {
                parent.onRequestFailed(this);
            }
        }
    }

    @Override
    public final boolean canNotifyCleared(Request request) {
        boolean result;
        synchronized (this.lock) {
            final com.bumptech.glide.request.RequestCoordinator parent = this.parent;
            // 2 is the state pause sets, so a paused primary does not report being cleared.
            result = (parent == null || parent.canNotifyCleared(this)) && request.equals(this.primary) && this.primaryState != 2;
        }
        return result;
    }

    @Override
    public final void onRequestSuccess(Request request) {
        synchronized (this.lock) {
            // Here the check is against the alternate, so any other caller counts as the primary,
            // the reverse of onRequestFailed.
            if (request.equals(this.alternate)) {
                this.alternateState = 4;
                return;
            }
            this.primaryState = 4;
            final com.bumptech.glide.request.RequestCoordinator parent = this.parent;
            if (parent != null) {
                parent.onRequestSuccess(this);
            }
            // After the primary succeeds, the alternate is cleared unless
            // FileNameHelper.isFinished reports its state as finished.
            if (!(FileNameHelper.isFinished(this.alternateState))) {
                this.alternate.clear();
            }
        }
    }

    @Override
    public final com.bumptech.glide.request.RequestCoordinator getRoot() {
        synchronized (this.lock) {
            final com.bumptech.glide.request.RequestCoordinator parent = this.parent;
            com.bumptech.glide.request.RequestCoordinator root;
            // Walks up the parent chain; with no parent, this coordinator is the root.
            if (parent != null) {
                root = parent.getRoot();
            } else {
                root = this;
            }
            return root;
        }
    }

    @Override
    public final boolean isAnyResourceSet() {
        boolean z;
        synchronized (this.lock) {
            z = this.alternate.isAnyResourceSet() || this.primary.isAnyResourceSet();
        }
        return z;
    }

    @Override
    public final boolean isCleared() {
        synchronized (this.lock) {
            return this.primaryState == 3;
        }
    }

    @Override
    public final boolean isComplete() {
        synchronized (this.lock) {
            return this.primaryState == 4;
        }
    }

    @Override
    public final boolean isEquivalentTo(Request other) {
        if (other instanceof RequestCoordinator) {
            RequestCoordinator coordinator = (RequestCoordinator) other;
            // Equivalent when the primaries and the alternates are each equivalent in pairs, a
            // null matching only a null; this check takes no lock.
            if ((this.primary == null ? coordinator.primary == null : this.primary.isEquivalentTo(coordinator.primary)) && (this.alternate == null ? coordinator.alternate == null : this.alternate.isEquivalentTo(coordinator.alternate))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isRunning() {
        boolean z;
        synchronized (this.lock) {
            z = this.primaryState == 1;
        }
        return z;
    }

    @Override
    public final void begin() {
        synchronized (this.lock) {
            // isRequesting lets a clear made on this thread during alternate.begin stop the
            // primary from starting: the lock is reentrant and clear sets the flag to false.
            this.isRequesting = true;
            try {
                // The alternate is skipped once the primary is complete, or while the alternate is
                // already at 1.
                if (this.primaryState != 4 && this.alternateState != 1) {
                    this.alternateState = 1;
                    this.alternate.begin();
                }
                if (this.isRequesting && this.primaryState != 1) {
                    this.primaryState = 1;
                    this.primary.begin();
                }
            } finally {
                // Reset in finally, so a begin that throws does not leave the flag set.
                this.isRequesting = false;
            }
        }
    }

    @Override
    public final void pause() {
        synchronized (this.lock) {
            // Each request is set to 2 and paused only if FileNameHelper.isFinished does not
            // report its state as finished, so a finished request keeps its state.
            if (!(FileNameHelper.isFinished(this.alternateState))) {
                this.alternateState = 2;
                this.alternate.pause();
            }
            if (!(FileNameHelper.isFinished(this.primaryState))) {
                this.primaryState = 2;
                this.primary.pause();
            }
        }
    }
}
