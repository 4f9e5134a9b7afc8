/*
 * Lists the saved signatures of one business and lets the user add a new one by drawing, from the
 * gallery or from a camera photo. The view models are held in lazy holders and read through
 * getValue. The three result launchers are registered in the constructor, before onCreate runs.
 * onCreate hides the list, reads the business and signature ids, attaches the adapter and wires
 * both add buttons to the same three-option list. It then observes insert results, the business's
 * signatures, business results and subscription state, each through an EventHandler wrapping a
 * SignaturesCallback with its own index. updateEmptyState records the free-use count and switches
 * between the list and the empty view, and showSelectionDialog uses that count to decide between
 * the option dialog and the subscription screen.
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
import unnamed.PreferencesEditor;
import unnamed.PreferencesViewModel;
import unnamed.Reflection;
import unnamed.SelectionClickListener;
import unnamed.SignatureResultHandler;
import unnamed.SignatureViewModel;
import unnamed.SignaturesCallback;
import unnamed.SignaturesOwnerSupplier;
import unnamed.TaxListAdapter;

public final class SignaturesActivity extends BaseActivity {
    public ActivitySignaturesBinding binding;
    public TaxListAdapter adapter;
    /**
     * Assigned in onCreate. observeSignatures reads it, so it must run after the assignment.
     */
    public long businessId;
    public long signatureId;
    public Uri imageUri;
    public final MultiFactory signatureViewModel;
    public final MultiFactory businessViewModel;
    public final ActivityLauncher signLauncher;
    public final ActivityLauncher galleryLauncher;
    public final ActivityLauncher cameraLauncher;

    public SignaturesActivity() {
        SignaturesOwnerSupplier signatureFactory = new SignaturesOwnerSupplier(this, 0);
        signatureViewModel = new MultiFactory(
                Reflection.getOrCreateKotlinClass(SignatureViewModel.class),
                new SignaturesOwnerSupplier(this, 1),
                signatureFactory,
                new SignaturesOwnerSupplier(this, 2));

        SignaturesOwnerSupplier businessFactory = new SignaturesOwnerSupplier(this, 3);
        businessViewModel = new MultiFactory(
                Reflection.getOrCreateKotlinClass(BackupStatusViewModel.class),
                new SignaturesOwnerSupplier(this, 4),
                businessFactory,
                new SignaturesOwnerSupplier(this, 5));

        // Each launcher gets its own contract instance and a SignatureResultHandler with index 0,
        // 1 or 2, in the same order as the sign, gallery and camera launcher fields.
        final ActivityResultContract contract = new ActivityResultContract(1);
        this.signLauncher = this.registerForResult(new SignatureResultHandler(this, 0), contract);

        final ActivityResultContract contract2 = new ActivityResultContract(1);
        this.galleryLauncher = this.registerForResult(new SignatureResultHandler(this, 1), contract2);

        final ActivityResultContract contract3 = new ActivityResultContract(1);
        this.cameraLauncher = this.registerForResult(new SignatureResultHandler(this, 2), contract3);
    }

    /**
     * The cast assumes the holder was built with BackupStatusViewModel, as in the constructor.
     */
    public final BackupStatusViewModel getBusinessViewModel() {
        return (BackupStatusViewModel) businessViewModel.getValue();
    }

    public final void observeSignatures() {
        // Add observer to signatures
        LiveData signatures = getSignatureViewModel().getSignatures(businessId);
        // Index 8 selects the callback branch that receives the signature list.
        SignaturesCallback callback = new SignaturesCallback(this, 8);
        signatures.observe(this, new EventHandler(6, callback));
    }

    public final SignatureViewModel getSignatureViewModel() {
        return (SignatureViewModel) signatureViewModel.getValue();
    }

    public final void updateEmptyState() {
        // Store the count of signatures created for users without a subscription
        PreferencesViewModel vm = getPreferencesViewModel();
        // Reads the adapter's current items, so the adapter must be set before this runs. With no
        // signatures left, the stored count becomes 0, which allows a new signature again.
        int count = adapter.items.size();
        EncryptedSettings settings = vm.settings;
        // Subscribers never have the count written, and showSelectionDialog does not consult it
        // for them.
        if (!settings.isSubscribed()) {
            PreferencesEditor editor = (PreferencesEditor) settings.preferences.edit();
            editor.putInt("free_signatures_created", count);
            editor.apply();
        }

        // The list title is shown along with the list whenever items exist and hidden with it
        // when the list is empty.
        if (adapter.items.size() > 0) {
            binding.rvItems.setVisibility(View.VISIBLE);
            binding.listTitle.setVisibility(View.VISIBLE);
            ((LinearLayout) binding.emptyViewBinding.emptyContainer).setVisibility(View.GONE);
            return;
        }
        binding.rvItems.setVisibility(View.GONE);
        binding.listTitle.setVisibility(View.GONE);
        ((LinearLayout) binding.emptyViewBinding.emptyContainer).setVisibility(View.VISIBLE);
    }

    public final void showSelectionDialog(List selection) {
        EncryptedSettings settings = getPreferencesViewModel().settings;
        // Subscribers and users below the free limit may create a signature
        if (settings.isSubscribed() || settings.preferences.getInt("free_signatures_created", 0) < 1) {
            // The dialog gets the three-option list, a required title and callback index 3 for
            // handling the chosen option.
            new BackupSync(this, selection, Objects.requireNonNull(getString(R.string.text_signature_new)),
                    new SignaturesCallback(this, 3)).show();
            return;
        }
        // Reached only by non-subscribers who already have at least one signature.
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

        // getLongExtra returns 0 when the extra is absent, which triggers the fallback below.
        businessId = getIntent().getLongExtra("business_id", 0L);

        if (businessId == 0L) {
            // Fall back to the first business when none was passed
            businessId = 1L;
        }

        // Also defaults to 0 when the extra is not supplied. Unlike businessId, it gets no
        // fallback.
        signatureId = getIntent().getLongExtra("signature_id", 0L);

        // Created before any observer is registered, because updateEmptyState reads adapter.items.
        adapter = new TaxListAdapter(this, getSignatureViewModel());
        binding.rvItems.setAdapter(adapter);

        // The option order is sign now, gallery, then camera. All three use the same flag false,
        // the value 4 and null.
        final List selectionList = ArrayUtils.listOf(new Selection[]{
                new Selection(R.drawable.ic_sign, getString(R.string.text_sign_now), false, 4, null),
                new Selection(R.drawable.ic_photo_outline, getString(R.string.text_from_gallery), false, 4, null),
                new Selection(R.drawable.ic_camera_outline, getString(R.string.take_photo), false, 4, null)});

        // Both add views share one list. The listeners differ only by index 0 and 1.
        binding.fabText.setOnClickListener(new SelectionClickListener(this, selectionList, 0));
        binding.fabIcon.setOnClickListener(new SelectionClickListener(this, selectionList, 1));

        // Observe signature insert results
        getSignatureViewModel().insertResult.observe(this, new EventHandler(6, new SignaturesCallback(this, 7)));

        // Observe signatures from view model
        observeSignatures();

        // Get business
        getBusinessViewModel().businessResult.observe(this, new EventHandler(6, new SignaturesCallback(this, 0)));

        // Get business
        getBusinessViewModel().businessUpdateResult.observe(this, new EventHandler(6, new SignaturesCallback(this, 5)));

        // Index 6 handles subscription state changes. The two business observers above use 0 and
        // 5.
        getSubscriptionViewModel().subscriptionState.observe(this, new EventHandler(6, new SignaturesCallback(this, 6)));
    }
}
