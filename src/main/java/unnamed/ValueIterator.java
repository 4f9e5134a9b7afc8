/*
 * Iterator over the fields of a ProtoFieldList's message that hold a non-null value, in the order
 * of the field index's name list. hasNext looks ahead and caches the next field and value until
 * next consumes them, so repeated hasNext calls do not advance. remove sets the last returned
 * field to null on the message.
 */
package unnamed;

import java.util.Iterator;

public final class ValueIterator implements Iterator {
    public boolean advanced;
    public ProtoField last;
    public final ProtoFieldList owner;
    public ProtoField pending;
    public Object pendingValue;
    public boolean removed;
    /**
     * Starts at -1 so the first look-ahead checks index 0.
     */
    public int index = -1;

    public ValueIterator(ProtoFieldList protoFieldList) {
        this.owner = protoFieldList;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        ProtoFieldList protoFieldList = this.owner;
        ClassFieldIndex classFieldIndex = protoFieldList.fields;
        // advanced keeps a second hasNext call from skipping the cached field.
        if (!this.advanced) {
            this.advanced = true;
            this.pendingValue = null;
            // Skip fields that hold no value
            while (this.pendingValue == null && ++this.index < classFieldIndex.fieldNames.size()) {
                this.pending = classFieldIndex.getFieldByName((String) classFieldIndex.fieldNames.get(this.index));
                this.pendingValue = ProtoField.getValue(this.pending.descriptor, protoFieldList.message);
            }
        }
        // Once index passes the last name, pendingValue stays null and hasNext returns false.
        return this.pendingValue != null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            AppHelpers.throwNoSuchElement();
            return null;
        }
        this.last = this.pending;
        Object obj = this.pendingValue;
        // Clearing advanced makes the next hasNext look further ahead.
        this.advanced = false;
        this.removed = false;
        this.pending = null;
        this.pendingValue = null;
        return new ProtoFieldEntry(this.owner, this.last, obj);
    }

    @Override // java.util.Iterator
    public final void remove() {
        // remove is allowed once after each next; calling it before any next or twice in a row
        // fails checkStateFlag.
        IntentExtras.checkStateFlag(this.last != null && !this.removed);
        this.removed = true;
        // A field set to null is skipped by later look-aheads.
        this.last.setValue(this.owner.message, null);
    }
}
