/*
 * Immutable holder that groups a frame, an int index and slot data, with no behaviour of its own.
 */
package unnamed;

public final class SlotEntry {
    public final Frame thisFrame;
    public final int i;
    public final SlotData entry;

    public SlotEntry(Frame frame, int i, SlotData data) {
        this.thisFrame = frame;
        this.i = i;
        this.entry = data;
    }
}
