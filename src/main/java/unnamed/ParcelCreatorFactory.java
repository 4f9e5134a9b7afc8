/*
 * Follows the same pattern as ParcelCreator: the kind selects both the object createFromParcel
 * builds and the array type newArray returns, and an unmatched kind throws IllegalStateException.
 * All three kinds read safe-parcel data. validateObjectHeader gives the end offset, a loop reads
 * headered fields by id up to that offset, and unknown ids are skipped by their size. ensureAtEnd
 * then checks that the loop stopped exactly at the end. Any field the writer omitted keeps its
 * default.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Shared Parcelable.Creator of the Play services safe-parcelables, one kind per class; each kind
 * reads the object header its class's writeToParcel wrote and the fields by their ids, skipping
 * unknown ones. Kinds: 12 BundleParcelable (field 1, the bundle); 13 RolloutInfo (1 name, 2 int
 * version, 3 long version, 4 fully rolled out).
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            // Kind 9 reads field 1 as a long start, field 2 as int flags and field 3 as a long
            // end, and builds a ParcelableTimeRange from them.
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long startNanos = 0;
                int flags = 0;
                long endNanos = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            startNanos = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            flags = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            endNanos = SafeParcelReader.readLong(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes flags first, so the argument order here follows its
                // parameters, not the field ids.
                return new ParcelableTimeRange(flags, startNanos, endNanos);
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    // Only field 1 is read and every other id is skipped. A parcel without field 1
                    // gives a BundleParcelable holding null.
                    if (SafeParcelReader.getFieldId(header) == 1) {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BundleParcelable(bundle);
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String name = null;
                int version = 0;
                // If field 3 is absent, versionLong stays -1 while version stays 0, so a missing
                // long reads differently from a written zero.
                long versionLong = -1;
                boolean fullyRolledOut = false;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            // name stays null when field 1 is missing. Otherwise createString
                            // reads the string stored in that field.
                            name = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            version = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            versionLong = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 4:
                            fullyRolledOut = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new RolloutInfo(name, version, versionLong, fullyRolledOut);
            }
            default:
                throw new IllegalStateException("no parcel creator of kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Each kind here must match a branch of createFromParcel so that the array type fits the
        // objects it creates.
        switch (this.kind) {
            case 9:
                return new ParcelableTimeRange[size];
            case 12:
                return new BundleParcelable[size];
            case 13:
                return new RolloutInfo[size];
            default:
                throw new IllegalStateException("no parcel creator of kind " + this.kind);
        }
    }
}
