/*
 * A coroutine that wraps one DataStoreState and passes sending, receiving, select and iteration
 * straight to it, while its own lifecycle drives that channel. Normal completion closes the
 * channel, a failure is offered to the channel as its close cause, and cancelling cancels the
 * channel first and then the coroutine. Close handlers go into the state's handler slot through
 * compare-and-set, moving the slot from null to a handler or from the closed marker to the invoked
 * marker.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.JobCancellationException;

/**
 * Coroutine that owns a channel and forwards the channel operations to it.
 */
public final class DataStoreImpl
    extends BaseCoroutine
    implements ProducerHandle, ElementChannel {

    public final DataStoreState delegate;

    public DataStoreImpl(CoroutineJob parent, DataStoreState delegate) {
        super(parent, true);
        this.delegate = delegate;
    }

    @Override
    public final Object resolve(Resumable callback, Object element) {
        return delegate.resolve(callback, element);
    }

    @Override
    public final Object transform(Object p) {
        return delegate.transform(p);
    }

    @Override
    public final Object select(CombineCollector collector) {
        return DataStoreState.selectImpl(delegate, collector);
    }

    @Override
    public final BufferIterator iterator() {
        return new BufferIterator(delegate);
    }

    @Override
    public final void handleException(Throwable th, boolean handled) {
        // closeOrCancel returning true means the channel took the failure as its cause, so nothing
        // more is reported.
        if (delegate.closeOrCancel(th, false))
            return;
        // the channel did not take the failure, so report it unless it was already handled
        if (!handled)
            CoroutineExceptionReporter.report(context, th);
    }

    @Override
    public final void onCompleted(Object o) {
        // Normal completion closes the channel with a null cause, and the completion value is
        // ignored.
        delegate.close(null);
    }

    @Override
    public final Object getResult() {
        return delegate.getResult();
    }

    // Installs the close handler, or runs it at once if the channel is already closed
    public final void registerHandler(CloseHandler handler) {
        DataStoreState delegate = this.delegate;
        AtomicReferenceFieldUpdater updater = DataStoreState.closeHandlerUpdater;
        // The swap from null is retried only while the slot still reads null, and the loop stops
        // as soon as another thread stores anything there.
        do {
            if (updater.compareAndSet(delegate, null, handler)) {
                return;
            }
        } while (updater.get(delegate) == null);
        Object current;
        // If the slot holds the closed marker, it is swapped for the invoked marker and the
        // handler runs once with the close cause; if the swap is lost, the slot is read again.
        while (true) {
            current = updater.get(delegate);
            Marker closed = ChannelSymbols.CLOSED_MARKER;
            if (current != closed) {
                break;
            }
            Marker invoked = ChannelSymbols.HANDLER_INVOKED_MARKER;
            do {
                if (updater.compareAndSet(delegate, closed, invoked)) {
                    handler.invoke(delegate.getCloseCause());
                    return;
                }
            } while (updater.get(delegate) == closed);
        }
        // Any other value means a handler was already registered, and whether it has already run
        // chooses which failure is raised.
        if (current == ChannelSymbols.HANDLER_INVOKED_MARKER) {
            StateErrors.fail("Another handler was already registered and successfully invoked");
            return;
        }
        Failures.failWithValue(current, "Another handler is already registered: ");
    }

    @Override
    public final void cancel(CancellationException cause) {
        // An already cancelled job returns at once, and a null cause is replaced by a
        // JobCancellationException that names this job.
        if (isCancelled()) return;
        cancelInternal(cause != null ? cause : new JobCancellationException(cancellationMessage(), null, this));
    }

    @Override
    public final void cancelInternal(CancellationException cause) {
        // The cause is handed to the channel with true, where handleException passes false, and
        // only then is the coroutine itself cancelled.
        delegate.closeOrCancel(cause, true);
        cancelCoroutine(cause);
    }
}
