/*
 * Carries a request code, a result code and an optional Intent as a parcelable result, reports a
 * Status derived from the result code, and writes its three fields in SafeParcel format.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ResolutionResult extends AbstractSafeParcelable implements StatusResult {
    public static final Parcelable.Creator<ResolutionResult> CREATOR = new ParcelCreator(28);
    public final Intent data;
    public final int requestCode;
    public final int resultCode;

    public ResolutionResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final Status getStatus() {
        // Only a result code of 0 maps to RESULT_SUCCESS. Every other code maps to RESULT_CANCELED.
        if (this.resultCode == 0) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The header position returned here is passed to finishObjectHeader so the object's length
        // can be written after all fields. Field ids 1 to 3 let a reader find each value, and with
        // writeNull false a null data Intent is left out.
        int k = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.requestCode);
        SafeParcelWriter.writeInt(dest, 2, this.resultCode);
        SafeParcelWriter.writeParcelable(dest, 3, this.data, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, k);
    }
}
