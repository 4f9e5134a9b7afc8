/*
 * Two chained steps of one note save: step 0 asks the view model to insert the note and observes
 * the returned LiveData with a step-1 instance of this class, which runs when the new id arrives.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.orderdata.Notes;
import com.galvenix.purchaseorderapp.ui.po.note.NoteSelectActivity;

/**
 * Save of the new-note dialog on the note picker. Step 0 stores the note; step 1 gets its id and
 * adds a selected copy with that id to the list.
 */
public final class NoteSelectSaveCallback implements Callback {
    public final NoteSelectActivity activity;
    public final Notes notes;
    public final int step;

    public NoteSelectSaveCallback(NoteSelectActivity activity, Notes notes, int step) {
        this.activity = activity;
        this.notes = notes;
        this.step = step;
    }

    @Override
    public Object invoke(Object value) {
        if (step == 0) {
            ((NoteViewModel) activity.viewModel.getValue()).saveNote(notes)
                    .observe(activity, new CallbackObserver(20, new NoteSelectSaveCallback(activity, notes, 1)));
        } else {
            // The value is the row id that saveNote delivers; mask 58 in the copy below leaves
            // only the id and the selected flag (true) explicit, so the added note carries its
            // stored id and shows as chosen.
            long id = (Long) value;
            activity.adapter.items.add(Notes.copy$default(notes, id, 0L, true, null, 0L, 0L, 58, null));
            activity.adapter.notifyDataSetChanged();
            activity.updateEmptyState();
        }
        return kotlin.Unit.INSTANCE;
    }
}
