/*
 * Shows the backup files passed in the intent's backup_files extra in a RecyclerView, through a
 * BackupFilesAdapter, under a toolbar titled text_manage_backup. onCreate builds the binding from
 * the inflated layout, reads the extra and attaches the adapter only when the list is present. If
 * a required view is missing, the screen reports its id instead.
 */
package com.galvenix.purchaseorderapp.ui.backup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.galvenix.purchaseorderapp.data.models.backup.BackupFile;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

import unnamed.BackupFilesAdapter;
import unnamed.ViewModelOwnerFactory;
import unnamed.IntentExtras;
import unnamed.BackupSync;
import unnamed.BindingErrors;
import unnamed.ViewFinder;
import unnamed.DriveClientHolder;
import unnamed.MultiFactory;
import unnamed.ToolbarBinding;
import unnamed.ClassReferences;
import unnamed.BaseActivity;
import unnamed.AppDataStore;
import unnamed.Intrinsics;

public final class ManageBackupsActivity extends BaseActivity {

    /**
     * Built in onCreate from the root, the toolbar binding and the RecyclerView. Its o is read as
     * the toolbar binding and its p as the RecyclerView.
     */
    public BackupSync binding;
    public final MultiFactory backupRestoreViewModelLazy;
    public final MultiFactory driveViewModelLazy;
    /**
     * Null until onCreate reads the extra, and still null when the extra is absent, in which case
     * adapter is never created.
     */
    public ArrayList backupFiles;
    public BackupFilesAdapter adapter;

    public ManageBackupsActivity() {
        // By viewModels Kotlin-style property Activity<AppDataStore>
        ViewModelOwnerFactory backupRestoreFactory = new ViewModelOwnerFactory(this, 0);
        this.backupRestoreViewModelLazy = new MultiFactory(
                ClassReferences.kotlinClassOf(AppDataStore.class),
                new ViewModelOwnerFactory(this, 1),
                backupRestoreFactory,
                new ViewModelOwnerFactory(this, 2)
        );

        // By viewModels Kotlin-style property Activity<DriveClientHolder>
        ViewModelOwnerFactory driveFactory = new ViewModelOwnerFactory(this, 3);
        this.driveViewModelLazy = new MultiFactory(
                ClassReferences.kotlinClassOf(DriveClientHolder.class),
                new ViewModelOwnerFactory(this, 4),
                driveFactory,
                new ViewModelOwnerFactory(this, 5)
        );
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = this.getLayoutInflater().inflate(R.layout.activity_manage_backups, null, false);
        int missingId = R.id.includeToolbar;
        View toolbarView = ViewFinder.h(view, R.id.includeToolbar);
        // A missing toolbar reports includeToolbar. A missing RecyclerView sets missingId to
        // recyclerView below and then reaches the same error line.
        if (toolbarView != null) {
            MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
            ToolbarBinding toolbarBinding = new ToolbarBinding(28, toolbar);
            RecyclerView recyclerView = (RecyclerView) ViewFinder.h(view, R.id.recyclerView);
            if (recyclerView != null) {
                LinearLayout root = (LinearLayout) view;
                this.binding = new BackupSync(root, toolbarBinding, recyclerView, 4);
                this.setContentView(root);
                BackupSync current = this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                this.setupToolbar((MaterialToolbar) ((ToolbarBinding) current.o).o,
                        this.getString(R.string.text_manage_backup), true);
                Intent intent = this.getIntent();
                intent.getClass();
                // IntentExtras.k reads the backup_files extra as a list of BackupFile. A null
                // result leaves backupFiles and adapter null and the list without an adapter.
                ArrayList files = IntentExtras.k(intent, "backup_files", BackupFile.class);
                this.backupFiles = files;
                if (files != null) {
                    BackupFilesAdapter filesAdapter = this.adapter = new BackupFilesAdapter(this, files);
                    current = this.binding;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) current.p).setAdapter(filesAdapter);
                }
                return;
            }
            missingId = R.id.recyclerView;
        }
        // Reached only on a failed lookup; the message names the missing view's resource.
        BindingErrors.j("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
