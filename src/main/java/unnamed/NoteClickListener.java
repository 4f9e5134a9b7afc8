/*
 * Forwards a click on one of the note list screen's buttons to the activity, choosing the action
 * by the kind fixed at construction, so one listener class serves both buttons.
 */
package unnamed;

import android.view.View;

import com.galvenix.purchaseorderapp.ui.po.note.NoteActivity;

/** Buttons of the note list screen: kind 0 adds a note (within the free limit), kind 1 closes the screen. */
public final class NoteClickListener implements View.OnClickListener {
    public final NoteActivity activity;
    public final int kind;

    public NoteClickListener(NoteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.showAddNoteDialog();
        } else {
            activity.finish();
        }
    }
}
