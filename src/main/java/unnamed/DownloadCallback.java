/*
 * Called with the result of a PDF download: a File means success, anything else means failure. It
 * shows a toast when after is a DetailAction whose activity is still running, then always hands
 * the value on to after.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.galvenix.purchaseordermaker.pogenerator.R;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Finishes a PDF download from the detail screen: says where the file went (or that it failed),
 * then runs after (a DetailAction).
 */
public final class DownloadCallback implements Function1<Object, Unit> {
    public final int kind;
    public final Object after;

    public DownloadCallback(int kind, Object after) {
        this.kind = kind;
        this.after = after;
    }

    @Override
    public Unit invoke(Object value) {
        // Any other kind of after shows no toast but still gets the value.
        Activity activity = after instanceof DetailAction ? ((DetailAction) after).activity : null;
        if (activity != null && !activity.isFinishing()) {
            if (value instanceof File) {
                Toast.makeText(activity, activity.getString(R.string.text_saved_to_downloads, ((File) value).getName()), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, R.string.text_export_failed, Toast.LENGTH_SHORT).show();
            }
        }
        // Passed on even when the screen is finishing, so the following step still runs.
        ObserverAdapter.deliver(after, value);
        return Unit.INSTANCE;
    }
}
