/*
 * One result listener class serves three activity-result launches of SignaturesSelectActivity, and
 * requestKind tells them apart. Every kind ignores results that are not RESULT_OK. Kind 0 takes a
 * signature ID from the result intent and re-observes the signatures. Kind 1 imports the image at
 * the activity's stored imageUri. Any other kind imports the image URI carried in the result
 * intent. Both imports observe the view model's result and pass it to SignatureSelectCallback with
 * the codes 4 and 3.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galvenix.purchaseorderapp.ui.po.signature.SignaturesSelectActivity;

public final class SignatureActivityResultCallback implements ResultListener {
    /**
     * 0 selects a signature, 1 imports from the activity's URI, and anything else imports from the
     * intent's data URI.
     */
    public final int requestKind;

    public SignatureActivityResultCallback(SignaturesSelectActivity activity, int requestKind) {
        this.requestKind = requestKind;
        this.activity = activity;
    }

    public final SignaturesSelectActivity activity;

    @Override
    public final void onActivityResult(Object outcome) {
        switch (this.requestKind) {
            case 0 -> {
                int defaultIndex = SignaturesSelectActivity.defaultIndex;
                ActivityResult result = (ActivityResult) outcome;
                // Cancelled results are ignored.
                if (result.resultCode == Activity.RESULT_OK) {
                    Intent data = result.data;
                    if (data != null) {
                        // A missing extra keeps the current signatureId, because that value is the
                        // default.
                        this.activity.signatureId = data.getLongExtra("signature_id", this.activity.signatureId);
                    }

                    // Runs for any OK result, even when the intent is null.
                    this.activity.observeSignatures();
                }
            }
            case 1 -> {
                int defaultIndex = SignaturesSelectActivity.defaultIndex;
                ActivityResult result = (ActivityResult) outcome;
                if (result.resultCode == Activity.RESULT_OK) {
                    // Reads the URI held on the activity rather than anything in the result; when
                    // it is null, nothing is imported.
                    Uri imageUri = this.activity.imageUri;
                    if (imageUri != null) {
                        ObservableValue addDeferredSignalHolder = this.activity.getBusinessViewModel().importSignatureImage(imageUri);
                        addDeferredSignalHolder.observe(
                                this.activity,
                                new ObserverAdapter(7, new SignatureSelectCallback(this.activity, 4))
                        );
                    }
                }
            }
            default -> {
                int defaultIndex = SignaturesSelectActivity.defaultIndex;
                ActivityResult result = (ActivityResult) outcome;
                if (result.resultCode == Activity.RESULT_OK) {
                    Intent data = result.data;
                    if (data != null) {
                        // A null intent shows nothing at all; an intent without a data URI shows
                        // the toast below.
                        Uri imageUri = data.getData();
                        if (imageUri != null) {
                            ObservableValue addDeferredSignalHolder = this.activity.getBusinessViewModel().importSignatureImage(imageUri);
                            addDeferredSignalHolder.observe(
                                    this.activity, new ObserverAdapter(7, new SignatureSelectCallback(this.activity, 3))
                            );
                        } else {
                            Toast.makeText(this.activity, "Unable to choose the signature", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }
}
