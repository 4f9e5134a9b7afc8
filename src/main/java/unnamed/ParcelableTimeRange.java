/*
 * Parcels a start and end time and an int of flags in the SafeParcelable format, under field ids 1
 * to 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableTimeRange extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableTimeRange> CREATOR = new ParcelCreatorFactory(9);
    public final long startNanos;
    public final int flags;
    public final long endNanos;

    /**
     * The constructor takes flags first, unlike the write order of start, flags, end.
     */
    public ParcelableTimeRange(int flags, long startNanos, long endNanos) {
        this.startNanos = startNanos;
        this.flags = flags;
        this.endNanos = endNanos;
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        // The header position is kept so that finishObjectHeader can fill in the object's total
        // length after the fields are written.
        int headerPosition = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeLong(dest, 1, this.startNanos);
        SafeParcelWriter.writeInt(dest, 2, this.flags);
        SafeParcelWriter.writeLong(dest, 3, this.endNanos);
        SafeParcelWriter.finishObjectHeader(dest, headerPosition);
    }
}
