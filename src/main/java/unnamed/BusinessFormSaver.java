/*
 * One save method does the work. It validates the form, copies trimmed field text into the
 * activity's business object in place, and encodes a newly chosen logo. It then hands the business
 * to the view model's updateBusiness, whose result ActionLambda case 9 observes together with
 * keepSelection.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Editable;
import android.widget.EditText;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.ui.business.CreateBusinessActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.io.ByteArrayOutputStream;

/**
 * Saves the business editor's form: the name is required; the fields, and a logo chosen on the
 * screen, go into the business, which is stored. A new business becomes the current one; the
 * editor then returns the business as "business" (ActionLambda case 9).
 */
public final class BusinessFormSaver {
    public final CreateBusinessActivity activity;

    public BusinessFormSaver(CreateBusinessActivity activity) {
        this.activity = activity;
    }

    public void save() {
        ColorStops form = activity.binding;
        String name = text(form.etBusinessName);
        // A name of only spaces trims to empty, so it is rejected too; nothing is written to the
        // business before this check passes.
        if (name.isEmpty()) {
            form.etBusinessName.setError(activity.getString(R.string.text_enter_business_name));
            form.etBusinessName.requestFocus();
            return;
        }
        Business business = activity.business;
        business.setBusinessName(name);
        business.setBusinessEmail(text(form.etEmail));
        business.setBusinessPhone(text(form.etPhoneNumber));
        business.setBusinessAddressL1(text(form.etBillingAddressL1));
        business.setBusinessAddressL2(text(form.etBillingAddressL2));
        business.setBusinessWebsite(text(form.etBusinessWebsite));
        business.setBusinessTaxName(text(form.etBusinessTaxName));
        business.setBusinessTaxId(text(form.etBusinessTaxId));
        Bitmap logo = activity.logoBitmap;
        // Without a newly chosen logo, the business keeps the logo bytes and default-logo flag it
        // already had.
        if (logo != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            logo.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            business.setBusinessLogo(bytes.toByteArray());
            business.setDefaultLogo(false);
        }
        // An edited business keeps the current selection; a new one becomes the current business,
        // and so does the default business (id 1) while no business has been chosen yet.
        boolean keepSelection = business.getBusinessId() != 0L
                && activity.getViewModel().preferences.prefs.getLong("selected_business_id", 0L) != 0L;
        // Worked example: a new business has id 0, so keepSelection is false. An edited business
        // with id 4 gives true while some nonzero id is saved, and false while none is.
        activity.getViewModel().updateBusiness(business)
                .observe(activity, new ObserverAdapter(5, new ActionLambda(9, keepSelection, activity)));
    }

    private static String text(EditText field) {
        Editable value = field.getText();
        // A null Editable is read as empty text, and surrounding whitespace is always trimmed.
        return value == null ? "" : value.toString().trim();
    }
}
