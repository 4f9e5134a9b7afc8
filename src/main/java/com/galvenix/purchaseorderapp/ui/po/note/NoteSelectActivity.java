/*
 * Shows the same business notes and the same free-note quota as NoteActivity. It also takes a
 * "note_list" extra of Notes and offers a save menu. onCreate fixes the business id, copies the
 * passed notes into noteList, and wires the adapter, the buttons, the menu and three observers.
 * updateEmptyState keeps the visible area and the "free_notes_created" preference in line with the
 * adapter's size. showAddNoteDialog checks that preference before it builds the note dialog, so
 * the two methods share one stored count.
 */
package com.galvenix.purchaseorderapp.ui.po.note;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.IntentCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenix.purchaseorderapp.data.models.orderdata.Notes;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.BusinessPrefs;
import unnamed.FilterDialogBinding;
import unnamed.MultiFactory;
import unnamed.NoteBinding;
import unnamed.NoteSelectClickListener;
import unnamed.NoteSelectObserver;
import unnamed.NoteSelectProvider;
import unnamed.NoteSelectSaveCallback;
import unnamed.NoteViewModel;
import unnamed.ObserverAdapter;
import unnamed.PreferencesEditor;
import unnamed.Reflection;
import unnamed.TaxListAdapter;

public final class NoteSelectActivity extends BaseActivity {

    /**
     * Zero. It is the default for the business id extra and the threshold for a non-empty list.
     */
    public static final int DEFAULT_INT;

    public NoteBinding binding;

    public TaxListAdapter adapter;

    public long businessId;

    /**
     * Starts empty in the constructor. onCreate replaces it with the list from the intent, or with
     * a new empty list when the extra is absent, so it is never null after onCreate.
     */
    public ArrayList noteList;

    /**
     * Gives the NoteViewModel through getValue().
     */
    public final MultiFactory viewModel;

    public NoteSelectActivity() {
        viewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(NoteViewModel.class), new NoteSelectProvider(this, 1), new NoteSelectProvider(this, 0), new NoteSelectProvider(this, 2));
        noteList = new ArrayList();
    }

    /**
     * Opens the add-note dialog when the quota allows it; otherwise it asks the premium view model
     * to show its prompt.
     */
    public final void showAddNoteDialog() {
        BusinessPrefs settings = getPreferencesViewModel().settings;

        // Without a subscription only a single note may be created
        if (settings.isSubscribed() || settings.preferences.getInt("free_notes_created", 0) < 1) {
            // One fresh Notes instance for businessId is shared by the dialog binding and the save
            // callback.
            Notes notes = new Notes(0L, businessId, false, null, 0L, 0L, 61, null);
            Dialog dialog = (AlertDialog) new FilterDialogBinding(this, true,
                    notes,
                    new NoteSelectSaveCallback(this, notes, DEFAULT_INT)).dialog;
            // The dialog may be null, and then nothing is shown.
            if (dialog != null) {
                dialog.show();
            }
        } else {
            getPremiumViewModel().showPremiumPrompt(false);
        }
    }

    /**
     * When there is no subscription, the preference is set to the current item count. Example:
     * with 2 notes it becomes 2, so the check in showAddNoteDialog (count < 1) fails and the
     * prompt appears. With 0 notes it becomes 0 and adding is allowed again.
     */
    public final void updateEmptyState() {
        BusinessPrefs settings = getPreferencesViewModel().settings;
        int noteCount = adapter.items.size();
        if (!settings.isSubscribed()) {
            PreferencesEditor editor = (PreferencesEditor) settings.preferences.edit();
            editor.putInt("free_notes_created", noteCount);
            editor.apply();
        }
        // More than 0 items shows the list and its header; otherwise only the empty view is
        // visible.
        if (adapter.items.size() > DEFAULT_INT) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.listHeader.setVisibility(View.VISIBLE);
            ((LinearLayout) binding.emptyView.root).setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.listHeader.setVisibility(View.GONE);
            ((LinearLayout) binding.emptyView.root).setVisibility(View.VISIBLE);
        }
    }

    static {
        DEFAULT_INT = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = NoteBinding.inflate(getLayoutInflater());
        setContentView(this.binding.root);

        this.setupToolbar((MaterialToolbar) this.binding.includeToolbar.root, this.getString(R.string.text_note), true);

        ((LinearLayout) this.binding.emptyView.root).setVisibility(View.GONE);
        // The list, the header and the empty view all stay hidden until updateEmptyState picks
        // one.
        this.binding.recyclerView.setVisibility(View.GONE);
        this.binding.listHeader.setVisibility(View.GONE);

        ((MaterialTextView) this.binding.emptyView.title).setVisibility(View.GONE);

        ((ImageView) this.binding.emptyView.icon).setImageResource(R.drawable.ic_empty_list);

        ((MaterialTextView) this.binding.emptyView.message).setText(R.string.text_empty_taxes);

        // An absent or zero business id falls back to 1.
        this.businessId = this.getIntent().getLongExtra("business_id", DEFAULT_INT);
        if (this.businessId == 0) {
            businessId = 1;
        }

        // Reads a typed Notes list through IntentCompat, which is the pattern that works on both
        // older and newer Android versions.
        noteList = IntentCompat.getParcelableArrayListExtra(getIntent(), "note_list", Notes.class);

        // A missing extra gives null here, so an empty list takes its place.
        if (noteList == null) {
            noteList = new ArrayList();
        }
        // The adapter exists before any observer below can trigger work that reads adapter.items.
        adapter = new TaxListAdapter(this);
        binding.recyclerView.setAdapter(adapter);

        binding.addButton.setOnClickListener(new NoteSelectClickListener(this, 0));
        binding.actionButton.setOnClickListener(new NoteSelectClickListener(this, 1));

        // Adds the save menu, which NoteActivity does not have, with NoteSelectObserver code 2 as
        // its handler.
        setupMenu(R.menu.menu_save, new NoteSelectObserver(this, 2));

        ((NoteViewModel) this.viewModel.getValue()).getNotes(this.businessId).observe(this, new ObserverAdapter(20, new NoteSelectObserver(this, 3)));
        ((NoteViewModel) this.viewModel.getValue()).noteEvents.observe(this, new ObserverAdapter(20, new NoteSelectObserver(this, 0)));
        this.getPremiumViewModel().premiumStatus.observe(this, new ObserverAdapter(20, new NoteSelectObserver(this, 1)));
    }
}
