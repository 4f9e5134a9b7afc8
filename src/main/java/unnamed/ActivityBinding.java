/*
 * Carries the views of three unrelated layouts in one type, with one constructor per layout; each
 * constructor sets its own fields and nulls the rest. The first two only store views found
 * elsewhere. The third builds the discount dialog itself: it inflates the layout and preloads the
 * current discount. Its Save handler then validates the input, rounds amounts, closes the dialog
 * and only then delivers a new Discount through ObserverAdapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.commons.Discount;
import com.galvenix.purchaseorderapp.data.models.commons.DiscountType;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;

/**
 * Merged on its constructors:
 * <ul>
 * <li>(card, deliveryIn, orderDate, amount, statusButton, poNumber, vendor, kind): a row of the
 * orders list (second style);</li>
 * <li>(root, etPONumber, includeToolbar, tvDeliveryDate, tvDeliveryDays, tvOrderDate, tvPONoTitle,
 * tvPOTitle): the order information screen (numberInput is the order number field);</li>
 * <li>(activity, subtotal, currencyInfo, discount, formatter, onSave): the order discount dialog
 * (layout dialog_discount): a percentage (at most 100) or an amount (at most the subtotal); Save
 * hands the new Discount to onSave. dialog is the androidx AlertDialog.</li>
 * </ul>
 */
public final class ActivityBinding {
    /**
     * The only field all three share: the row's card, the screen's root, or the inflated dialog
     * view.
     */
    public final ViewGroup root;

    // order row
    public final Object deliveryInView;
    public final Object orderDateView;
    public final Object amountView;
    public final Object statusButton;
    public final Object poNumberView;
    public final Object vendorView;

    // order information screen
    public final Object numberInput;
    public final Object etPONumber;
    public final Object includeToolbar;
    public final Object tvDeliveryDate;
    public final Object tvDeliveryDays;
    public final Object tvOrderDate;
    public final Object tvPONoTitle;
    public final Object tvPOTitle;

    // discount dialog
    public final AlertDialog dialog;

    public ActivityBinding(MaterialCardView root, Object deliveryInView, Object orderDateView, Object amountView,
                           Object statusButton, Object poNumberView, Object vendorView, int kind) {
        this.root = root;
        this.deliveryInView = deliveryInView;
        this.orderDateView = orderDateView;
        this.amountView = amountView;
        this.statusButton = statusButton;
        this.poNumberView = poNumberView;
        this.vendorView = vendorView;
        // The screen and dialog fields stay null for an order row.
        this.numberInput = null;
        this.etPONumber = null;
        this.includeToolbar = null;
        this.tvDeliveryDate = null;
        this.tvDeliveryDays = null;
        this.tvOrderDate = null;
        this.tvPONoTitle = null;
        this.tvPOTitle = null;
        this.dialog = null;
    }

    public ActivityBinding(ViewGroup root, Object etPONumber, Object includeToolbar, Object tvDeliveryDate,
                           Object tvDeliveryDays, Object tvOrderDate, Object tvPONoTitle, Object tvPOTitle) {
        this.root = root;
        this.deliveryInView = null;
        this.orderDateView = null;
        this.amountView = null;
        this.statusButton = null;
        this.poNumberView = null;
        this.vendorView = null;
        // numberInput and etPONumber name the same view.
        this.numberInput = etPONumber;
        this.etPONumber = etPONumber;
        this.includeToolbar = includeToolbar;
        this.tvDeliveryDate = tvDeliveryDate;
        this.tvDeliveryDays = tvDeliveryDays;
        this.tvOrderDate = tvOrderDate;
        this.tvPONoTitle = tvPONoTitle;
        this.tvPOTitle = tvPOTitle;
        this.dialog = null;
    }

    public ActivityBinding(CreatePurchaseOrderActivity activity, final BigDecimal subtotal, final CurrencyInfo currencyInfo,
                           Discount discount, AmountFormatter formatter, final Object onSave) {
        this.deliveryInView = null;
        this.orderDateView = null;
        this.amountView = null;
        this.statusButton = null;
        this.poNumberView = null;
        this.vendorView = null;
        this.numberInput = null;
        this.etPONumber = null;
        this.includeToolbar = null;
        this.tvDeliveryDate = null;
        this.tvDeliveryDays = null;
        this.tvOrderDate = null;
        this.tvPONoTitle = null;
        this.tvPOTitle = null;

        // Inflated without a parent and not attached; the dialog takes the view through setView
        // below.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_discount, null, false);
        this.root = (ViewGroup) view;
        final RadioGroup types = view.findViewById(R.id.rgDiscountType);
        final TextInputLayout valueLayout = view.findViewById(R.id.tilDiscountValue);
        final TextInputEditText valueInput = view.findViewById(R.id.etDiscountValue);
        // Any type other than FLAT, including a null one, preselects percent.
        types.check(discount.getDiscountType() == DiscountType.FLAT ? R.id.rbDiscountFlat : R.id.rbDiscountPercent);
        BigDecimal value = discount.getDiscountValue();
        // Null, zero or negative values leave the field empty; otherwise 12.50 shows as 12.5, and
        // toPlainString writes 100 rather than 1E+2.
        if (value != null && value.signum() > 0) {
            valueInput.setText(value.stripTrailingZeros().toPlainString());
        }

        // Save gets a null listener here and its real handler in the show listener, because a
        // builder-set button always closes the dialog; this way invalid input keeps the dialog
        // open. getButton only returns the button once the dialog is shown.
        final AlertDialog alert = new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.text_discount)
                .setView(view)
                .setPositiveButton(R.string.text_save, null)
                .setNegativeButton(R.string.text_cancel, null)
                .create();
        alert.setOnShowListener(d -> alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // With neither button checked, the type counts as percent.
            boolean flat = types.getCheckedRadioButtonId() == R.id.rbDiscountFlat;
            BigDecimal entered = AmountFormatter.toDecimal(valueInput.getText() == null ? "" : valueInput.getText().toString());
            // Example: with a subtotal of 80, entering 90 is rejected as a flat amount but
            // accepted as 90 percent; a null subtotal rejects every positive flat amount.
            BigDecimal limit = flat ? (subtotal == null ? BigDecimal.ZERO : subtotal) : BigDecimal.valueOf(100);
            // Negative input shows the same too-high error, and the dialog stays open for
            // correction.
            if (entered.signum() < 0 || entered.compareTo(limit) > 0) {
                valueLayout.setError(activity.getString(R.string.text_discount_too_high));
                return;
            }
            if (flat) {
                // Rounding comes after the limit check: with two decimal digits and a subtotal of
                // 10.00, 9.995 passes and becomes 10.00 half-up. Percentages keep every digit
                // entered.
                entered = entered.setScale(currencyInfo.getDecimalDigits(), java.math.RoundingMode.HALF_UP);
            }
            // The dialog is dismissed before onSave runs, so onSave sees it already closed.
            alert.dismiss();
            ObserverAdapter.deliver(onSave, new Discount(entered, flat ? DiscountType.FLAT : DiscountType.PERCENTAGE));
        }));
        // The dialog is only created here; the caller has to show it.
        this.dialog = alert;
    }
}
