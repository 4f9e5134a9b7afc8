package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable extends BaseParcelable {
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelCreatorFactory(12);

    public final Bundle bundle;

    public BundleParcelable(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header and its start offset must be closed by finishHeader after every field is
        // written.
        int headerStart = ViewFinder.beginHeader(parcel, 20293);
        // Field id 1 is the bundle; readers look it up by this id.
        ViewFinder.writeBundle(parcel, 1, bundle);
        ViewFinder.finishHeader(parcel, headerStart);
    }
}
