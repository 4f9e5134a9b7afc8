/*
 * createFromParcel and newArray switch on the same kind, so every supported kind needs a branch in
 * both, and any other kind throws IllegalStateException from either one. Kind 7 reads one long,
 * and kind 14 reads four values by position. Kinds 26 and 28 use the safe-parcel format: an object
 * header gives the end offset and each field carries its own id, so fields may arrive in any order
 * and absent ones keep their defaults.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Shared Parcelable.Creator, one kind per parcelable class; each kind reads the fields in the order
 * its class's writeToParcel wrote them. Kinds: 7 LongLimit, 14 IntentSenderRequest, 28 ResolutionResult (a safe-parcelable:
 * object header, fields 1 request code, 2 result code, 3 data Intent).
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction, it picks the class that both methods produce.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 7:
                return new LongLimit(parcel.readLong());
            case 14:
                // These four reads must follow the writer's order exactly: sender, fill-in intent,
                // flags mask, flag values. Any other order would misread the stream.
                IntentSender intentSender = parcel.readParcelable(IntentSender.class.getClassLoader());
                Intent fillInIntent = parcel.readParcelable(Intent.class.getClassLoader());
                int flagsMask = parcel.readInt();
                int flagsValues = parcel.readInt();
                return new IntentSenderRequest(intentSender, fillInIntent, flagsMask, flagsValues);
            case 26: {
                // VersionedBundle: object header, fields 1 version, 2 code, 3 bundle.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // The defaults stand for fields the writer left out: 0 for the ints and null for
                // the bundle.
                int version = 0;
                int code = 0;
                android.os.Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    // The header holds both the field id and the field's size, and the read
                    // helpers use that size.
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            version = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            code = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            bundle = SafeParcelReader.createBundle(parcel, header);
                            break;
                        default:
                            // Unknown ids are skipped by their recorded size, so a parcel carrying
                            // extra fields still parses.
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // ensureAtEnd throws if the reads stopped anywhere other than exactly at the end
                // offset.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new VersionedBundle(version, code, bundle);
            }
            case 28: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int requestCode = 0;
                int resultCode = 0;
                Intent data = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            requestCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            resultCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            // The Intent is rebuilt through Intent.CREATOR. data stays null when
                            // field 3 is absent.
                            data = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ResolutionResult(requestCode, resultCode, data);
            }
            default:
                throw new IllegalStateException("no parcel creator of kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // newArray must return an array of the concrete class, because the framework uses it to
        // build typed arrays of that parcelable.
        switch (this.kind) {
            case 7:
                return new LongLimit[size];
            case 14:
                return new IntentSenderRequest[size];
            case 26:
                return new VersionedBundle[size];
            case 28:
                return new ResolutionResult[size];
            default:
                throw new IllegalStateException("no parcel creator of kind " + this.kind);
        }
    }
}
