/*
 * Dispatches callbacks for the signature selection screen by caseId, all acting on one
 * SignaturesSelectActivity and each returning Unit. The cases launch the camera and refresh the
 * signature list, moving the current signature to the top. They also handle the add-signature
 * options and save a picked or captured bitmap. Others reload after a save, launch the gallery and
 * start activities. One returns the selected id as the screen's result, and the default routes
 * intents to the signature editor. A save chains into case 5 through a new instance that observes
 * the save's LiveData, so case 3 or 4 leads to case 5 and then to observeSignatures.
 */
package unnamed;

import android.app.Activity;
import kotlin.Unit;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.galvenix.purchaseorderapp.data.models.orderdata.Signature;
import com.galvenix.purchaseorderapp.ui.po.signature.CreateSignatureActivity;
import com.galvenix.purchaseorderapp.ui.po.signature.SignaturesSelectActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SignatureSelectCallback implements ActionFunction {
    /**
     * Picks the branch in invoke; each instance handles one case for its whole life.
     */
    public final int caseId;
    public final SignaturesSelectActivity activity;

    public SignatureSelectCallback(SignaturesSelectActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        int caseId = this.caseId;
        // Both stay null unless the default case finds a component. Case 8 uses the null
        // serializable as the extra when no signature is selected.
        String className = null;
        Serializable serializable = null;
        Unit unit = Unit.INSTANCE;
        SignaturesSelectActivity activity = this.activity;

        switch (caseId) {
            case 0: {
                // getClass throws on a null intent before the camera launcher is used.
                Intent intent = (Intent) arg;
                ActivityLauncher cameraLauncher = activity.cameraLauncher;
                intent.getClass();
                cameraLauncher.launch(intent);
                return unit;
            }
            case 1: {
                // Replaces the adapter's list with the new signatures, then moves the activity's
                // current signature to the top and selects it. It then records the count for free
                // users and switches between the list and the empty views.
                List signatures = (List) arg;
                SignatureAdapter adapter = activity.adapter;
                // The adapter is set up late. The Intrinsics call reports that it is
                // uninitialized, and the throw null after it ends the branch either way.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                signatures.getClass();
                ArrayList items = adapter.items;
                // clear then addAll keeps the same ArrayList, which the later steps read back
                // through the adapter.
                items.clear();
                items.addAll(signatures);
                adapter.notifyDataSetChanged();
                Iterator iterator = signatures.iterator();
                // i counts the elements before the match. For example, ids [4, 9, 2] with
                // signatureId 9 give i = 1, and no match gives i = -1.
                int i = 0;

                // returns the first element's index matching the predicate.
                while (true) {
                    if (!iterator.hasNext()) {
                        i = -1;
                        break;
                    }
                    if (((Signature) iterator.next()).getSignatureId() == activity.signatureId) {
                        break;
                    }
                    i++;
                }
                if (i != -1) {
                    // Only a match below the top is moved, by removing it at i and inserting it at
                    // 0 with a notification for each step. A match already at 0 is just selected.
                    if (i > 0) {
                        // The adapter is read again from the activity here and below, with the
                        // same guard each time.
                        SignatureAdapter movingAdapter = activity.adapter;
                        if (movingAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        ArrayList mutableList = movingAdapter.items;
                        Signature selected = (Signature) mutableList.remove(i);
                        movingAdapter.notifyItemRemoved(i);
                        selected.getClass();
                        mutableList.add(0, selected);
                        movingAdapter.notifyItemRangeInserted(0, 1);
                    }
                    SignatureAdapter selectingAdapter = activity.adapter;
                    if (selectingAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Position 0 now holds the matched signature. With no match, selectedPosition
                    // keeps its earlier value.
                    selectingAdapter.selectedPosition = 0;
                }
                PreferencesViewModel preferences = activity.getPreferencesViewModel();
                SignatureAdapter countAdapter = activity.adapter;
                if (countAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The count is taken after the replace, so it is the size of the new list.
                int createdCount = countAdapter.items.size();
                EncryptedSettings encryptedSettings = preferences.settings;
                // free_signatures_created is written only when the user is not subscribed.
                if (!encryptedSettings.getIsSubscribed()) {
                    PreferencesEditor editor = (PreferencesEditor) encryptedSettings.prefs.edit();
                    editor.putInt("free_signatures_created", createdCount);
                    editor.apply();
                }
                SignatureAdapter sizeAdapter = activity.adapter;
                if (sizeAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                int itemCount = sizeAdapter.items.size();
                SignaturesSelectBinding binding = activity.binding;
                // A non-empty list shows the header and the list and hides the empty layout; an
                // empty list does the reverse.
                if (itemCount > 0) {
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.headerView.setVisibility(View.VISIBLE);
                    // activity.binding is read again and null-checked before each view change.
                    SignaturesSelectBinding listBinding = activity.binding;
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    listBinding.signatureList.setVisibility(View.VISIBLE);
                    SignaturesSelectBinding emptyBinding = activity.binding;
                    if (emptyBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) emptyBinding.emptyLayout.root).setVisibility(View.GONE);
                } else {
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.headerView.setVisibility(View.GONE);
                    SignaturesSelectBinding listBinding = activity.binding;
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    listBinding.signatureList.setVisibility(View.GONE);
                    SignaturesSelectBinding emptyBinding = activity.binding;
                    if (emptyBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) emptyBinding.emptyLayout.root).setVisibility(View.VISIBLE);
                }
                return unit;
            }
            case 2: {
                // Option 0 opens the signature editor, 1 picks an image from the gallery, 2
                // captures one with the camera (the order of the options shown); any other value
                // is ignored.
                int option = (Integer) arg;
                int defaultIndex = SignaturesSelectActivity.defaultIndex;
                if (option != 0) {
                    if (option != 1) {
                        if (option == 2) {
                            activity.getBusinessViewModel().captureImage();
                        }
                    } else {
                        activity.getBusinessViewModel().pickImage();
                    }
                } else {
                    // The editor intent is published on intentEvent rather than started here.
                    // requireNonNull throws if the view model has no context.
                    SignatureViewModel signatureViewModel = (SignatureViewModel) activity.signatureViewModel.getValue();
                    Intent intent = new Intent(Objects.requireNonNull(signatureViewModel.context), CreateSignatureActivity.class);
                    signatureViewModel.intentEvent.setValue(intent);
                }
                return unit;
            }
            case 3: {
                Bitmap bitmap = (Bitmap) arg;
                int defaultIndex = SignaturesSelectActivity.defaultIndex;
                // A null bitmap means no image came back, so only a toast is shown. Otherwise the
                // bitmap is saved for this business, and the result is observed with the activity
                // as lifecycle owner.
                if (bitmap != null) {
                    LiveData livedata = ((SignatureViewModel) activity.signatureViewModel.getValue()).saveSignature(bitmap, activity.businessId, false);
                    // The case-5 instance receives the saved id once the LiveData emits it.
                    SignatureSelectCallback savedCallback = new SignatureSelectCallback(activity, 5);
                    livedata.observe(activity, new EventHandler(7, savedCallback));
                } else {
                    Toast.makeText(activity, "Unable to choose the signature", Toast.LENGTH_SHORT).show();
                }
                return unit;
            }
            case 4: {
                // Same flow as case 3, for a camera capture; only the failure message differs.
                Bitmap bitmap = (Bitmap) arg;
                int defaultIndex = SignaturesSelectActivity.defaultIndex;
                if (bitmap != null) {
                    LiveData livedata = ((SignatureViewModel) activity.signatureViewModel.getValue()).saveSignature(bitmap, activity.businessId, false);
                    SignatureSelectCallback savedCallback = new SignatureSelectCallback(activity, 5);
                    livedata.observe(activity, new EventHandler(7, savedCallback));
                } else {
                    Toast.makeText(activity, "Unable to capture the signature", Toast.LENGTH_SHORT).show();
                }
                return unit;
            }
            case 5: {
                Long savedId = (Long) arg;
                int defaultIndex = SignaturesSelectActivity.defaultIndex;
                // Unboxing throws if savedId is null. Only a positive id triggers
                // observeSignatures, while 0 or a negative value leaves the list as it is.
                if (savedId > 0L) {
                    activity.observeSignatures();
                }
                return unit;
            }
            case 6: {
                Pair pair = (Pair) arg;
                int defaultIndex = SignaturesSelectActivity.defaultIndex;
                // The pair's first item is stored as imageUri before the gallery launcher starts
                // with the second item as its input.
                activity.imageUri = (Uri) pair.first;
                activity.galleryLauncher.launch(pair.second);
                return unit;
            }
            case 7: {
                Intent intent = (Intent) arg;
                int defaultIndex = SignaturesSelectActivity.defaultIndex;
                activity.startActivity(intent);
                return unit;
            }
            case 8: {
                // Returns the selected signature's id as signature_id with RESULT_OK, then closes
                // the screen.
                MenuItem item = (MenuItem) arg;
                int defaultIndex = SignaturesSelectActivity.defaultIndex;
                item.getClass();
                Intent result = new Intent();
                SignatureAdapter adapter = activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                ArrayList items = adapter.items;
                Signature signature;
                // A signature is taken only when selectedPosition is non-negative and below the
                // list size. For example, position 2 with 2 items yields none, and the extra is
                // then null.
                if (adapter.selectedPosition > -1) {
                    int size = items.size();
                    int position = adapter.selectedPosition;
                    if (size > position) {
                        signature = (Signature) items.get(position);
                    } else {
                        signature = null;
                    }
                } else {
                    signature = null;
                }
                // The extra goes through the Serializable overload, with a Long for a found
                // signature and null otherwise.
                result.putExtra("signature_id",
                        signature != null ? Long.valueOf(signature.getSignatureId()) : serializable);
                activity.setResult(Activity.RESULT_OK, result);
                activity.finish();
                return unit;
            }
            default: {
                // An intent aimed at CreateSignatureActivity gets business_id and goes through
                // signLauncher. Any other intent is started directly, including one with no
                // explicit component, for which className stays null.
                Intent intent = (Intent) arg;
                int defaultIndex = SignaturesSelectActivity.defaultIndex;
                ComponentName component = intent.getComponent();
                if (component != null) {
                    className = component.getClassName();
                    serializable = className;
                }
                if (StringBuilders.matchesClassName(CreateSignatureActivity.class, className)) {
                    intent.putExtra("business_id", activity.businessId);
                    activity.signLauncher.launch(intent);
                } else {
                    activity.startActivity(intent);
                }
                return unit;
            }
        }
    }
}
