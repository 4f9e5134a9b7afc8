/*
 * Forwards a click on one of the note picker's buttons to the activity by the kind fixed at
 * construction; the return button runs the same kind-2 NoteSelectObserver as the save menu, so
 * both hand back the adapter's current items.
 */
package unnamed;

import android.view.View;

import com.galvenix.purchaseorderapp.ui.po.note.NoteSelectActivity;

/**
 * Buttons of the note picker: kind 0 adds a note (within the free limit), kind 1 returns the notes
 * with their selection to the order screen, as the save menu does.
 */
public final class NoteSelectClickListener implements View.OnClickListener {
    public final NoteSelectActivity activity;
    public final int kind;

    public NoteSelectClickListener(NoteSelectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.showAddNoteDialog();
        } else {
            // Kind 2 ignores its argument, so passing null works; it sets RESULT_OK and finishes
            // the activity.
            new NoteSelectObserver(activity, 2).invoke(null);
        }
    }
}
