/*
 * Binder stub for the ISignInCallbacks interface that reports incoming statuses to a
 * PendingResultHolder. dispatchSecond reads a Status from the parcel for codes 102 and 103 and
 * passes it to the pending result's e method only when mode matches: 102 for mode 0, 103 for mode
 * 1. A mismatch throws UnsupportedOperationException. Code 101 reads an account and a status and
 * then calls AppHelpers.throwUnsupported, and any other code returns false.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class SignInCallbacksStub extends CallbackStub implements IInterface {
    public final int mode;
    public final PendingResultHolder pendingResult;

    public SignInCallbacksStub(PendingResultHolder pendingResultHolder, int i) {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks", 1);
        this.mode = i;
        this.pendingResult = pendingResultHolder;
    }

    @Override // unnamed.CallbackStub
    public final boolean dispatchSecond(int i, Parcel parcel, Parcel parcel2) {
        Status status;
        BasePendingResult basePendingResult = this.pendingResult;
        int i2 = this.mode;
        switch (i) {
            case 101:
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelReader.read(parcel, GoogleSignInAccount.CREATOR);
                status = (Status) ParcelReader.read(parcel, Status.CREATOR);
                ParcelReader.finish(parcel);
                AppHelpers.throwUnsupported();
                return false;
            case 102:
                status = (Status) ParcelReader.read(parcel, Status.CREATOR);
                ParcelReader.finish(parcel);
                switch (i2) {
                    case 0:
                        basePendingResult.e(status);
                        // writeNoException marks the reply as successful before true reports the
                        // code as handled.
                        parcel2.writeNoException();
                        return true;
                    default:
                        throw new UnsupportedOperationException();
                }
            case 103:
                status = (Status) ParcelReader.read(parcel, Status.CREATOR);
                ParcelReader.finish(parcel);
                switch (i2) {
                    case 1:
                        basePendingResult.e(status);
                        parcel2.writeNoException();
                        return true;
                    default:
                        throw new UnsupportedOperationException();
                }
            default:
                // Unknown codes are left unhandled.
                return false;
        }
    }
}
