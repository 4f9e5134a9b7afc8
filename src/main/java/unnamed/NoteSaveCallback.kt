/*
 * Saves a note in two stages chosen by type. Type 0 asks the activity's NoteViewModel to save the
 * constructor's note and observes the result with a type-1 copy of itself. Type 1 takes the
 * returned id, appends a selected copy of the note to the adapter, and refreshes the list and its
 * empty state.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.orderdata.Notes
import com.galvenix.purchaseorderapp.ui.po.note.NoteActivity

class NoteSaveCallback(
    val activity: NoteActivity,
    val notes: Notes,
    val type: Int,
) : Callback {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val savedNote = p1 as Notes
                val vm = activity.viewModel.value as NoteViewModel
                val observer = vm.saveNote(notes)
                observer.observe(
                    activity,
                    CallbackObserver(19, NoteSaveCallback(activity, notes, 1))
                )
            }

            else -> {
                // Type 1 expects p1 to be the Long id that the saveNote observation delivers.
                val noteId = p1 as Long
                val adapter = activity.adapter
                val newNote = notes.copy(
                    noteId = noteId,
                    isSelected = true
                )
                adapter.items.add(newNote)
                adapter.notifyDataSetChanged()
                // Runs after the note is added, so an empty state shown before the first note is
                // cleared.
                activity.updateEmptyState()
            }
        }
        return Unit
    }
}
