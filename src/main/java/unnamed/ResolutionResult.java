package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Parcelable result carrying an activity result's request code, result code and data Intent.
 */
public final class ResolutionResult extends BaseParcelable implements StatusResult {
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
        // Only a result code of 0 maps to Status.r. Every other code maps to Status.v.
        if (this.resultCode == 0) {
            return Status.r;
        }
        return Status.v;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields are written with ids 1 to 3 inside one object header. Their order and ids must
        // match what CREATOR reads.
        int k = ViewFinder.beginObjectHeader(dest, 20293);
        ViewFinder.writeHeader(dest, 1, 4);
        dest.writeInt(this.requestCode);
        ViewFinder.writeHeader(dest, 2, 4);
        dest.writeInt(this.resultCode);
        ViewFinder.writeParcelable(dest, 3, this.data, flags);
        ViewFinder.finishObjectHeader(dest, k);
    }
}
