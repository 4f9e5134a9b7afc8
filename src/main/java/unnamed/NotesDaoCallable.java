/*
 * Holds a note and a mode until a transaction runner calls invoke with its DatabaseConnection,
 * then writes through the DAO's insert or update adapter on that same connection, so the write
 * joins the open transaction.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.orderdata.Notes;

/**
 * The block that writes one note on a connection of the app database (run by
 * {@link RoomTransactions}): mode 0 inserts it (or replaces the row with its id), any other mode
 * rewrites the row with its id. Returns the new row id or the number of rows changed.
 */
public final class NotesDaoCallable implements ActionFunction {
    public final NotesDao dao;
    public final Notes notes;
    public final int mode;

    public NotesDaoCallable(NotesDao dao, Notes notes, int mode) {
        this.dao = dao;
        this.notes = notes;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        DatabaseConnection connection = (DatabaseConnection) obj;
        // Only mode 0 inserts; every other value updates.
        if (mode == 0) {
            return dao.insertAdapter.insert(connection, notes);
        }
        return dao.updateAdapter.update(connection, notes);
    }
}
