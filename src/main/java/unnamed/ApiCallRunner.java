/*
 * Adapts a PendingResultHolder to the ApiCallbackBase contract. run executes the holder against
 * the request's client, and failures from reportFailure, reportException or that call all end as a
 * Status set on the same holder. trackResult records the holder in a helper's results map and
 * attaches a ForwardingCallback to it.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;

public final class ApiCallRunner extends ApiCallbackBase {
    public final PendingResultHolder resultHolder;

    public ApiCallRunner(PendingResultHolder resultHolder) {
        super(1);
        this.resultHolder = resultHolder;
    }

    @Override // unnamed.ApiCallbackBase
    public final void reportFailure(Status status) {
        // An IllegalStateException from setFailure is logged and swallowed, so a failed report
        // never reaches the caller.
        try {
            this.resultHolder.setFailure(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override // unnamed.ApiCallbackBase
    public final void reportException(Exception exc) {
        // Status code 10 carries a message built by ObjectUtils.concat from the exception's simple
        // class name, ": " and its localized message.
        Status status = new Status(10, ObjectUtils.concat(exc.getClass().getSimpleName(), ": ", exc.getLocalizedMessage()), null, null);
        try {
            this.resultHolder.setFailure(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override // unnamed.ApiCallbackBase
    public final void run(ClientRequest clientRequest) throws DeadObjectException {
        try {
            PendingResultHolder resultHolder = this.resultHolder;
            ClientHolder clientHolder = clientRequest.client;
            // getClass() here only forces a NullPointerException if the holder is null, before
            // execute runs.
            resultHolder.getClass();
            try {
                resultHolder.execute(clientHolder);
            } catch (DeadObjectException e) {
                // A dead binder becomes status 8 and is then rethrown, as the throws clause
                // allows; other RemoteExceptions below are only reported.
                resultHolder.setFailure(new Status(8, e.getLocalizedMessage(), null, null));
                throw e;
            } catch (RemoteException e2) {
                resultHolder.setFailure(new Status(8, e2.getLocalizedMessage(), null, null));
            }
        } catch (RuntimeException e3) {
            reportException(e3);
        }
    }

    @Override // unnamed.ApiCallbackBase
    public final void trackResult(PieChartHelper pieChartHelper, boolean z) {
        Boolean bool = Boolean.valueOf(z);
        // results is used as a raw Map keyed by the pending result, holding the flag z.
        Map map = (Map) pieChartHelper.results;
        BasePendingResult pendingResultHolder = this.resultHolder;
        map.put(pendingResultHolder, bool);
        pendingResultHolder.a(new ForwardingCallback(pieChartHelper, pendingResultHolder));
    }
}
