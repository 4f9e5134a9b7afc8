/*
 * Handles activity results for CreateBusinessActivity, with the mode fixed at construction
 * choosing among three behaviors. Mode 0 uses the Uri the activity already holds in logoUri, and
 * mode 1 takes the image Uri from the result intent; both open LogoEditDialog. Any other mode
 * reads a BusinessLogo from the result and loads its bitmap onto the activity. Only RESULT_OK
 * results do anything.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.IntentCompat;

import com.galvenix.purchaseorderapp.data.models.businessdata.BusinessLogo;
import com.galvenix.purchaseorderapp.ui.business.CreateBusinessActivity;

public final class LogoPickResultHandler implements ResultListener {
    public final int mode;
    public final CreateBusinessActivity activity;

    public LogoPickResultHandler(CreateBusinessActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        int i = this.mode;
        CreateBusinessActivity activity = this.activity;
        switch (i) {
            case 0: {
                ActivityResult state = (ActivityResult) result;
                int flag = CreateBusinessActivity.defaultFlag;
                state.getClass();
                // For any other result, including a cancel, nothing happens.
                if (state.resultCode == Activity.RESULT_OK) {
                    // The Uri comes from the activity, not from the result, and nothing is shown
                    // if it is null.
                    Uri logoUri = activity.logoUri;
                    if (logoUri != null) {
                        LogoEditDialog dialog = new LogoEditDialog(activity, logoUri);
                        dialog.show();
                    }
                }

                return;
            }
            case 1: {
                ActivityResult state = (ActivityResult) result;
                int flag = CreateBusinessActivity.defaultFlag;
                state.getClass();
                if (state.resultCode == Activity.RESULT_OK) {
                    Intent data = state.data;
                    // A missing intent is ignored silently, while an intent without a data Uri
                    // shows a toast.
                    if (data != null) {
                        Uri imageUri = data.getData();
                        if (imageUri != null) {
                            LogoEditDialog dialog = new LogoEditDialog(activity, imageUri);
                            dialog.show();
                        } else {
                            Toast.makeText(activity, (CharSequence)"Unable to choose the image", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                return;
            }
            default: {
                ActivityResult state = (ActivityResult) result;
                int flag = CreateBusinessActivity.defaultFlag;
                state.getClass();
                if (state.resultCode == Activity.RESULT_OK) {
                    Intent data = state.data;
                    BusinessLogo logo = null;
                    if (data != null) {
                        // IntentCompat reads the "business_logo" extra as a BusinessLogo, so a
                        // missing extra leaves logo null.
                        logo = IntentCompat.getParcelableExtra(data, "business_logo", BusinessLogo.class);
                    }

                    if (logo != null) {
                        BusinessLogoViewModel viewModel = (BusinessLogoViewModel)activity.logoViewModel.getValue();
                        DrawableFactory drawableFactory = viewModel.drawableFactory;
                        Application application = viewModel.application;
                        application.getClass();
                        // ColorParser.toLogoPath turns the stored file name into a path, which is
                        // decoded with the view model's application; a null bitmap leaves the
                        // activity's logo as it was.
                        String logoPath = ColorParser.toLogoPath(logo.getFileName());
                        drawableFactory.getClass();
                        Bitmap bitmap = BitmapLoader.load(application, logoPath);
                        if (bitmap != null) {
                            activity.setLogoBitmap(bitmap);
                        }
                    }
                }

                return;
            }
        }
    }
}
