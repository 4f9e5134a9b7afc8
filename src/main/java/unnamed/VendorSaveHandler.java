/*
 * Handles three actions for the vendor create/edit screen, chosen by kind. Kind 0 runs when the
 * save menu item fires. It checks that the name is not blank and that any entered email matches
 * Patterns.EMAIL_ADDRESS; if a check fails, it marks the field and stops. Otherwise it copies
 * every text field into the activity's currentVendor, starts the save in the view model's
 * coroutine scope, and observes the result with a kind 2 handler. Kind 1 stores a chosen
 * Business's ID on the vendor. Kind 2 receives the saved vendor and either acts at once or first
 * queries by business ID, depending on a settings flag.
 */
package unnamed;

import kotlin.Unit;

import android.text.Editable;
import android.util.Patterns;
import android.view.MenuItem;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;
import com.galvenix.purchaseorderapp.ui.vendors.CreateOrEditVendorActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

public final class VendorSaveHandler implements ActionFunction {
    public final CreateOrEditVendorActivity activity;
    /**
     * 0 is the save click, 1 is a business choice, and any other value handles the saved vendor.
     */
    public final int kind;

    public VendorSaveHandler(CreateOrEditVendorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        CreateOrEditVendorActivity activity = this.activity;
        switch(this.kind) {
            case 0: {
                ((MenuItem)input).getClass();
                CreateVendorBinding binding = activity.binding;
                // Every read of activity.binding repeats this null check, and a null binding
                // raises an uninitialized-property error naming "binding".
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable nameText = binding.etVendorName.getText();
                // A null or blank name, such as "   ", sets an error on the field, focuses it and
                // returns before anything is copied or saved.
                if(nameText == null || StringsUtil.isBlank(nameText)) {
                    CreateVendorBinding errorBinding = activity.binding;
                    if(errorBinding != null) {
                        errorBinding.etVendorName.setError(activity.getString(R.string.text_enter_vendor_name));
                        CreateVendorBinding focusBinding = activity.binding;
                        if(focusBinding != null) {
                            focusBinding.etVendorName.requestFocus();
                            return unit;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // s is reused as a scratch string by each field read below.
                String s = "";
                CreateVendorBinding emailBinding = activity.binding;
                if(emailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence emailText = emailBinding.etVendorEmail.getText();
                // The email is optional, so empty text skips validation. Non-empty text must match
                // Patterns.EMAIL_ADDRESS, and text without an "@", for example, fails.
                if(emailText != null && emailText.length() > 0) {
                    CreateVendorBinding emailValueBinding = activity.binding;
                    if(emailValueBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable emailValue = emailValueBinding.etVendorEmail.getText();
                    // Null text becomes "", so the matcher never receives null.
                    if(emailValue == null || (s = emailValue.toString()) == null) {
                        s = "";
                    }
                    // An invalid email marks and focuses the email field, then returns without
                    // saving, just as a blank name does.
                    if(!Patterns.EMAIL_ADDRESS.matcher(s).matches()) {
                        CreateVendorBinding emailErrorBinding = activity.binding;
                        if(emailErrorBinding != null) {
                            emailErrorBinding.etVendorEmail.setError(activity.getString(R.string.text_enter_valid_email));
                            CreateVendorBinding emailFocusBinding = activity.binding;
                            if(emailFocusBinding != null) {
                                emailFocusBinding.etVendorEmail.requestFocus();
                                return unit;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // This point is reached only after both checks pass. Each field's text is written
                // into the same currentVendor object, with null text stored as "", and that object
                // is what gets saved.
                Vendor vendorForName = activity.currentVendor;
                CreateVendorBinding nameSource = activity.binding;
                if(nameSource == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable nameValue = nameSource.etVendorName.getText();
                if(nameValue == null || (s = nameValue.toString()) == null) {
                    s = "";
                }
                vendorForName.setVendorName(s);
                Vendor vendorForEmail = activity.currentVendor;
                CreateVendorBinding emailSource = activity.binding;
                if(emailSource == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable emailInput = emailSource.etVendorEmail.getText();
                if(emailInput == null || (s = emailInput.toString()) == null) {
                    s = "";
                }
                vendorForEmail.setVendorEmail(s);
                Vendor vendorForPhone = activity.currentVendor;
                CreateVendorBinding phoneSource = activity.binding;
                if(phoneSource == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable phoneInput = phoneSource.etVendorPhone.getText();
                if(phoneInput == null || (s = phoneInput.toString()) == null) {
                    s = "";
                }
                vendorForPhone.setVendorPhone(s);
                Vendor vendorForAddressLine1 = activity.currentVendor;
                CreateVendorBinding addressLine1Source = activity.binding;
                if(addressLine1Source == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable addressLine1Input = addressLine1Source.etAddressLine1.getText();
                if(addressLine1Input == null || (s = addressLine1Input.toString()) == null) {
                    s = "";
                }
                vendorForAddressLine1.setVendorAddressL1(s);
                Vendor vendorForAddressLine2 = activity.currentVendor;
                CreateVendorBinding addressLine2Source = activity.binding;
                if(addressLine2Source == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable addressLine2Input = addressLine2Source.etAddressLine2.getText();
                if(addressLine2Input == null || (s = addressLine2Input.toString()) == null) {
                    s = "";
                }
                vendorForAddressLine2.setVendorAddressL2(s);
                Vendor vendorForDetail = activity.currentVendor;
                CreateVendorBinding detailSource = activity.binding;
                if(detailSource == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable detailInput = detailSource.etVendorDetail.getText();
                if(detailInput == null || (s = detailInput.toString()) == null) {
                    s = "";
                }
                vendorForDetail.setVendorDetail(s);
                Vendor vendorForTaxName = activity.currentVendor;
                CreateVendorBinding taxNameSource = activity.binding;
                if(taxNameSource == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable taxNameInput = taxNameSource.etTaxName.getText();
                if(taxNameInput == null || (s = taxNameInput.toString()) == null) {
                    s = "";
                }
                vendorForTaxName.setVendorTaxName(s);
                Vendor vendorForTaxId = activity.currentVendor;
                CreateVendorBinding taxIdSource = activity.binding;
                if(taxIdSource == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable taxIdInput = taxIdSource.etTaxId.getText();
                // The tax ID follows the same rule as the fields above: null text or a null string
                // becomes "".
                String taxId = "";
                if(taxIdInput != null) {
                    String s1 = taxIdInput.toString();
                    if(s1 != null) {
                        taxId = s1;
                    }
                }
                vendorForTaxId.setVendorTaxId(taxId);
                VendorViewModel viewModel = (VendorViewModel)activity.vendorViewModel.getValue();
                Vendor vendorToSave = activity.currentVendor;
                // A new ResultLiveData is made for each save and handed to the launched block
                // along with the view model and the vendor. The observer is tied to the activity's
                // lifecycle.
                ResultLiveData result = new ResultLiveData();
                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null, new LaunchBlock(result, viewModel, vendorToSave, null, 17), 3);
                // The result's value is routed to a kind 2 handler, whose branch below casts it to
                // Vendor.
                VendorSaveHandler onSaved = new VendorSaveHandler(activity, 2);
                result.observe(activity, new FunctionObserver(9, onSaved));
                return unit;
            }
            case 1: {
                Business business = (Business)input;
                // Only updates the business ID on currentVendor and saves nothing. For the ID to
                // be stored, this must run before the save click, and the kind 2 branch later
                // reads the same ID.
                activity.currentVendor.setVendorBusinessId(business.getBusinessId());
                return unit;
            }
            default: {
                Vendor savedVendor = (Vendor)input;
                // Built first so that both paths below share the same follow-up action for the
                // saved vendor.
                ActionDispatcher onAllowed = new ActionDispatcher(8, savedVendor, activity);
                // When the settings flag is off, vendors are first queried by the current business
                // ID, and ActionLambda receives that result together with onAllowed. When the flag
                // is on, onAllowed runs at once.
                if(!activity.getAppState().settings.isEnabled()) {
                    VendorViewModel viewModel = (VendorViewModel)activity.vendorViewModel.getValue();
                    long businessId = activity.currentVendor.getVendorBusinessId();
                    ResultLiveData result = new ResultLiveData();
                    CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null, new VendorQueryBlock(result, viewModel, businessId, null, 1), 3);
                    ActionLambda onResult = new ActionLambda(14, activity, onAllowed);
                    result.observe(activity, new FunctionObserver(9, onResult));
                    return unit;
                }
                onAllowed.invoke();
            }
        }
        return unit;
    }
}
