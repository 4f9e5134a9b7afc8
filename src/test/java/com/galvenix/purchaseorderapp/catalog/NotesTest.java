/*
 * Tests saved notes, the business's payment-method texts, as a user meets them. Notes are made in
 * Settings through NoteActivity, chosen for an order through NoteSelectActivity, and edited or
 * deleted from a row's menu. The tests also cover the free-plan limit and the rejection of blank
 * text. Each test begins with an emptied database and ends by forgetting the app, so rows from one
 * test never reach the next. storeNote and storedNotes go straight to the notes DAO, so a test can
 * set up or check notes without going through the screens. addNote drives the add dialog, which
 * stays open when its input is rejected.
 */
package com.galvenix.purchaseorderapp.catalog;

import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.database;
import static com.galvenix.purchaseorderapp.AppTestSupport.follow;
import static com.galvenix.purchaseorderapp.AppTestSupport.onboard;
import static com.galvenix.purchaseorderapp.AppTestSupport.prefs;
import static com.galvenix.purchaseorderapp.AppTestSupport.start;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static com.galvenix.purchaseorderapp.catalog.Screens.confirm;
import static com.galvenix.purchaseorderapp.AppTestSupport.dialog;
import static com.galvenix.purchaseorderapp.AppTestSupport.menu;
import static com.galvenix.purchaseorderapp.AppTestSupport.returnResult;
import static com.galvenix.purchaseorderapp.AppTestSupport.row;
import static com.galvenix.purchaseorderapp.AppTestSupport.rowText;
import static com.galvenix.purchaseorderapp.AppTestSupport.started;
import static com.galvenix.purchaseorderapp.AppTestSupport.stored;
import static com.galvenix.purchaseorderapp.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.AppTestSupport;
import com.galvenix.purchaseorderapp.data.models.orderdata.Notes;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseorderapp.ui.po.note.NoteActivity;
import com.galvenix.purchaseorderapp.ui.po.note.NoteSelectActivity;
import com.galvenix.purchaseorderapp.ui.settings.SettingsActivity;
import com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Saved notes (payment methods), made in Settings and picked on the order screen. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    @Before
    public void freshInstall() {
        com.galvenix.purchaseorderapp.catalog.Screens.freshInstall();
    }

    @After
    public void forgetApp() {
        AppTestSupport.forgetApp();
    }

    static List<Notes> storedNotes(long businessId) {
        return stored(() -> database().notesDao().getNotesByBusiness(businessId));
    }

    /**
     * The returned note carries the id that the insert produced, so tests can later match it. The
     * object passed to the insert keeps its own id. The third copy argument is the selection flag:
     * false here, and true when a test wants the note already ticked on an order.
     */
    static Notes storeNote(long businessId, String text) {
        Notes note = new Notes();
        note.setNoteBusinessId(businessId);
        note.setNote(text);
        long id = stored(() -> database().notesDao().insertBlocking(note));
        return note.copy(id, businessId, false, text, note.getCreatedOn(), note.getUpdatedOn());
    }

    /**
     * Clicks the add button, types into the entry dialog and confirms it. The dialog is returned
     * so a caller can check that it stayed open when the text was refused.
     */
    private static Dialog addNote(Activity screen, String text) {
        click(screen, R.id.btnAddNew);
        Dialog dialog = dialog();
        type(dialog, R.id.etEntryText, text);
        confirm();
        return dialog;
    }

    @Test
    public void aNoteMadeInSettingsIsPickedForAnOrder() {
        MainActivity home = onboard();
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        click(settings, R.id.cardPaymentMethod);
        NoteActivity notes = follow(settings, NoteActivity.class);
        // The business id is read from the screen, because onboarding is what created the
        // business.
        long businessId = notes.businessId;
        addNote(notes, "Pay by bank transfer within 30 days");
        waitUntil("the note stored", () -> storedNotes(businessId).size() == 1);
        RecyclerView rows = notes.findViewById(R.id.recyclerView);
        waitUntil("the note listed", () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(rowText(rows, 0).contains("Pay by bank transfer within 30 days"));
        // The first note made through the screen counts once against the free allowance.
        assertEquals(1, prefs().getInt("free_notes_created", 0));

        click(home, R.id.btnNew);
        CreatePurchaseOrderActivity order = follow(home, CreatePurchaseOrderActivity.class);
        // The order screen loads its business after it opens, so the note card is only tapped once
        // that business matches.
        waitUntil("the order screen", () -> order.purchaseOrder.getBusinessInfo().getBusinessId() == businessId);
        order.binding.cardNote.performClick();
        // The picker may be started after the tap returns, so the test waits until a started
        // intent is queued before reading it.
        waitUntil("the note picker", () -> Shadows.shadowOf(order).peekNextStartedActivity() != null);
        Intent pickerIntent = started(order);
        NoteSelectActivity picker = follow(order, NoteSelectActivity.class);
        RecyclerView choices = picker.findViewById(R.id.recyclerView);
        waitUntil("the notes to pick", () -> choices.getAdapter().getItemCount() == 1);
        row(choices, 0).performClick();
        menu(picker, R.id.action_save);
        returnResult(order, pickerIntent, picker);
        // Only the ticked note comes back onto the order.
        assertEquals(1, order.purchaseOrder.getNoteList().size());
        assertEquals("Pay by bank transfer within 30 days", order.purchaseOrder.getNoteList().get(0).getNote());
    }

    @Test
    public void aFreeUsersSecondNoteLeadsToTheUpgradeScreen() {
        // The note is stored straight into business 1 and the test writes no counter, yet adding a
        // second note from either screen opens the upgrade screen.
        storeNote(1L, "Cash on delivery");
        NoteActivity notes = start(NoteActivity.class, new Intent().putExtra("business_id", 1L));
        waitUntil("the note listed", () -> notes.adapter.getItemCount() == 1);
        click(notes, R.id.btnAddNew);
        assertEquals(UpgradeToPremiumActivity.class.getName(), started(notes).getComponent().getClassName());

        NoteSelectActivity picker = start(NoteSelectActivity.class, new Intent().putExtra("business_id", 1L));
        waitUntil("the note listed", () -> picker.adapter.getItemCount() == 1);
        click(picker, R.id.btnAddNew);
        assertEquals(UpgradeToPremiumActivity.class.getName(), started(picker).getComponent().getClassName());
        // Neither screen stored anything, so the one note made by the test is all there is.
        assertEquals(1, storedNotes(1L).size());
    }

    @Test
    public void thePickerTicksTheOrdersNotesAndReturnsTheNewChoice() {
        Notes cash = storeNote(2L, "Cash on delivery");
        storeNote(2L, "Cheque");
        ArrayList<Notes> onOrder = new ArrayList<>();
        // The copy marked as selected is passed as the order's "note_list", and the picker uses it
        // to tick the matching row.
        onOrder.add(cash.copy(cash.getNoteId(), 2L, true, cash.getNote(), cash.getCreatedOn(), cash.getUpdatedOn()));
        NoteSelectActivity picker = start(NoteSelectActivity.class,
                new Intent().putExtra("business_id", 2L).putParcelableArrayListExtra("note_list", onOrder));
        RecyclerView choices = picker.findViewById(R.id.recyclerView);
        waitUntil("the notes to pick", () -> choices.getAdapter().getItemCount() == 2);
        // The row order is not assumed; Cash is found by its text, and Cheque takes the other row.
        int cashRow = rowText(choices, 0).contains("Cash") ? 0 : 1;
        int chequeRow = 1 - cashRow;
        assertTrue(((CheckBox) row(choices, cashRow).findViewById(R.id.cbEntrySelect)).isChecked());
        assertFalse(((CheckBox) row(choices, chequeRow).findViewById(R.id.cbEntrySelect)).isChecked());

        // Each tap toggles a row: Cash goes from ticked to unticked, and Cheque from unticked to
        // ticked.
        row(choices, cashRow).performClick();
        row(choices, chequeRow).performClick();
        menu(picker, R.id.action_save);
        ArrayList<Notes> returned = Shadows.shadowOf(picker).getResultIntent().getParcelableArrayListExtra("note_list");
        assertEquals(2, returned.size());
        for (Notes note : returned) {
            // Both notes come back with their flags, using the note text as the failure message.
            // Cheque is expected selected (true) and Cash not (false).
            assertEquals(note.getNote(), note.getNote().equals("Cheque"), note.isSelected());
        }
    }

    @Test
    public void anEmptyNoteIsNotSaved() {
        NoteActivity notes = start(NoteActivity.class, new Intent().putExtra("business_id", 3L));
        // The empty layout is shown before adding, so the check below starts from a list with
        // nothing in it.
        waitUntil("the empty list", () -> notes.findViewById(R.id.includeEmptyLayout).isShown());
        Dialog dialog = addNote(notes, "   ");
        assertTrue(dialog.isShowing());
        // The error is set on the TextInputLayout around the field, not on the EditText.
        assertNotNull(((TextInputLayout) dialog.findViewById(R.id.tilEntryText)).getError());
        assertEquals(0, notes.adapter.getItemCount());
        assertTrue(storedNotes(3L).isEmpty());
    }

    @Test
    public void aNoteIsEditedAndDeletedFromTheirRow() {
        storeNote(4L, "Cash on delivery");
        NoteActivity screen = start(NoteActivity.class, new Intent().putExtra("business_id", 4L));
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        waitUntil("the note listed", () -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).findViewById(R.id.ivEntryMore).performClick();
        // The row's more icon opens a popup menu; choosing edit opens the entry dialog filled with
        // the current text.
        Screens.popupChoose(R.id.action_edit);
        Dialog edit = dialog();
        assertEquals("Cash on delivery", ((android.widget.EditText) edit.findViewById(R.id.etEntryText)).getText().toString());
        type(edit, R.id.etEntryText, "Cash or card on delivery");
        confirm();
        waitUntil("the edit stored", () -> storedNotes(4L).get(0).getNote().equals("Cash or card on delivery"));
        // Editing updates the existing row rather than adding another one.
        assertEquals(1, storedNotes(4L).size());
        waitUntil("the edit listed", () -> rowText(rows, 0).contains("Cash or card on delivery"));

        row(rows, 0).findViewById(R.id.ivEntryMore).performClick();
        Screens.popupChoose(R.id.action_delete);
        // Delete asks for confirmation first, so the note is still stored until the dialog is
        // confirmed.
        assertEquals(1, storedNotes(4L).size());
        confirm();
        waitUntil("the note deleted", () -> storedNotes(4L).isEmpty());
        waitUntil("the empty list", () -> screen.findViewById(R.id.includeEmptyLayout).isShown());
        // Deleting gives the free allowance back, bringing the count to 0; the default of -1 would
        // show if the key were missing.
        assertEquals(0, prefs().getInt("free_notes_created", -1));
    }
}
