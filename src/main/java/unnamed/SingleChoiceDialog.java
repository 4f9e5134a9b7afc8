/*
 * Keeps the current pick in checkedIndex, set first from the position of selected and updated on
 * every tap, and builds a fresh AlertDialog from the options each time show runs. The index is
 * handed over through ObserverAdapter.deliver, either straight from the tap or from the OK button.
 */
package unnamed;

import android.content.Context;

import com.galvenix.purchaseorderapp.data.models.commons.DataFormat;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

/**
 * A titled list of options with one preselected (the option equal to selected). Picking an option
 * closes the dialog and gives its index to callback (a Function1 or observer). Options are
 * DataFormats (shown by their display text) or plain texts. With confirm set, the pick is only
 * handed over when OK is pressed.
 */
public final class SingleChoiceDialog {
    public final Context context;
    public final List options;
    public final Object selected;
    public final int titleRes;
    public final boolean confirm;
    public final Object callback;
    public androidx.appcompat.app.AlertDialog dialog;
    public int checkedIndex;

    public SingleChoiceDialog(Context context, List options, Object selected, int titleRes, boolean confirm, Object callback) {
        this.context = context;
        this.options = options;
        this.selected = selected;
        this.titleRes = titleRes;
        this.confirm = confirm;
        this.callback = callback;
        // This is -1 when selected is not among the options, and the dialog then opens with
        // nothing checked; for example, options A, B and C with selected B give 1.
        this.checkedIndex = options.indexOf(selected);
    }

    /**
     * A null option is shown as the text "null".
     */
    public static String label(Object option) {
        if (option instanceof DataFormat) {
            return ((DataFormat) option).getFormatDisplay();
        }
        return String.valueOf(option);
    }

    public final void show() {
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(options.get(i));
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                .setTitle(titleRes)
                .setSingleChoiceItems(labels, checkedIndex, (d, which) -> {
                    checkedIndex = which;
                    // Without confirm a tap ends the dialog: it closes first, then the index goes
                    // out.
                    if (!confirm) {
                        d.dismiss();
                        ObserverAdapter.deliver(callback, which);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        if (confirm) {
            builder.setPositiveButton(android.R.string.ok, (d, which) -> {
                // OK with nothing checked (-1) closes the dialog without delivering; Cancel never
                // delivers.
                if (checkedIndex >= 0) {
                    ObserverAdapter.deliver(callback, checkedIndex);
                }
            });
        }
        dialog = builder.create();
        dialog.show();
    }
}
