package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Two things under one name. As a binding it holds the views of activity_create_business
 * (CreateBusinessActivity looks them up itself); as a value it holds the stops of the colour
 * palette's shade scale ({@link #value}, a float[] of ascending ratios from 0 to 1).
 */
public final class ColorStops {
    public final Object value;
    public final LinearLayout root;
    public final MaterialCardView cardBusinessMode;
    public final TextInputEditText etBillingAddressL1;
    public final TextInputEditText etBillingAddressL2;
    public final TextInputEditText etBusinessName;
    public final TextInputEditText etBusinessTaxId;
    public final TextInputEditText etBusinessTaxName;
    public final TextInputEditText etBusinessWebsite;
    public final TextInputEditText etEmail;
    public final TextInputEditText etPhoneNumber;
    public final ToolbarBinding toolbarBinding;
    public final ShapeableImageView ivBusinessLogo;
    public final NestedScrollView nestedScrollView;
    public final TextView tvBusinessModeDesc;
    public final TextView tvSectionAdvanceBusinessOpt;

    /** The shade scale's stops. */
    public ColorStops(float[] stops) {
        this.value = stops;
        this.root = null;
        this.cardBusinessMode = null;
        this.etBillingAddressL1 = null;
        this.etBillingAddressL2 = null;
        this.etBusinessName = null;
        this.etBusinessTaxId = null;
        this.etBusinessTaxName = null;
        this.etBusinessWebsite = null;
        this.etEmail = null;
        this.etPhoneNumber = null;
        this.toolbarBinding = null;
        this.ivBusinessLogo = null;
        this.nestedScrollView = null;
        this.tvBusinessModeDesc = null;
        this.tvSectionAdvanceBusinessOpt = null;
    }

    /** The business editor's views. */
    public ColorStops(LinearLayout root, MaterialCardView cardBusinessMode, TextInputEditText etBillingAddressL1,
            TextInputEditText etBillingAddressL2, TextInputEditText etBusinessName, TextInputEditText etBusinessTaxId,
            TextInputEditText etBusinessTaxName, TextInputEditText etBusinessWebsite, TextInputEditText etEmail,
            TextInputEditText etPhoneNumber, ToolbarBinding toolbarBinding, ShapeableImageView ivBusinessLogo,
            NestedScrollView nestedScrollView, TextView tvBusinessModeDesc, TextView tvSectionAdvanceBusinessOpt) {
        this.value = null;
        this.root = root;
        this.cardBusinessMode = cardBusinessMode;
        this.etBillingAddressL1 = etBillingAddressL1;
        this.etBillingAddressL2 = etBillingAddressL2;
        this.etBusinessName = etBusinessName;
        this.etBusinessTaxId = etBusinessTaxId;
        this.etBusinessTaxName = etBusinessTaxName;
        this.etBusinessWebsite = etBusinessWebsite;
        this.etEmail = etEmail;
        this.etPhoneNumber = etPhoneNumber;
        this.toolbarBinding = toolbarBinding;
        this.ivBusinessLogo = ivBusinessLogo;
        this.nestedScrollView = nestedScrollView;
        this.tvBusinessModeDesc = tvBusinessModeDesc;
        this.tvSectionAdvanceBusinessOpt = tvSectionAdvanceBusinessOpt;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
