/*
 * One Callback class whose kind picks how the note picker reacts to a value: a navigation Intent,
 * a save request, or the business's notes loaded from the database. Saving and loading both work
 * on activity.adapter.items, the list the picker shows, so the merge done by kind 3 decides what a
 * later save returns. Every kind returns Unit, so the class fits call sites that expect a Kotlin
 * function.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.galvenix.purchaseorderapp.data.models.orderdata.Notes;
import com.galvenix.purchaseorderapp.ui.po.note.NoteSelectActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Callbacks of the note picker. Kinds 0 and 1 start the Intent they get; kind 2 (save) returns all
 * listed notes, with their selection, as "note_list"; kind 3 shows the loaded notes merged with the
 * ones the order already has: a loaded note is selected when the order has a note with the same
 * text, and an order note whose id is among the loaded ones counts as that loaded note.
 */
public final class NoteSelectObserver implements Callback {
    public final NoteSelectActivity activity;
    public final int kind;

    public NoteSelectObserver(NoteSelectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 2: {
                Intent result = new Intent();
                // A fresh ArrayList of the shown items is put under "note_list"; the raw cast lets
                // that list of Notes pass where the extra wants a list of Parcelables.
                result.putParcelableArrayListExtra("note_list", (ArrayList) new ArrayList<Object>(activity.adapter.items));
                activity.setResult(Activity.RESULT_OK, result);
                activity.finish();
                break;
            }
            case 3: {
                List<Notes> loaded = (List<Notes>) value;
                List<Notes> chosen = (List<Notes>) activity.noteList;
                ArrayList<String> chosenTexts = new ArrayList<>();
                for (Notes note : chosen) {
                    chosenTexts.add(note.getNote());
                }
                ArrayList<Notes> combined = new ArrayList<>();
                for (Notes note : loaded) {
                    // Text decides selection, not id: a loaded note comes in selected only when
                    // some order note has exactly the same text (case counts here), and every
                    // other loaded note is deselected.
                    note.setSelected(chosenTexts.contains(note.getNote()));
                    combined.add(note);
                }
                for (Notes note : chosen) {
                    boolean stored = false;
                    for (Notes other : loaded) {
                        if (other.getNoteId() == note.getNoteId()) {
                            stored = true;
                            break;
                        }
                    }
                    // Mask 62 leaves only the first argument explicit, so an order note whose id
                    // is stored goes in as a copy with id 0 and every other field kept; an order
                    // note with an unknown id goes in as it is.
                    combined.add(stored ? Notes.copy$default(note, 0L, 0L, false, null, 0L, 0L, 62, null) : note);
                }
                // One entry per text (ignoring case): the last one with an id wins, else the first.
                LinkedHashMap<String, Notes> byText = new LinkedHashMap<>();
                // Example: loaded A (id 5, "Cash") and order note (id 5, "Cash") give A selected
                // plus an id-0 copy; both map to key "cash", A is put first and the copy has id 0,
                // so A stays. Locale.ROOT keeps the case folding the same in every device
                // language.
                for (Notes note : combined) {
                    String key = note.getNote().toLowerCase(Locale.ROOT);
                    Notes kept = byText.get(key);
                    if (kept == null || note.getNoteId() != 0L) {
                        byText.put(key, note);
                    }
                }
                // The adapter's own list is refilled rather than replaced, so the save path, which
                // reads adapter.items, sees the merged notes.
                activity.adapter.items.clear();
                activity.adapter.items.addAll(byText.values());
                activity.adapter.notifyDataSetChanged();
                // Runs after the refill, so the empty state follows the merged count.
                activity.updateEmptyState();
                break;
            }
            default:
                // Kinds 0, 1 and any other kind but 2 and 3 start the value only when it is an
                // Intent; any other value is ignored.
                if (value instanceof Intent) {
                    activity.startActivity((Intent) value);
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
