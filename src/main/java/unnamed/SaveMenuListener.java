/*
 * Serves as the signature screen's menu callback in step 0 and as the save result's callback in
 * step 1. On save, step 0 passes the pad's transparent bitmap to the view model and observes the
 * returned result with a new step-1 listener wrapped in EventHandler kind 5. Step 1 expects the
 * stored signature's id as a Long, returns it in the RESULT_OK intent and closes the screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MenuItem;
import android.widget.Toast;

import com.galvenix.purchaseorderapp.ui.po.signature.CreateSignatureActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import kotlin.jvm.internal.Ref;
import se.warting.signatureview.views.SignaturePad;

/**
 * Menu of the signature pad (menu_save_erase). Step 0 handles the menu item: "erase" clears the
 * pad; "save" stores the drawn signature for the business (an empty pad asks the user to sign
 * first). Step 1 gets the stored signature's id and returns it to the caller as "signature_id".
 */
public final class SaveMenuListener implements Callback {
    public final CreateSignatureActivity activity;
    public final Ref.LongRef businessId;
    public final int step;

    public SaveMenuListener(CreateSignatureActivity activity, Ref.LongRef businessId, int step) {
        this.activity = activity;
        this.businessId = businessId;
        this.step = step;
    }

    @Override
    public Object invoke(Object value) {
        // In step 1 the value must be a Long. Any other type fails the cast.
        if (step == 1) {
            long signatureId = (Long) value;
            Intent result = new Intent();
            result.putExtra("signature_id", signatureId);
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
            return kotlin.Unit.INSTANCE;
        }
        MenuItem item = (MenuItem) value;
        // The pad is looked up on every call rather than kept, so it always matches the current
        // view.
        SignaturePad pad = activity.findViewById(R.id.signaturePad);
        if (item.getItemId() == R.id.action_erase) {
            pad.clear();
        } else if (item.getItemId() == R.id.action_save) {
            // Nothing is stored for an empty pad. The toast is the only feedback, and the screen
            // stays open.
            if (pad.isEmpty()) {
                Toast.makeText(activity, R.string.text_sign_first, Toast.LENGTH_SHORT).show();
                return kotlin.Unit.INSTANCE;
            }
            Bitmap signature = pad.getTransparentSignatureBitmap();
            SignatureViewModel viewModel = (SignatureViewModel) activity.signatureViewModel.getValue();
            // The business id is read from the shared ref at tap time, so a value set on the ref
            // after this listener was built is still used.
            viewModel.saveSignature(signature, businessId.element, true)
                    .observe(activity, new EventHandler(5, new SaveMenuListener(activity, businessId, 1)));
        }
        return kotlin.Unit.INSTANCE;
    }
}
