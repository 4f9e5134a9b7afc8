/*
 * Invoked with an export's result, it finds the activity from either kind of host and dismisses
 * the progress indicator. It then launches the result if that is an Intent, or shows a failure
 * toast otherwise. Last, it forwards the same value to after through ObserverAdapter.deliver.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galvenix.purchaseordermaker.pogenerator.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Finishes a send/share export (kind 2 send, 0 share PDF, 1 share images): closes the loading
 * dialog, opens the chooser with the intent the export produced (or says it failed), then runs
 * after. The host is the detail activity or the order list fragment.
 */
public final class ShareCallback implements Function1<Object, Unit> {
    public final int kind;
    public final Object after;
    public final Object host;

    public ShareCallback(int kind, Object after, Activity host) {
        this.kind = kind;
        this.after = after;
        this.host = host;
    }

    public ShareCallback(Object after, Fragment host, int kind) {
        this.kind = kind;
        this.after = after;
        this.host = host;
    }

    @Override
    public Unit invoke(Object value) {
        // A Fragment that is not attached returns a null activity; in that case nothing is shown
        // and only after runs.
        Activity activity = host instanceof Fragment ? ((Fragment) host).getActivity() : (Activity) host;
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgress();
        }
        // Nothing is shown on a finishing activity, but after is still delivered below either way.
        if (activity != null && !activity.isFinishing()) {
            if (value instanceof Intent) {
                try {
                    activity.startActivity((Intent) value);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, R.string.text_no_app_to_share, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, R.string.text_export_failed, Toast.LENGTH_SHORT).show();
            }
        }
        ObserverAdapter.deliver(after, value);
        return Unit.INSTANCE;
    }
}
