/*
 * Walks a circular linked list whose header node is a sentinel. Iteration starts at header.next
 * and ends on reaching header again. It fails fast when modCount changes behind its back, and it
 * can remove the node it returned last.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class LinkedListIterator implements Iterator {
    /**
     * With kind 1, next returns node values; any other kind returns the nodes themselves.
     */
    public final int kind;
    public final LinkedNodes list;
    public ListNode nextNode;
    public ListNode lastNode;
    public int expectedModCount;

    public LinkedListIterator(LinkedNodes list, int i) {
        this.kind = i;
        this.list = list;
        this.nextNode = list.header.next;
        this.lastNode = null;
        this.expectedModCount = list.modCount;
    }

    public final Object nextElement() {
        return nextNode();
    }

    public final ListNode nextNode() {
        ListNode node = this.nextNode;
        // Reaching the header means iteration is over.
        if (node != this.list.header) {
            // A modCount different from the one recorded means the list was changed other than
            // through this iterator.
            if (this.list.modCount != this.expectedModCount) {
                throw new ConcurrentModificationException();
            } else {
                this.nextNode = node.next;
                this.lastNode = node;
                return node;
            }
        } else {
            AppHelpers.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.nextNode != this.list.header;
    }

    @Override
    public Object next() {
        switch (this.kind) {
            case 1:
                return nextNode().value;
            default:
                return nextElement();
        }
    }

    @Override
    public final void remove() {
        // remove is valid once after each next. lastNode is cleared, so a second call throws
        // IllegalStateException.
        ListNode node = this.lastNode;
        if (node != null) {
            this.list.removeNode(node, true);
            this.lastNode = null;
            // Updating the expected count keeps this iterator's own removal from tripping the
            // modification check.
            this.expectedModCount = this.list.modCount;
            return;
        }
        throw new IllegalStateException();
    }
}
