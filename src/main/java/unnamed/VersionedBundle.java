/*
 * Parcelable holder of two ints and a Bundle, written in the SafeParcel layout with field ids 1, 2
 * and 3. CREATOR supplies the Parcelable.Creator that Android requires for this type.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class VersionedBundle extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionedBundle> CREATOR = new ParcelCreator(26);

    public final int version;

    public final int code;

    public final Bundle bundle;

    public VersionedBundle(int version, int code, Bundle bundle) {
        this.version = version;
        this.code = code;
        this.bundle = bundle;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is passed to finishObjectHeader so the header can record the
        // object's length once all fields are written.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        // The false flag means a null bundle is left out of the parcel instead of being written as
        // a null field.
        SafeParcelWriter.writeBundle(parcel, 3, this.bundle, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
