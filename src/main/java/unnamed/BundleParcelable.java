/*
 * Wraps a Bundle so that it can be written to a Parcel in the safe-parcel layout. The layout is an
 * object header, then the bundle as field 1, then the header is closed.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BundleParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelCreatorFactory(12);

    public final Bundle bundle;

    public BundleParcelable(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is what finishObjectHeader needs to fill in the size, so the two
        // calls must enclose every field write.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false means a null bundle writes nothing for field 1, instead of writing an
        // explicit null entry.
        SafeParcelWriter.writeBundle(parcel, 1, bundle, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
