/*
 * Handles three callbacks of the recipient create-or-edit screen, with the branch picked by the
 * type given at construction. Type 0 handles a menu item: it validates the name, the optional
 * email and the first address line, copies the form into the activity's recipient, starts a
 * background task with that recipient in the view model's scope and observes the result with a new
 * type 1 callback. Type 1 takes a Recipient and either runs a follow-up action at once or first
 * launches a task keyed by the recipient's business id and chains the same action onto its result.
 * Any other type copies a chosen Business's id into the recipient.
 */
package unnamed;

import kotlin.Unit;

import android.text.Editable;
import android.util.Patterns;
import android.view.MenuItem;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient;
import com.galvenix.purchaseorderapp.ui.recipient.CreateOrEditRecipientActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.textfield.TextInputEditText;

public final class RecipientActionCallback implements ActionFunction {
    public final CreateOrEditRecipientActivity activity;
    /**
     * Selects the branch of invoke: 0 validates and submits the form, 1 handles the submitted
     * recipient, and any other value stores a business id.
     */
    public final int type;

    public RecipientActionCallback(CreateOrEditRecipientActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        CreateOrEditRecipientActivity recipientActivity = this.activity;
        switch (i) {
            case 0:
                MenuItem it = (MenuItem) obj;
                int i2 = CreateOrEditRecipientActivity.ZERO_VALUE;
                RecipientBinding recipientBinding = recipientActivity.binding;
                RecipientBinding recipientBinding2 = null;
                // Every read of binding is guarded the same way, so an unset binding goes to the
                // error-reporting call instead of being read normally.
                if (recipientBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    recipientBinding = null;
                }
                Editable text = ((TextInputEditText) recipientBinding.nameField).getText();
                if (text != null && !StringUtils.isBlank(text)) {
                    RecipientBinding recipientBinding3 = recipientActivity.binding;
                    if (recipientBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        recipientBinding3 = null;
                    }
                    Editable text2 = ((TextInputEditText) recipientBinding3.emailField).getText();
                    // An empty email field is accepted, because validEmail starts true and is
                    // cleared only when a non-empty value fails Patterns.EMAIL_ADDRESS; e.g. "abc"
                    // fails, while an empty field skips the check.
                    boolean validEmail = true;
                    if (text2 != null && text2.length() > 0) {
                        RecipientBinding recipientBinding4 = recipientActivity.binding;
                        if (recipientBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            recipientBinding4 = null;
                        }
                        Editable text3 = ((TextInputEditText) recipientBinding4.emailField).getText();
                        // A null Editable is matched as an empty string.
                        String valueOf = text3 == null ? "" : text3.toString();
                        if (!Patterns.EMAIL_ADDRESS.matcher(valueOf).matches()) {
                            validEmail = false;
                        }
                        if (!validEmail) {
                            RecipientBinding recipientBinding5 = recipientActivity.binding;
                            if (recipientBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                recipientBinding5 = null;
                            }
                            ((TextInputEditText) recipientBinding5.emailField).setError(recipientActivity.getString(R.string.text_enter_valid_email));
                            RecipientBinding recipientBinding6 = recipientActivity.binding;
                            if (recipientBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            } else {
                                recipientBinding2 = recipientBinding6;
                            }
                            ((TextInputEditText) recipientBinding2.emailField).requestFocus();
                            // Returns before the address check, so a bad email hides any address
                            // error until the email is fixed.
                            return unit;
                        }
                    }
                    RecipientBinding recipientBinding7 = recipientActivity.binding;
                    if (recipientBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        recipientBinding7 = null;
                    }
                    Editable text4 = ((TextInputEditText) recipientBinding7.addressLine1Field).getText();
                    if (text4 != null && !StringUtils.isBlank(text4)) {
                        Recipient recipientForName = recipientActivity.recipient;
                        RecipientBinding recipientBinding8 = recipientActivity.binding;
                        if (recipientBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            recipientBinding8 = null;
                        }
                        Editable text5 = ((TextInputEditText) recipientBinding8.nameField).getText();
                        // Each field is copied into the activity's own recipient object, with a
                        // null Editable stored as an empty string, before that object is handed to
                        // the background task.
                        recipientForName.setRecipientName(text5 == null ? "" : text5.toString());
                        Recipient recipientForEmail = recipientActivity.recipient;
                        RecipientBinding recipientBinding9 = recipientActivity.binding;
                        if (recipientBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            recipientBinding9 = null;
                        }
                        Editable text6 = ((TextInputEditText) recipientBinding9.emailField).getText();
                        recipientForEmail.setRecipientEmail(text6 == null ? "" : text6.toString());
                        Recipient recipientForPhone = recipientActivity.recipient;
                        RecipientBinding recipientBinding10 = recipientActivity.binding;
                        if (recipientBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            recipientBinding10 = null;
                        }
                        Editable text7 = ((TextInputEditText) recipientBinding10.phoneField).getText();
                        recipientForPhone.setRecipientPhone(text7 == null ? "" : text7.toString());
                        Recipient recipientForAddress = recipientActivity.recipient;
                        RecipientBinding recipientBinding11 = recipientActivity.binding;
                        if (recipientBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            recipientBinding11 = null;
                        }
                        Editable text8 = ((TextInputEditText) recipientBinding11.addressLine1Field).getText();
                        recipientForAddress.setRecipientAddressL1(text8 == null ? "" : text8.toString());
                        Recipient recipient = recipientActivity.recipient;
                        RecipientBinding recipientBinding12 = recipientActivity.binding;
                        if (recipientBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            recipientBinding12 = null;
                        }
                        Editable text9 = ((TextInputEditText) recipientBinding12.addressLine2Field).getText();
                        recipient.setRecipientAddressL2(text9 == null ? "" : text9.toString());
                        RecipientViewModel createOrEditRecipientViewModel = (RecipientViewModel) recipientActivity.recipientViewModel$delegate.getValue();
                        Recipient recipient2 = recipientActivity.recipient;
                        // A fresh result holder is made for each submission. The task launched in
                        // the view model's scope receives it together with the view model and the
                        // recipient, and the activity observes it through a type 1 callback, so
                        // the outcome is handled by case 1 below with the activity as the
                        // observer's owner.
                        LiveData liveData = new LiveData();
                        CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(createOrEditRecipientViewModel), null, null, new BackgroundTaskCoroutine(liveData, createOrEditRecipientViewModel, recipient2, null, 9), 3);
                        RecipientActionCallback action = new RecipientActionCallback(recipientActivity, 1);
                        liveData.observe(recipientActivity, new Observer(8, action));
                    } else {
                        RecipientBinding recipientBinding13 = recipientActivity.binding;
                        if (recipientBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            recipientBinding13 = null;
                        }
                        ((TextInputEditText) recipientBinding13.addressLine1Field).setError(recipientActivity.getString(R.string.text_enter_shipping_address));
                        RecipientBinding recipientBinding14 = recipientActivity.binding;
                        if (recipientBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            recipientBinding2 = recipientBinding14;
                        }
                        ((TextInputEditText) recipientBinding2.addressLine1Field).requestFocus();
                    }
                } else {
                    RecipientBinding recipientBinding15 = recipientActivity.binding;
                    if (recipientBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        recipientBinding15 = null;
                    }
                    ((TextInputEditText) recipientBinding15.nameField).setError(recipientActivity.getString(R.string.text_enter_recipient_name));
                    RecipientBinding recipientBinding16 = recipientActivity.binding;
                    if (recipientBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        recipientBinding2 = recipientBinding16;
                    }
                    ((TextInputEditText) recipientBinding2.nameField).requestFocus();
                }
                return unit;
            // In case 0 a type 1 callback observes the submission result, so there obj is the
            // value that result holder delivers, cast to Recipient.
            case 1:
                int i3 = CreateOrEditRecipientActivity.ZERO_VALUE;
                final Recipient recipient3 = (Recipient) obj;
                // The follow-up action is built once and is either run here or passed into the
                // observer of the business-id task, so both paths end in the same action.
                ActionDispatcher action2 = new ActionDispatcher(7, recipient3, recipientActivity);
                // When the app state's status is active the action runs at once; otherwise a task
                // is first launched with the recipient's business id and the action is chained
                // onto its result.
                if (recipientActivity.getAppState().status.isActive()) {
                    action2.invoke();
                } else {
                    RecipientViewModel createOrEditRecipientViewModel2 = (RecipientViewModel) recipientActivity.recipientViewModel$delegate.getValue();
                    // The business id is read from the activity's recipient, not from recipient3.
                    long recipientBusinessId = recipientActivity.recipient.getRecipientBusinessId();
                    LiveData liveData2 = new LiveData();
                    CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(createOrEditRecipientViewModel2), null, null, new TimedFetchSuspendLambda(liveData2, createOrEditRecipientViewModel2, recipientBusinessId, null, 1), 3);
                    ActionLambda action3 = new ActionLambda(13, recipientActivity, action2);
                    liveData2.observe(recipientActivity, new Observer(8, action3));
                }
                return unit;
            default:
                // Any type other than 0 and 1 lands here, and obj must be a Business. Only its id
                // is kept on the recipient, so a later submission carries that business id.
                Business business = (Business) obj;
                recipientActivity.recipient.setRecipientBusinessId(business.getBusinessId());
                return unit;
        }
    }
}
