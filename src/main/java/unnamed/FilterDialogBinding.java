/*
 * Serves two uses through two constructors. One only stores the views of the logo gallery screen
 * and leaves dialog null. The other builds a text-entry dialog and leaves every view field null,
 * with kind 0. In the dialog, anything that is not a Notes is cast to TermsConditions. The dialog
 * edits entry in place and stamps its updatedOn, and onSave receives that same object rather than
 * a copy.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.orderdata.Notes;
import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

/**
 * Merged. (root, toolbarBinding, progressBar, recyclerView, kind): the binding of the logo gallery
 * screen. (activity, isNew, entry, onSave): the dialog adding or editing a note or terms and
 * conditions (layout dialog_text_entry); Save writes the text into entry (an empty text is refused)
 * and hands entry to onSave. dialog is the androidx AlertDialog; show() opens it.
 */
public final class FilterDialogBinding {
    public final int kind;
    public final LinearLayout root;
    public final Object toolbarBinding;
    public final CircularProgressIndicator progressBar;
    public final RecyclerView recyclerView;
    public final AlertDialog dialog;

    public FilterDialogBinding(LinearLayout root, ToolbarBinding toolbarBinding, CircularProgressIndicator progressBar,
                               RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.root = root;
        this.toolbarBinding = toolbarBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        // The binding use has no dialog, so show() does nothing for it.
        this.dialog = null;
    }

    public FilterDialogBinding(Activity activity, boolean isNew, final Object entry, final Object onSave) {
        this.kind = 0;
        this.root = null;
        this.toolbarBinding = null;
        this.progressBar = null;
        this.recyclerView = null;

        // Anything that is not a Notes is treated as terms and conditions and cast below.
        final boolean isNote = entry instanceof Notes;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_text_entry, null, false);
        final TextInputLayout layout = view.findViewById(R.id.tilEntryText);
        final TextInputEditText input = view.findViewById(R.id.etEntryText);
        layout.setHint(isNote ? R.string.text_note : R.string.text_terms_conditions);
        // The field is prefilled from the entry, so editing starts from the saved text.
        input.setText(isNote ? ((Notes) entry).getNote() : ((TermsConditions) entry).getTermsAndConditionsDesc());

        // A new entry gets an add title for its kind; editing uses one shared title for both
        // kinds.
        int title = isNew ? (isNote ? R.string.text_add_note : R.string.text_add_terms) : R.string.text_edit;
        // Save gets a null listener here. Its default close-on-click is replaced below once the
        // dialog is showing.
        final AlertDialog alert = new MaterialAlertDialogBuilder(activity)
                .setTitle(title)
                .setView(view)
                .setPositiveButton(R.string.text_save, null)
                .setNegativeButton(R.string.text_cancel, null)
                .create();
        // The Save button is wired after the dialog shows, so an empty text keeps it open.
        alert.setOnShowListener(d -> alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Whitespace is trimmed, so a text of only spaces counts as empty, and the trimmed
            // text is what gets saved.
            String text = input.getText() == null ? "" : input.getText().toString().trim();
            if (text.isEmpty()) {
                // The error shows under the field and the dialog stays open.
                layout.setError(activity.getString(R.string.text_entry_required));
                return;
            }
            // The same millisecond timestamp is used for either kind of entry.
            long now = Calendar.getInstance().getTimeInMillis();
            if (isNote) {
                ((Notes) entry).setNote(text);
                ((Notes) entry).setUpdatedOn(now);
            } else {
                ((TermsConditions) entry).setTermsAndConditionsDesc(text);
                ((TermsConditions) entry).setUpdatedOn(now);
            }
            // The dialog is closed before onSave runs, so the callback never sees it still open.
            alert.dismiss();
            ObserverAdapter.deliver(onSave, entry);
        }));
        // Set last, because the show listener reads alert and not this field.
        this.dialog = alert;
    }

    /** Opens the dialog. */
    public final void show() {
        if (this.dialog != null) {
            this.dialog.show();
        }
    }
}
