/*
 * Dismissing is the only action: which is never read, so any button index closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** The filter dialog's cancel button: closes the dialog and keeps the filter as it was. */
public final class CancelFilterListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
