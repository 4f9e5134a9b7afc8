/*
 * Parcels as its bundle alone: writeToParcel writes params, and CREATOR reads it back with
 * readBundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request sent to a remote service: a bundle of named parameters.
 */
public final class ParcelableRequest implements Parcelable {
    public static final Creator<ParcelableRequest> CREATOR = new Creator<ParcelableRequest>() {
        @Override
        public ParcelableRequest createFromParcel(Parcel in) {
            // The class's own loader is passed so that parcelable values inside the bundle can be
            // resolved when it is read.
            return new ParcelableRequest(in.readBundle(ParcelableRequest.class.getClassLoader()));
        }

        @Override
        public ParcelableRequest[] newArray(int size) {
            return new ParcelableRequest[size];
        }
    };

    public final Bundle params;

    public ParcelableRequest(Bundle params) {
        // null becomes an empty Bundle, so params is never null and writeBundle always has a
        // bundle to write.
        this.params = params == null ? new Bundle() : params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(params);
    }
}
