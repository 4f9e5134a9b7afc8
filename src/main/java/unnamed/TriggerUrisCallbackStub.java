/*
 * A binder stub that takes a list of trigger URI parcels from an incoming transaction and hands it
 * to a waiting thread through a shared AtomicReference. The owner argument is not stored.
 */
package unnamed;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisCallbackStub extends BinderStub implements TriggerUrisCallback {

    public final AtomicReference resultRef;

    public TriggerUrisCallbackStub(CallbackOwner owner, AtomicReference resultRef) {
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
        this.resultRef = resultRef;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
        // Only transaction code 2 is handled, and any other code returns false with the parcel
        // left unread.
        if(code == 2) {
            ArrayList parcelableList = parcel.createTypedArrayList(TriggerUriParcel.CREATOR);
            // The parcel is finished only after the typed list has been read from it.
            ParcelHelper.finishReading(parcel);
            this.onTriggerUrisReceived(parcelableList);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onTriggerUrisReceived(List list) {
        AtomicReference result = this.resultRef;
        // The value is set and notifyAll is called while holding the reference's own monitor,
        // which notifyAll requires, so a thread waiting on that same object wakes up and can read
        // the list.
        synchronized(result) {
            this.resultRef.set(list);
            this.resultRef.notifyAll();
        }
    }
}
