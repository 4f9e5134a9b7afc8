/*
 * Builds the archive screen. It inflates the layout, checks that the required child views exist,
 * sets up the toolbar and a single tab, and then observes the business list from a BusinessManager
 * view model. The view model is reached through a MultiFactory built in the constructor, and
 * onCreate is the only place that reads its value.
 */
package com.galvenix.purchaseorderapp.ui.archive;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import unnamed.ArchiveHandler;
import unnamed.ArchiveLambda;
import unnamed.BackupSync;
import unnamed.BaseActivity;
import unnamed.BindingErrors;
import unnamed.BusinessListActivity;
import unnamed.BusinessManager;
import unnamed.DecimalConverter;
import unnamed.LiveData;
import unnamed.MultiFactory;
import unnamed.ObserverCallback;
import unnamed.Reflection;
import unnamed.ToolbarBinding;
import unnamed.ViewClickHandler;
import unnamed.ViewFinder;

public final class ArchiveActivity extends BaseActivity {

    public static final int $stable = 0;
    public BackupSync binding;
    public ViewClickHandler tabController;
    public final MultiFactory viewModel;

    public ArchiveActivity() {
        final ArchiveLambda ownerProducer = new ArchiveLambda(this, 0);
        this.viewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(BusinessManager.class), new ArchiveLambda(this, 1), ownerProducer, new ArchiveLambda(this, 2));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_archive, null, false);
        // missingId is moved forward before each lookup, so when a lookup returns null the error
        // names exactly that view. content_frame is only checked for and is never stored.
        int missingId = R.id.content_frame;
        if ((FrameLayout) ViewFinder.findChildViewById(view, R.id.content_frame) != null) {
            missingId = R.id.includeToolbar;
            View toolbarView = ViewFinder.findChildViewById(view, R.id.includeToolbar);
            if (toolbarView != null) {
                ToolbarBinding includeToolbar = new ToolbarBinding(28, (MaterialToolbar) toolbarView);
                MaterialButton tabArchivedOrders = (MaterialButton) ViewFinder.findChildViewById(view, R.id.tabArchivedOrders);
                if (tabArchivedOrders != null) {
                    LinearLayout root = (LinearLayout) view;
                    binding = new BackupSync(root, includeToolbar, tabArchivedOrders, 3);
                    setContentView(root);
                    // The toolbar is read back through the binding field rather than the local
                    // includeToolbar, but both refer to the object built just above.
                    ToolbarBinding toolbarBinding = (ToolbarBinding) this.binding.toolbarBinding;
                    MaterialToolbar toolbarText = (MaterialToolbar) toolbarBinding.toolbar;
                    String str = this.getString(R.string.text_archived);
                    setupToolbar(toolbarText, str, true);
                    ViewClickHandler handler = new ViewClickHandler(this, new DecimalConverter(14));
                    tabController = handler;
                    String string = getString(R.string.text_archived);
                    // The tab button is registered with a new BusinessListActivity, the archived
                    // label and the key "archived_purchases". It is then selected, so the screen
                    // opens on that tab.
                    handler.registerView((MaterialButton) binding.tabButton, new BusinessListActivity(), string, "archived_purchases");
                    ViewClickHandler tabController = this.tabController;
                    if (tabController != null) {
                        tabController.selectView((MaterialButton) binding.tabButton);
                    }
                    LiveData businesses = ((BusinessManager) this.viewModel.getValue()).loadAllBusinesses();
                    ArchiveHandler archiveHandler = new ArchiveHandler(2, ArchiveActivity.this);
                    businesses.observe(this, new ObserverCallback(1, archiveHandler));
                    return;
                }
                missingId = R.id.tabArchivedOrders;
            }
        }
        // Reached only when one of the three lookups returned null, because a successful binding
        // returns before this line. The message adds the full resource name of the id that failed,
        // for example the tab button's name when content_frame and the toolbar were both found.
        BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
