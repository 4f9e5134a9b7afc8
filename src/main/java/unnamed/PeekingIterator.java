package unnamed;

import java.util.Iterator;

/**
 * Iterator wrapper that can hold one element taken ahead from the delegate. A held element is returned first, and
 * removal is refused while an element is held.
 */
public final class PeekingIterator implements Iterator {
    /**
     * While hasPeeked is true, peekedElement holds the next element, already taken from delegate.
     */
    public boolean hasPeeked;
    public Object peekedElement;
    public final Iterator delegate;

    public PeekingIterator(Iterator delegate) {
        // A null delegate fails here with NullPointerException.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return hasPeeked || delegate.hasNext();
    }

    @Override
    public final Object next() {
        if (!hasPeeked) {
            return delegate.next();
        }
        Object result = peekedElement;
        hasPeeked = false;
        // Drops the reference so a returned element is not kept alive.
        peekedElement = null;
        return result;
    }

    @Override
    public final void remove() {
        if (!hasPeeked) {
            delegate.remove();
            return;
        }
        // The delegate has moved past the element last returned, so its remove would hit the held
        // one.
        throw new IllegalStateException("Can't remove after you've peeked at next");
    }
}
