/*
 * Builds a new Material single-choice dialog on each show call and keeps it in dialog. Each pair's
 * second value becomes a label, and the checked row is found by comparing first values. Every
 * option must be a Pair2, because each one is cast while the labels are built.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

/**
 * Single-choice list of (value, label) pairs, used for the default delivery terms in Settings.
 * The pair equal to {@code selected} starts checked; picking a row closes the dialog and hands the
 * picked pair to {@code onPicked}.
 */
public final class ListPickerDialog {
    public final Context context;
    public final List options;
    public final Pair2 selected;
    public final ActionFunction onPicked;
    public AlertDialog dialog;

    public ListPickerDialog(Context context, List options, Pair2 selected, ActionFunction onPicked) {
        this.context = context;
        this.options = options;
        this.selected = selected;
        this.onPicked = onPicked;
    }

    public void show() {
        String[] labels = new String[options.size()];
        // -1 means no row is checked, which is the result when selected is null or no option's
        // first value equals it.
        int checked = -1;
        for (int i = 0; i < options.size(); i++) {
            Pair2 option = (Pair2) options.get(i);
            labels[i] = String.valueOf(option.second);
            if (selected != null && option.first != null && option.first.equals(selected.first)) {
                // The loop keeps going after a match, so when two options share the selected value
                // the later one is checked.
                checked = i;
            }
        }
        dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.settings_default_delivery_terms)
                .setSingleChoiceItems(labels, checked, (d, which) -> {
                    // which is the row index, so the pair at the same list position is handed on;
                    // the dialog is dismissed before the callback runs.
                    d.dismiss();
                    onPicked.invoke(options.get(which));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
    }
}
