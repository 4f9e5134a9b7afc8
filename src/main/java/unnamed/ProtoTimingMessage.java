/*
 * Timing record holding a label, start and end times, status, duration, byte counters and a list
 * of TimingItem entries. Each scalar setter ORs a presence bit into bitField0_ before storing its
 * value, and each has method tests that bit: label 1, start 2, end 4, status 8, duration 16, sent
 * 32, received 64. The item list starts as the shared empty list and is swapped for a mutable copy
 * the first time a mutator needs it, so the shared list is not written to.
 */
package unnamed;

import java.util.List;

public final class ProtoTimingMessage extends ProtoMessageBase {
    private static final ProtoTimingMessage defaultInstance;
    private static volatile ProtoParser PARSER;
    private int bitField0_;
    private long bytesReceived_;
    private long bytesSent_;
    private long durationNanos_;
    private long endTime_;
    private ProtoList items_;
    private String label_;
    private long startTime_;
    private int status_;

    static {
        ProtoTimingMessage protoTimingMessage = new ProtoTimingMessage();
        defaultInstance = protoTimingMessage;
        registerDefaultInstance(ProtoTimingMessage.class, protoTimingMessage);
    }

    public ProtoTimingMessage() {
        this.items_ = ProtoLists.EMPTY;
        this.label_ = "";
    }

    public static ProtoTimingBuilder newBuilder() {
        // The cast requires the default instance's createBuilder() to return a ProtoTimingBuilder,
        // or it throws ClassCastException.
        return (ProtoTimingBuilder) defaultInstance.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Same dispatch as the other messages in this package, except that code 5 returns a
        // ProtoTimingBuilder.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                throw null;
                            } else if (PARSER == null) {
                                synchronized (ProtoTimingMessage.class) {
                                    if (PARSER == null) {
                                        PARSER = new ProtoParserImpl(defaultInstance);
                                    }
                                }
                            }
                            return PARSER;
                        }
                        return defaultInstance;
                    }
                    return new ProtoTimingBuilder(defaultInstance);
                }
                return new ProtoTimingMessage();
            }
            Object[] objArr = {"", "", TimingItem.class, "", "", "", "", "", "", ""};
            return new ProtoRawInfo(defaultInstance, "", objArr);
        }
        return (byte) 1;
    }

    public final boolean hasStartTime() {
        // Example: after setStartTime(5) and setBytesSent(9), bitField0_ is 2 | 32 = 34, so
        // hasStartTime is true and hasEndTime is false because 34 & 4 = 0.
        return (this.bitField0_ & 2) != 0;
    }

    public final long getStartTime() {
        return this.startTime_;
    }

    public final boolean hasEndTime() {
        return (this.bitField0_ & 4) != 0;
    }

    public final long getEndTime() {
        return this.endTime_;
    }

    public final boolean hasStatus() {
        return (this.bitField0_ & 8) != 0;
    }

    public final int getStatus() {
        return this.status_;
    }

    public final boolean hasBytesSent() {
        return (this.bitField0_ & 32) != 0;
    }

    public final long getBytesSent() {
        return this.bytesSent_;
    }

    public final boolean hasBytesReceived() {
        return (this.bitField0_ & 64) != 0;
    }

    public final long getBytesReceived() {
        return this.bytesReceived_;
    }

    public final void setItem(int i, TimingItem timingItem) {
        ensureItemsIsMutable();
        this.items_.set(i, timingItem);
    }

    public final void addItem(TimingItem timingItem) {
        // A null item throws NullPointerException here, before the list is copied or changed.
        timingItem.getClass();
        ensureItemsIsMutable();
        this.items_.add(timingItem);
    }

    public final void addAllItems(Iterable iterable) {
        ensureItemsIsMutable();
        ProtoHelpers.addAll(iterable, this.items_);
    }

    public final void clearItems() {
        // Points back at the shared empty list without copying, so the next mutator copies again.
        this.items_ = ProtoLists.EMPTY;
    }

    public final void removeItem(int i) {
        ensureItemsIsMutable();
        this.items_.remove(i);
    }

    public final String getLabel() {
        return this.label_;
    }

    public final void setLabel(String str) {
        // A null label throws here, before the presence bit is set, so a failed call leaves the
        // message unchanged.
        str.getClass();
        this.bitField0_ |= 1;
        this.label_ = str;
    }

    public final void setStartTime(long j) {
        this.bitField0_ |= 2;
        this.startTime_ = j;
    }

    public final void setEndTime(long j) {
        this.bitField0_ |= 4;
        this.endTime_ = j;
    }

    public final void setDurationNanos(long j) {
        this.bitField0_ |= 16;
        this.durationNanos_ = j;
    }

    public final void setBytesSent(long j) {
        this.bitField0_ |= 32;
        this.bytesSent_ = j;
    }

    public final void setBytesReceived(long j) {
        this.bitField0_ |= 64;
        this.bytesReceived_ = j;
    }

    public final void ensureItemsIsMutable() {
        ProtoList protoList = this.items_;
        // Only an immutable list is replaced, so repeated mutators copy at most once until
        // clearItems resets the field.
        if (!((ProtoArrayList) protoList).mutable) {
            this.items_ = ProtoListUtil.mutableCopy(protoList);
        }
    }

    public final List getItemsList() {
        // Returns the stored list itself, not a copy.
        return this.items_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final TimingItem getItem(int i) {
        return (TimingItem) this.items_.get(i);
    }
}
