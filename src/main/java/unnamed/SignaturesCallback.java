/*
 * Routes every event of the signature list screen through one class, choosing the branch by the
 * kind fixed at construction. Adding a signature is a chain: kind 3 turns the chosen option into a
 * pad Intent or an image request, kinds 1 and 2 save the resulting bitmap, and the saved id goes
 * to a new kind-4 callback that reloads the list. Every branch works on the activity's own fields
 * and launchers and returns Unit.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.galvenix.purchaseorderapp.ui.po.signature.CreateSignatureActivity;
import com.galvenix.purchaseorderapp.ui.po.signature.SignaturesActivity;

import java.util.List;
import java.util.Objects;


/**
 * Callbacks of the signature list screen, by kind:
 * 0 gets the image-picking Intent and starts it; 1 and 2 get the bitmap of a picked or captured
 * image (null when it could not be read) and store it as a signature; 3 gets the chosen way to add
 * one (0 draw, 1 gallery, 2 camera); 4 gets the id of a stored signature and reloads the list;
 * 5 gets the camera's (output Uri, Intent) and starts the camera; 6 starts the upgrade Intent;
 * 7 starts the view model's Intent (the drawing screen with the business and a result launcher);
 * 8 shows the loaded signatures.
 */
public final class SignaturesCallback implements Callback {
    public final SignaturesActivity activity;
    public final int kind;

    public SignaturesCallback(SignaturesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        SignaturesActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.cameraLauncher.launch(value);
                break;
            case 1:
            case 2: {
                Bitmap bitmap = (Bitmap) value;
                if (bitmap != null) {
                    // Saved with makeAutoBold false; the posted id reaches a fresh kind-4 callback
                    // through an EventHandler.
                    activity.getSignatureViewModel().saveSignature(bitmap, activity.businessId, false)
                            .observe(activity, new EventHandler(6, new SignaturesCallback(activity, 4)));
                } else {
                    // Only kinds 1 and 2 get here, so every kind other than 1 shows the capture
                    // message.
                    Toast.makeText(activity, kind == 1 ? "Unable to choose the signature" : "Unable to capture the signature",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                // A null value fails on unboxing; options other than 0, 1 and 2 do nothing.
                int option = (Integer) value;
                if (option == 0) {
                    SignatureViewModel viewModel = activity.getSignatureViewModel();
                    // Nothing starts here; the Intent set on intentEvent is launched by whoever
                    // observes that event (kind 7).
                    viewModel.intentEvent.setValue(new Intent(Objects.requireNonNull(viewModel.context), CreateSignatureActivity.class));
                } else if (option == 1) {
                    activity.getBusinessViewModel().pickImage();
                } else if (option == 2) {
                    activity.getBusinessViewModel().captureImage();
                }
                break;
            }
            case 4:
                // Only a positive id counts as stored, so 0 or a negative id leaves the list as it
                // is.
                if ((Long) value > 0L) {
                    activity.observeSignatures();
                }
                break;
            case 5: {
                Pair pair = (Pair) value;
                // The output Uri is kept on the activity before the launch, so it is already set
                // when the capture result comes back.
                activity.imageUri = (Uri) pair.first;
                activity.galleryLauncher.launch(pair.second);
                break;
            }
            case 6:
                activity.startActivity((Intent) value);
                break;
            case 7: {
                Intent intent = (Intent) value;
                ComponentName component = intent.getComponent();
                // Only an explicit Intent for CreateSignatureActivity gets the business id and
                // goes through signLauncher for a result; an implicit Intent has no component and
                // is started plainly.
                if (component != null && CreateSignatureActivity.class.getName().equals(component.getClassName())) {
                    intent.putExtra("business_id", activity.businessId);
                    activity.signLauncher.launch(intent);
                } else {
                    activity.startActivity(intent);
                }
                break;
            }
            default: {
                // Any kind not handled above lands here; the adapter's items are replaced
                // wholesale, then the whole list is redrawn and the empty layout updated to match.
                List signatures = (List) value;
                activity.adapter.items.clear();
                activity.adapter.items.addAll(signatures);
                activity.adapter.notifyDataSetChanged();
                activity.updateEmptyState();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
