/*
 * Shows the same signature list layout as a picker for one business, with a save menu added to the
 * toolbar. The constructor sets up lazy holders for the signature and business view models and
 * registers sign, gallery and camera result launchers. onCreate hides the list, reads the business
 * and signature ids and attaches a SignatureAdapter. It wires both add buttons to one three-option
 * list and installs the save menu. It also observes insert results, signatures, business results
 * and subscription state. Each observer is an EventHandler of type 7 wrapping a
 * SignatureSelectCallback whose index picks the branch.
 */
package com.galvenix.purchaseorderapp.ui.po.signature;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenix.purchaseorderapp.data.models.others.Selection;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;
import java.util.Objects;

import unnamed.ActivityLauncher;
import unnamed.ActivityResultContract;
import unnamed.ActivitySignaturesBinding;
import unnamed.ArrayUtils;
import unnamed.BackupStatusViewModel;
import unnamed.BackupSync;
import unnamed.BaseActivity;
import unnamed.EncryptedSettings;
import unnamed.EventHandler;
import unnamed.LiveData;
import unnamed.MultiFactory;
import unnamed.Reflection;
import unnamed.SelectOwnerSupplier;
import unnamed.SelectSelectionClickListener;
import unnamed.SignatureActivityResultCallback;
import unnamed.SignatureAdapter;
import unnamed.SignatureSelectCallback;
import unnamed.SignatureViewModel;

public final class SignaturesSelectActivity extends BaseActivity {
    public static final int defaultIndex = 0;
    public ActivitySignaturesBinding binding;
    public SignatureAdapter adapter;
    public long businessId;
    /**
     * Read from the intent in onCreate and defaults to 0 when the extra is absent.
     */
    public long signatureId;
    public Uri imageUri;
    public final MultiFactory signatureViewModel;
    public final MultiFactory businessViewModel;
    public final ActivityLauncher signLauncher;
    public final ActivityLauncher galleryLauncher;
    public final ActivityLauncher cameraLauncher;

    public SignaturesSelectActivity() {
        SelectOwnerSupplier signatureFactory = new SelectOwnerSupplier(this, 0);
        signatureViewModel = new MultiFactory(
                Reflection.getOrCreateKotlinClass(SignatureViewModel.class),
                new SelectOwnerSupplier(this, 1),
                signatureFactory,
                new SelectOwnerSupplier(this, 2));

        SelectOwnerSupplier businessFactory = new SelectOwnerSupplier(this, 3);
        businessViewModel = new MultiFactory(
                Reflection.getOrCreateKotlinClass(BackupStatusViewModel.class),
                new SelectOwnerSupplier(this, 4),
                businessFactory,
                new SelectOwnerSupplier(this, 5));

        // The launchers use SignatureActivityResultCallback with indexes 0, 1 and 2, in the same
        // order as the sign, gallery and camera fields.
        final ActivityResultContract contract = new ActivityResultContract(1);
        this.signLauncher = this.registerForResult(new SignatureActivityResultCallback(this, 0), contract);

        final ActivityResultContract contract2 = new ActivityResultContract(1);
        this.galleryLauncher = this.registerForResult(new SignatureActivityResultCallback(this, 1), contract2);

        final ActivityResultContract contract3 = new ActivityResultContract(1);
        this.cameraLauncher = this.registerForResult(new SignatureActivityResultCallback(this, 2), contract3);
    }

    public final BackupStatusViewModel getBusinessViewModel() {
        return (BackupStatusViewModel) businessViewModel.getValue();
    }

    public final void observeSignatures() {
        // Add observer to signatures
        LiveData signatures = ((SignatureViewModel) signatureViewModel.getValue()).getSignatures(businessId);
        // Index 1 selects the branch that receives the signature list for the adapter.
        SignatureSelectCallback callback = new SignatureSelectCallback(this, 1);
        signatures.observe(this, new EventHandler(7, callback));
    }

    public final void showSelectionDialog(List selection) {
        EncryptedSettings settings = getPreferencesViewModel().settings;
        // Subscribers and users below the free limit may create a signature
        if (settings.isSubscribed() || settings.preferences.getInt("free_signatures_created", 0) < 1) {
            // The chosen option is handled by callback index 2.
            new BackupSync(this, selection, Objects.requireNonNull(getString(R.string.text_signature_new)),
                    new SignatureSelectCallback(this, 2)).show();
            return;
        }
        // Reached only when the user is not subscribed and the stored count is at least 1.
        getSubscriptionViewModel().showSubscription(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignaturesBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        // Set up toolbar using the binding
        setupToolbar((MaterialToolbar) binding.toolbarBinding.toolbar, getString(R.string.text_signature), true);

        // Hide the list and the empty view until signatures are loaded
        ((LinearLayout) binding.emptyViewBinding.emptyContainer).setVisibility(View.GONE);
        binding.rvItems.setVisibility(View.GONE);
        binding.listTitle.setVisibility(View.GONE);
        ((MaterialTextView) binding.emptyViewBinding.emptyTitle).setVisibility(View.GONE);
        ((ImageView) binding.emptyViewBinding.emptyIcon).setImageResource(R.drawable.ic_empty_list);
        ((MaterialTextView) binding.emptyViewBinding.emptyText).setText(R.string.text_empty_taxes);

        // A missing extra yields 0, which the fallback below replaces with 1.
        businessId = getIntent().getLongExtra("business_id", 0L);

        if (businessId == 0L) {
            // Fall back to the first business when none was passed
            businessId = 1L;
        }

        signatureId = getIntent().getLongExtra("signature_id", 0L);

        // The adapter takes only the view model, not the activity as the list screen's adapter
        // does.
        adapter = new SignatureAdapter((SignatureViewModel) signatureViewModel.getValue());
        binding.rvItems.setAdapter(adapter);

        // The option order is sign now, gallery, then camera, matching the labels shown in the
        // dialog.
        final List selectionList = ArrayUtils.listOf(new Selection[]{
                new Selection(R.drawable.ic_sign, getString(R.string.text_sign_now), false, 4, null),
                new Selection(R.drawable.ic_photo_outline, getString(R.string.text_from_gallery), false, 4, null),
                new Selection(R.drawable.ic_camera_outline, getString(R.string.take_photo), false, 4, null)});

        // Both add views share one list. The listeners differ only by index 0 and 1.
        binding.fabText.setOnClickListener(new SelectSelectionClickListener(this, selectionList, 0));
        binding.fabIcon.setOnClickListener(new SelectSelectionClickListener(this, selectionList, 1));

        // Setup save
        setupMenu(R.menu.menu_save, new SignatureSelectCallback(this, 8));

        // Observe signature insert results
        ((SignatureViewModel) signatureViewModel.getValue()).insertResult.observe(this,
                new EventHandler(7, new SignatureSelectCallback(this, 9)));

        // Observe signatures from view model
        observeSignatures();

        // Get business
        getBusinessViewModel().businessResult.observe(this, new EventHandler(7, new SignatureSelectCallback(this, 0)));

        // Get business
        getBusinessViewModel().businessUpdateResult.observe(this, new EventHandler(7, new SignatureSelectCallback(this, 6)));

        // Index 7 reacts to subscription state changes.
        getSubscriptionViewModel().subscriptionState.observe(this, new EventHandler(7, new SignatureSelectCallback(this, 7)));
    }
}
