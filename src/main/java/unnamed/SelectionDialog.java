/*
 * Builds a label array and a checked position from the entries, then shows a Material alert dialog
 * with those rows and a cancel button. The dialog returned is the one already on screen.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import androidx.appcompat.app.AlertDialog;

import com.galvenix.purchaseorderapp.data.models.commons.DataFormat;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

/**
 * A single-choice dialog over DataFormat entries (e.g. the business mode): each row shows the
 * entry's name, with its description below when showDescriptions is set; the current entry is
 * checked, and picking one closes the dialog and hands that entry to onPicked.
 */
public final class SelectionDialog {
    public final Context context;
    public final List<DataFormat> items;
    public final DataFormat selected;
    public final int titleRes;
    public final boolean showDescriptions;
    public final ActionFunction onPicked;

    public SelectionDialog(Context context, List<DataFormat> items, DataFormat selected, int titleRes,
            boolean showDescriptions, ActionFunction onPicked) {
        this.context = context;
        this.items = items;
        this.selected = selected;
        this.titleRes = titleRes;
        this.showDescriptions = showDescriptions;
        this.onPicked = onPicked;
    }

    public final AlertDialog show() {
        CharSequence[] labels = new CharSequence[items.size()];
        // Stays -1 when no entry equals selected, which shows the list with nothing checked; if
        // several entries are equal, the last one is checked.
        int checked = -1;
        for (int i = 0; i < items.size(); i++) {
            DataFormat item = items.get(i);
            SpannableStringBuilder label = new SpannableStringBuilder(item.getFormatDisplay());
            // Entries with an empty description add nothing, so those rows keep a single line.
            if (showDescriptions && !item.getDescription().isEmpty()) {
                // The span starts before the newline, so the 0.8 size covers the line break and
                // the description; e.g. the name "Retail" gives start 6, and the span runs to the
                // end.
                int start = label.length();
                label.append('\n').append(item.getDescription());
                label.setSpan(new RelativeSizeSpan(0.8f), start, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            labels[i] = label;
            if (item.equals(selected)) {
                checked = i;
            }
        }
        return new MaterialAlertDialogBuilder(context)
                .setTitle(titleRes)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    // Dismisses first, then hands on the entry; which is the tapped row's index,
                    // and it matches items because labels were built in the same order.
                    dialog.dismiss();
                    onPicked.invoke(items.get(which));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
