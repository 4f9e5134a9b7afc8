/*
 * Shows a list of backup files passed in the launching intent, with a toolbar, a cancel button and
 * a select button. onCreate inflates the layout and looks up each required view in a fixed order.
 * Only once all of them are found does it build the binding, set the content view and title the
 * toolbar. The list comes from the intent's "backup_files" extra. Both buttons use one listener
 * class, told apart by an index. If a view is missing, onCreate ends by handing BindingErrors a
 * message that names it.
 */
package com.galvenix.purchaseorderapp.ui.backup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.backup.BackupFile;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import unnamed.AboutBinding;
import unnamed.BackupFileAdapter;
import unnamed.BackupListClickListener;
import unnamed.BaseActivity;
import unnamed.BindingErrors;
import unnamed.IntentListExtras;
import unnamed.ToolbarBinding;
import unnamed.ViewFinder;

public final class RestoreBackupListActivity extends BaseActivity {
   public AboutBinding binding;
   public String selectedName;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View root = this.getLayoutInflater().inflate(R.layout.activity_restore_backup_list, null, false);
      // missingId is set to each view's ID just before that view is looked up, so the failure path
      // at the end names the first view that came back null. For example, with btnCancel present
      // but btnSelect absent, missingId ends as R.id.btnSelect.
      int missingId = R.id.btnCancel;
      MaterialButton btnCancel = (MaterialButton) ViewFinder.findChildViewById(root, R.id.btnCancel);
      if (btnCancel != null) {
         missingId = R.id.btnSelect;
         MaterialButton btnSelect = (MaterialButton) ViewFinder.findChildViewById(root, R.id.btnSelect);
         if (btnSelect != null) {
            missingId = R.id.includeToolbar;
            View toolbarView = ViewFinder.findChildViewById(root, R.id.includeToolbar);
            if (toolbarView != null) {
               MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
               ToolbarBinding toolbarBinding = new ToolbarBinding(28, toolbar);
               missingId = R.id.recyclerView;
               RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, R.id.recyclerView);
               if (recyclerView != null) {
                  LinearLayout layout = (LinearLayout) root;
                  // In this binding, firstView is btnCancel, secondView is btnSelect and thirdView
                  // is the toolbar binding; later lines cast them back to those types.
                  this.binding = new AboutBinding(layout, btnCancel, btnSelect, toolbarBinding, recyclerView, 5);
                  this.setContentView(layout);
                  this.setupToolbar((MaterialToolbar) ((ToolbarBinding) this.binding.thirdView).root,
                        this.getString(R.string.text_restore_backup), true);
                  Intent intent = this.getIntent();
                  ArrayList backupFiles = IntentListExtras.getListExtraErased(intent, "backup_files", BackupFile.class);
                  // When the extra is absent, the RecyclerView gets no adapter and shows nothing,
                  // but both buttons are still wired below.
                  if (backupFiles != null) {
                     BackupFileAdapter adapter = new BackupFileAdapter(this, backupFiles);
                     ((RecyclerView) this.binding.recyclerView).setAdapter(adapter);
                  }

                  ((MaterialButton) this.binding.firstView).setOnClickListener(new BackupListClickListener(this, 0));
                  ((MaterialButton) this.binding.secondView).setOnClickListener(new BackupListClickListener(this, 1));
                  return;
               }
            }
         }
      }

      // A required view is missing from the inflated layout
      BindingErrors.throwMissingView("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
   }
}
