/*
 * Creates view saved states from a parcel for the platform's state restore, with the kind choosing
 * the state class. Only kind 4 is handled, and any other kind throws in both creation and array
 * methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of view saved states that read their parent's state with a class loader. Kind 4:
 * ExtendableSavedState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // The class loader is passed on so the parent state inside the parcel can be read. An
        // unknown kind throws rather than returning null.
        if (this.kind == 4) {
            return new ExtendableSavedState(parcel, classLoader);
        }
        throw new IllegalStateException("no saved state creator of kind " + this.kind);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Without a loader, creation delegates with null, so both entry points share the kind
        // check.
        return createFromParcel(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        if (this.kind == 4) {
            return new ExtendableSavedState[size];
        }
        throw new IllegalStateException("no saved state creator of kind " + this.kind);
    }
}
