package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableTimeRange extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableTimeRange> CREATOR = new ParcelCreatorFactory(9);
    public final long startNanos;
    public final int flags;
    public final long endNanos;

    public ParcelableTimeRange(int flags, long startNanos, long endNanos) {
        this.startNanos = startNanos;
        this.flags = flags;
        this.endNanos = endNanos;
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        // Each field is written as a header with its id and byte size (8 for a long, 4 for an
        // int), then the value; ids 1 to 3 must stay stable for readers.
        int headerPosition = ViewFinder.beginObjectHeader(dest, 20293);
        ViewFinder.writeHeader(dest, 1, 8);
        dest.writeLong(this.startNanos);
        ViewFinder.writeHeader(dest, 2, 4);
        dest.writeInt(this.flags);
        ViewFinder.writeHeader(dest, 3, 8);
        dest.writeLong(this.endNanos);
        // Closing the header fills in the object length measured from the position returned at the
        // start.
        ViewFinder.finishObjectHeader(dest, headerPosition);
    }
}
