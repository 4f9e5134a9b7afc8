/*
 * Lists the notes of one business and limits note creation for users without a subscription.
 * onCreate reads the business id, attaches the adapter and the two buttons, and then observes the
 * view model's notes for that business, its note events and the premium status. updateEmptyState
 * switches between the list and the empty view, and it also rewrites the "free_notes_created"
 * preference. showAddNoteDialog reads that same preference as its quota, so the two methods share
 * one stored count.
 */
package com.galvenix.purchaseorderapp.ui.po.note;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenix.purchaseorderapp.data.models.orderdata.Notes;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import unnamed.BaseActivity;
import unnamed.BusinessPrefs;
import unnamed.FilterDialogBinding;
import unnamed.MultiFactory;
import unnamed.NoteBinding;
import unnamed.NoteClickListener;
import unnamed.NoteActivityCallback;
import unnamed.NoteActivityLambda;
import unnamed.NoteSaveCallback;
import unnamed.NoteViewModel;
import unnamed.ObserverAdapter;
import unnamed.PreferencesEditor;
import unnamed.Reflection;
import unnamed.TaxListAdapter;

public final class NoteActivity extends BaseActivity {

    /**
     * Zero. It is the default for the business id extra and the threshold for a non-empty list.
     */
    public static final int DEFAULT_INT;

    public NoteBinding binding;

    public TaxListAdapter adapter;

    public long businessId;

    /**
     * Gives the NoteViewModel through getValue(). It is built from the view-model class and three
     * callbacks bound to this activity.
     */
    public final MultiFactory viewModel;

    public NoteActivity() {
        viewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(NoteViewModel.class), new NoteActivityLambda(this, 1), new NoteActivityLambda(this, 0), new NoteActivityLambda(this, 2));
    }

    /**
     * Shows the new-note dialog when the quota allows one; otherwise the premium view model shows
     * its prompt.
     */
    public final void showAddNoteDialog() {
        BusinessPrefs settings = getPreferencesViewModel().settings;

        // Without a subscription only a single note may be created
        if (settings.isSubscribed() || settings.preferences.getInt("free_notes_created", 0) < 1) {
            // The same blank Notes object, tied to businessId, goes to both the dialog binding and
            // the save callback, so both hold one instance.
            Notes notes = new Notes(0L, businessId, false, null, 0L, 0L, 61, null);
            Dialog dialog = (AlertDialog) new FilterDialogBinding(this, true,
                    notes,
                    new NoteSaveCallback(this, notes, DEFAULT_INT)).dialog;
            // The binding can leave its dialog null, and then nothing is shown.
            if (dialog != null) {
                dialog.show();
            }
        } else {
            getPremiumViewModel().showPremiumPrompt(false);
        }
    }

    /**
     * For a user without a subscription, the stored count becomes the current item count, which is
     * a snapshot and not a running total. With one note it is 1, and showAddNoteDialog then shows
     * the premium prompt. If the list drops back to 0 and this runs again, adding is allowed once
     * more. Subscribers leave the count untouched.
     */
    public final void updateEmptyState() {
        BusinessPrefs settings = getPreferencesViewModel().settings;
        // Reads adapter.items, so this must not run before onCreate has created the adapter.
        int noteCount = adapter.items.size();
        if (!settings.isSubscribed()) {
            PreferencesEditor editor = (PreferencesEditor) settings.preferences.edit();
            editor.putInt("free_notes_created", noteCount);
            editor.apply();
        }
        // One or more items shows the recycler view and its header; an empty list shows only the
        // empty view.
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
        // All three areas start hidden until updateEmptyState chooses which one to show.
        this.binding.recyclerView.setVisibility(View.GONE);
        this.binding.listHeader.setVisibility(View.GONE);

        ((MaterialTextView) this.binding.emptyView.title).setVisibility(View.GONE);
        ((ImageView) this.binding.emptyView.icon).setImageResource(R.drawable.ic_empty_list);
        ((MaterialTextView) this.binding.emptyView.message).setText(R.string.text_empty_taxes);

        // A missing extra and an explicit 0 both become business 1, so getNotes always gets a
        // non-zero id.
        businessId = getIntent().getLongExtra("business_id", DEFAULT_INT);
        if (businessId == 0) {
            businessId = 1;
        }

        // The adapter is created before the observers below are registered.
        adapter = new TaxListAdapter(this);
        binding.recyclerView.setAdapter(adapter);

        binding.addButton.setOnClickListener(new NoteClickListener(this, 0));
        binding.actionButton.setOnClickListener(new NoteClickListener(this, 1));

        ((NoteViewModel) this.viewModel.getValue()).getNotes(this.businessId).observe(this, new ObserverAdapter(19, new NoteActivityCallback(this, 2)));
        ((NoteViewModel) this.viewModel.getValue()).noteEvents.observe(this, new ObserverAdapter(19, new NoteActivityCallback(this, 0)));
        // All three observers use this activity as their lifecycle owner.
        this.getPremiumViewModel().premiumStatus.observe(this, new ObserverAdapter(19, new NoteActivityCallback(this, 1)));
    }
}
