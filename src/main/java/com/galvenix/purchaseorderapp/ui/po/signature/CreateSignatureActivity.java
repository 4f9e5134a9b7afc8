/*
 * Shows a screen for drawing a new signature for one business. The constructor sets up lazy
 * holders for the signature and business view models and a fixed status-bar config. onCreate
 * inflates the layout and looks up the toolbar and signature pad by id. If both are found, it
 * builds the binding, sets the toolbar title, resolves the business id and attaches a save/erase
 * menu whose listener gets the activity and the id holder. If either view is missing, it stops
 * with an error naming that view.
 */
package com.galvenix.purchaseorderapp.ui.po.signature;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.jvm.internal.Ref.LongRef;
import se.warting.signatureview.views.SignaturePad;

import unnamed.ActivityOwnerSupplier;
import unnamed.BackupStatusViewModel;
import unnamed.BaseActivity;
import unnamed.BindingErrors;
import unnamed.ColorPalletsBinding;
import unnamed.MultiFactory;
import unnamed.Reflection;
import unnamed.SaveMenuListener;
import unnamed.SignatureViewModel;
import unnamed.ToolbarBinding;
import unnamed.StatusBarConfig;
import unnamed.ViewFinder;

public final class CreateSignatureActivity extends BaseActivity {
    public ColorPalletsBinding binding;
    public final MultiFactory signatureViewModel;
    public final MultiFactory businessViewModel;
    public final StatusBarConfig toolbarConfig;

    public CreateSignatureActivity() {
        // Supplier 0 is created first but passed third. Suppliers 1 and 2 fill the second and
        // fourth slots, and the business holder below repeats this pattern with suppliers 3 to 5.
        ActivityOwnerSupplier signatureFactory = new ActivityOwnerSupplier(this, 0);
        signatureViewModel = new MultiFactory(
                Reflection.getOrCreateKotlinClass(SignatureViewModel.class),
                new ActivityOwnerSupplier(this, 1),
                signatureFactory,
                new ActivityOwnerSupplier(this, 2));

        ActivityOwnerSupplier businessFactory = new ActivityOwnerSupplier(this, 3);
        businessViewModel = new MultiFactory(
                Reflection.getOrCreateKotlinClass(BackupStatusViewModel.class),
                new ActivityOwnerSupplier(this, 4),
                businessFactory,
                new ActivityOwnerSupplier(this, 5));

        // Built once in the constructor, so getStatusBarConfig returns the same instance on every
        // call.
        toolbarConfig = new StatusBarConfig(110);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout and look up the required views
        View root = getLayoutInflater().inflate(R.layout.activity_create_signature, null, false);
        // Starts as the toolbar id so that a failed toolbar lookup reports the toolbar. It is
        // switched to the pad id only after the toolbar was found and the pad was not.
        int missingId = R.id.includeToolbar;
        View toolbarView = ViewFinder.findChildViewById(root, R.id.includeToolbar);
        if (toolbarView != null) {
            MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
            ToolbarBinding toolbarBinding = new ToolbarBinding(28, toolbar);
            SignaturePad signaturePad = (SignaturePad) ViewFinder.findChildViewById(root, R.id.signaturePad);
            if (signaturePad != null) {
                LinearLayout layout = (LinearLayout) root;
                // The root is cast to LinearLayout, so the layout's top-level view must be one.
                binding = new ColorPalletsBinding(layout, toolbarBinding, signaturePad, 3);
                setContentView(layout);

                // Set up toolbar using the binding
                setupToolbar((MaterialToolbar) ((ToolbarBinding) binding.toolbarBinding).toolbar,
                        getString(R.string.text_signature_draw), true);

                // The id is kept in a LongRef holder, so SaveMenuListener receives the holder
                // object rather than a plain long copied at this point.
                final LongRef businessId = new LongRef();
                businessId.element = getIntent().getLongExtra("business_id", 0L);

                if (businessId.element == 0L) {
                    // Fall back to the first business when none was passed
                    businessId.element = 1L;
                }

                // Setup toolbar menu
                setupMenu(R.menu.menu_save_erase, new SaveMenuListener(this, businessId, 0));
                // Returning here is the only way past the failure call below. That call is reached
                // only when one of the two lookups returned null.
                return;
            }
            missingId = R.id.signaturePad;
        }
        // getResourceName gives the full "package:type/entry" name, so the message shows which of
        // the two ids was missing.
        BindingErrors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final StatusBarConfig getStatusBarConfig() {
        return toolbarConfig;
    }
}
