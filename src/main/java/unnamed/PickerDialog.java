package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Number picker for the decimal places amounts are shown with (0 to {@link #MAX_DECIMALS}).
 * The current value starts selected; OK hands the picked number (an Integer) to {@code onPicked}.
 */
public final class PickerDialog {
    public static final int MAX_DECIMALS = 4;

    public final Context context;
    public final int selectedValue;
    public final ActionFunction onPicked;
    public NumberPicker picker;
    public AlertDialog dialog;

    public PickerDialog(Context context, int selectedValue, ActionFunction onPicked) {
        this.context = context;
        this.selectedValue = selectedValue;
        this.onPicked = onPicked;
    }

    public void show() {
        picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(MAX_DECIMALS);
        picker.setValue(Math.max(0, Math.min(MAX_DECIMALS, selectedValue)));
        picker.setWrapSelectorWheel(false);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(picker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.settings_decimal_places)
                .setView(frame)
                .setPositiveButton(android.R.string.ok, (d, which) -> onPicked.invoke(picker.getValue()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
    }
}
