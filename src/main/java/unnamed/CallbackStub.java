/*
 * Base Binder object whose stubType, fixed at construction, picks how incoming transactions are
 * handled. onTransact first passes codes above 16777215 to Binder, and checks the interface
 * descriptor for lower codes. It then routes by type: type 0 to dispatchFirst, type 1 to
 * dispatchSecond, type 2 to a ListenerStub completion, type 3 to a StatusTask status delivery, and
 * any other type to dispatchDefault. Subclasses must pass the type that matches their own class,
 * because types 2 and 3 cast this.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class CallbackStub extends Binder implements IInterface {
    /**
     * Read on every transaction and every asBinder call, and never changed after construction.
     */
    public final int stubType;

    /**
     * Handler for type 0 stubs; it receives the code plus the data and reply parcels, and returns
     * whether the code was handled.
     */
    public abstract boolean dispatchFirst(int i, Parcel parcel, Parcel parcel2);

    public abstract boolean dispatchSecond(int i, Parcel parcel, Parcel parcel2);

    /**
     * Does not call attachInterface, so no descriptor is registered by this constructor.
     */
    public CallbackStub(int type) {
        this.stubType = type;
    }

    public CallbackStub(String str, int type) {
        this.stubType = type;
        // Every branch attaches this object under descriptor str, so the registration is the same
        // whatever the type.
        switch (type) {
            case 1:
                attachInterface(this, str);
                return;
            case 4:
                attachInterface(this, str);
                return;
            default:
                attachInterface(this, str);
                return;
        }
    }

    /**
     * Fallback for types outside 0 to 3; it returns false, so codes count as unhandled unless a
     * subclass overrides it.
     */
    public boolean dispatchDefault(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        // Every branch returns this object.
        switch (this.stubType) {
            case 0:
                return this;
            case 1:
                return this;
            case 2:
                return this;
            case 3:
                return this;
            default:
                return this;
        }
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean z;
        int dataPosition;
        boolean dispatchSecond;
        switch (this.stubType) {
            case 0:
                // This check appears in every case below. Codes above 16777215 go to Binder first;
                // if Binder does not handle one, it still reaches the dispatch below without a
                // descriptor check. Lower codes must carry this stub's descriptor, or
                // enforceInterface throws.
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                dispatchSecond = dispatchFirst(i, parcel, parcel2);
                return dispatchSecond;
            case 1:
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                dispatchSecond = dispatchSecond(i, parcel, parcel2);
                return dispatchSecond;
            case 2:
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                ListenerStub listenerStub = (ListenerStub) this;
                // Only code 1 is handled here; any other code returns false.
                if (i != 1) {
                    dispatchSecond = false;
                    return dispatchSecond;
                }
                // The payload is one int, and any bytes left in the parcel after it raise
                // BadParcelableException below.
                int readInt = parcel.readInt();
                int i3 = ParcelConstants.INIT_MARKER;
                int dataAvail = parcel.dataAvail();
                if (dataAvail <= 0) {
                    // completed is set even when no task is pending.
                    TaskState taskState = listenerStub.state;
                    taskState.completed = true;
                    PendingTask pendingTask = taskState.pendingTask;
                    if (pendingTask != null) {
                        Owner owner = pendingTask.owner;
                        owner.getClass();
                        // The int is stored into owner only if its slot is still null. Only when
                        // that succeeds is the owner released and the tag, pending task and
                        // pending value cleared, so a result arriving after the slot is filled
                        // leaves them as they are.
                        if (AtomicHelper.unsafe.compareAndSet(owner, null, Integer.valueOf(readInt))) {
                            AtomicHelper.release(owner);
                            taskState.resultTag = null;
                            taskState.pendingTask = null;
                            taskState.pendingValue = null;
                        }
                    }
                    dispatchSecond = true;
                    return dispatchSecond;
                }
                throw new BadParcelableException(FileNameHelper.format(dataAvail, "Parcel data not fully consumed, unread size: "));
            case 3:
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                StatusTask statusTask = (StatusTask) this;
                // Code 2 carries a Status followed by a Bundle; other codes return false.
                if (i == 2) {
                    Status status = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
                    Bundle bundle = (Bundle) ParcelReader.readParcelable(parcel, Bundle.CREATOR);
                    // The two parcelables must consume the whole parcel; unread bytes throw before
                    // the callback is reached.
                    dataPosition = parcel.dataAvail();
                    if (dataPosition > 0) {
                        throw new BadParcelableException(FileNameHelper.format(dataPosition, "Parcel data not fully consumed, unread size: "));
                    }
                    StatusNotifier.dispatch(status, bundle, statusTask.callback);
                    z = true;
                } else {
                    z = false;
                }
                return z;
            default:
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                dispatchSecond = dispatchDefault(i, parcel, parcel2);
                return dispatchSecond;
        }
    }
}
