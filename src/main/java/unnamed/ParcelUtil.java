/*
 * A static-only helper. writeOptional writes a presence flag first, so the reader reads an int and
 * then reads the value only when that int is 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes optional parcelables the way remote calls expect them: 0 for null, else 1 and the value.
 * state counts the parcelables written so far.
 */
public final class ParcelUtil {
    public static int state;

    private ParcelUtil() {
    }

    public static void writeOptional(Parcel parcel, Parcelable value) {
        // state is increased on every call, including calls with null.
        state++;
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
