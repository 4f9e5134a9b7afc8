/*
 * Bottom sheet offering an import card and a new card. The constructor inflates the layout and
 * binds its five views into a RecipientBinding, failing on the first one that is missing. onCreate
 * then installs the layout, shows the pro tag only for non-pro settings, attaches click listeners
 * with variants 0 and 1, and, when showImport is set, relabels both cards with item texts.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class NewItemVendorBottomSheet extends BaseBottomSheet {
    public final ActionFunction listener;
    public final PreferencesViewModel settings;
    public final boolean showImport;
    public final RecipientBinding binding;

    public NewItemVendorBottomSheet(PreferencesViewModel preferencesViewModel, MainActivity mainActivity, boolean z, ActionFunction actionFunction) {
        super(mainActivity);
        // getClass() makes a null view model or activity fail here with NullPointerException,
        // before any field is set.
        preferencesViewModel.getClass();
        mainActivity.getClass();
        this.settings = preferencesViewModel;
        this.showImport = z;
        this.listener = actionFunction;
        View inflate = LayoutInflater.from(mainActivity).inflate(R.layout.bottom_sheet_new_item_vendor, null, false);
        // i always holds the id being looked up, so the error below names the first view that was
        // missing.
        int i = R.id.cardImport;
        MaterialCardView materialCardView = (MaterialCardView) ViewFinder.findView(inflate, R.id.cardImport);
        if (materialCardView != null) {
            i = R.id.cardNew;
            MaterialCardView materialCardView2 = (MaterialCardView) ViewFinder.findView(inflate, R.id.cardNew);
            if (materialCardView2 != null) {
                i = R.id.ivProTagContact;
                ImageView imageView = (ImageView) ViewFinder.findView(inflate, R.id.ivProTagContact);
                if (imageView != null) {
                    i = R.id.tvImportItemVendor;
                    MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findView(inflate, R.id.tvImportItemVendor);
                    if (materialTextView != null) {
                        i = R.id.tvNewItemVendor;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewFinder.findView(inflate, R.id.tvNewItemVendor);
                        if (materialTextView2 != null) {
                            // Reached only when all five views were found, so the binding is
                            // stored and the constructor returns.
                            this.binding = new RecipientBinding((LinearLayout) inflate, materialCardView, materialCardView2, imageView, materialTextView, materialTextView2);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the throw guarantees the constructor cannot
        // finish with binding unassigned, whatever missingViewId does.
        BindingErrors.missingViewId("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RecipientBinding recipientBinding = this.binding;
        LinearLayout linearLayout = (LinearLayout) recipientBinding.rootView;
        MaterialTextView materialTextView = (MaterialTextView) recipientBinding.tvImportItemVendor;
        setContentView(linearLayout);
        ImageView imageView = (ImageView) recipientBinding.ivProTagContact;
        // The pro tag is visible only when the settings report the user is not pro.
        if (this.settings.settings.isPro()) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        ((MaterialCardView) recipientBinding.cardImport).setOnClickListener(new NewItemVendorClickListener(this, 0));
        ((MaterialCardView) recipientBinding.cardNew).setOnClickListener(new NewItemVendorClickListener(this, 1));
        // Without showImport the cards keep the layout's own texts and icon; with it, both texts
        // change and the import card gets ic_import_item.
        if (this.showImport) {
            ((MaterialTextView) recipientBinding.tvNewItemVendor).setText(R.string.text_new_item);
            materialTextView.setText(R.string.text_import_items);
            // Arguments are start, top, end and bottom, so the icon sits above the text and 0
            // leaves the other sides empty.
            materialTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_import_item, 0, 0);
        }
    }
}
