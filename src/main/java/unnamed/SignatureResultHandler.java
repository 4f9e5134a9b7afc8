/*
 * Reacts to one activity result of the signatures screen and does nothing unless the result is
 * RESULT_OK. Depending on kind, it either refreshes the list after a drawing, or passes an image
 * URI to the business view model and observes the import with a SignaturesCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galvenix.purchaseorderapp.ui.po.signature.SignaturesActivity;

/**
 * Results of the signature screen's launchers. Kind 0 (drawing screen): takes the returned
 * "signature_id" as the current one and reloads the list. Kind 1 (photo): imports the image the
 * camera wrote to the screen's imageUri. Kind 2 (gallery): imports the picked image. Imported
 * images come back as bitmaps to {@link SignaturesCallback} (kinds 2 and 1), which store them.
 */
public final class SignatureResultHandler implements ResultListener {
    public final SignaturesActivity activity;
    public final int kind;

    public SignatureResultHandler(SignaturesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object outcome) {
        ActivityResult result = (ActivityResult) outcome;
        if (result.resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (kind) {
            case 0: {
                Intent data = result.data;
                if (data != null) {
                    // If the drawing screen returned no id, the current signatureId is kept as the
                    // default.
                    activity.signatureId = data.getLongExtra("signature_id", activity.signatureId);
                }
                activity.observeSignatures();
                break;
            }
            case 1: {
                // The URI comes from the screen, not from the result, because the camera wrote to
                // the location the screen supplied. A null URI imports nothing and shows no
                // message.
                Uri imageUri = activity.imageUri;
                if (imageUri != null) {
                    activity.getBusinessViewModel().importSignatureImage(imageUri)
                            .observe(activity, new ObserverAdapter(6, new SignaturesCallback(activity, 2)));
                }
                break;
            }
            default: {
                // A result with no data or no URI shows a toast, whereas the camera case stays
                // silent.
                Uri imageUri = result.data == null ? null : result.data.getData();
                if (imageUri != null) {
                    activity.getBusinessViewModel().importSignatureImage(imageUri)
                            .observe(activity, new ObserverAdapter(6, new SignaturesCallback(activity, 1)));
                } else {
                    Toast.makeText(activity, "Unable to choose the signature", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
