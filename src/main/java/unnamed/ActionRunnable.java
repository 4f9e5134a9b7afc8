/*
 * Runs deferred work either as a Runnable or as a Kotlin Function0, and both paths end in run().
 * Kind 4 sets up the order details screen: it copies the order's text fields into the inputs,
 * loads the delivery-terms map, and attaches a dropdown listener and two date-picker listeners.
 * Those listeners all edit the activity's one PurchaseOrderInfo in place and then ask the activity
 * to redraw its date fields, so the screen follows the info object's current state.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderInfo;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderInfoActivity;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A step run once its screen is ready. Kind 4 fills the order details screen
 * (CreatePurchaseOrderInfoActivity) once its business (for the date format) is known: the number
 * and titles, the order date and delivery date pickers and the delivery terms list. Any other kind
 * runs the Runnable or Function0 it wraps.
 */
public final class ActionRunnable implements Runnable, Function0<Unit> {
    /** The delivery-terms entry that lets the user pick the delivery date. */
    static final int CUSTOM_DAYS = -2;

    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returning Unit lets the same object serve where Kotlin expects a () -> Unit.
     */
    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    @Override
    public void run() {
        // Only kind 4 casts the target to the activity; for any other kind, a target that is
        // neither Runnable nor Function0 makes run do nothing.
        if (kind == 4) {
            initOrderInfo((CreatePurchaseOrderInfoActivity) target);
        } else if (target instanceof Runnable) {
            ((Runnable) target).run();
        } else if (target instanceof Function0) {
            ((Function0<?>) target).invoke();
        }
    }

    static void initOrderInfo(final CreatePurchaseOrderInfoActivity activity) {
        final PurchaseOrderInfo info = activity.purchaseOrderInfo;
        ((TextInputEditText) activity.binding.etPONumber).setText(info.getNumber());
        ((TextInputEditText) activity.binding.tvPONoTitle).setText(info.getTitleForNumber());
        ((TextInputEditText) activity.binding.tvPOTitle).setText(info.getTitle());
        // daysMap is set before the two update calls and before the loop below iterates it.
        activity.daysMap = PurchaseOrderHelper.getDeliveryTermsDays(activity.getApplication());
        activity.updateOrderDateField();
        activity.updateDeliveryFields();

        // Keys and labels go into parallel lists in the map's iteration order, so the dropdown's
        // click position indexes days directly: the third label shown maps to days.get(2).
        final List<Integer> days = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (Object entry : activity.daysMap.entrySet()) {
            days.add((Integer) ((Map.Entry<?, ?>) entry).getKey());
            labels.add((String) ((Map.Entry<?, ?>) entry).getValue());
        }
        MaterialAutoCompleteTextView daysField = (MaterialAutoCompleteTextView) activity.binding.tvDeliveryDays;
        daysField.setSimpleItems(labels.toArray(new String[0]));
        daysField.setOnItemClickListener((parent, view, position, id) -> {
            int chosen = days.get(position);
            // The custom entry never stores -2; it opens the delivery date picker, which stores a
            // real day count itself.
            if (chosen == CUSTOM_DAYS) {
                pickDeliveryDate(activity);
                return;
            }
            // The terms are stored first; then the delivery date is recomputed and the fields are
            // redrawn.
            info.setDeliveryDays(chosen);
            info.setDeliveryDate(activity.computeDeliveryDate());
            activity.updateDeliveryFields();
        });

        ((View) activity.binding.tvOrderDate).setOnClickListener(v -> pickOrderDate(activity));
        ((View) activity.binding.tvDeliveryDate).setOnClickListener(v -> pickDeliveryDate(activity));
    }

    /** A new order date moves the delivery date with it (the delivery terms stay). */
    static void pickOrderDate(final CreatePurchaseOrderInfoActivity activity) {
        final PurchaseOrderInfo info = activity.purchaseOrderInfo;
        // Calendar.set(year, month, day) later keeps this calendar's time of day, so the new order
        // date keeps the old one's hour and minute.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(info.getOrderDate());
        new DatePickerDialog(activity, (picker, year, month, day) -> {
            calendar.set(year, month, day);
            info.setOrderDate(calendar.getTimeInMillis());
            // Only a non-negative term moves the delivery date along; a negative count leaves the
            // stored delivery date as it is.
            if (info.getDeliveryDays() >= 0) {
                info.setDeliveryDate(activity.computeDeliveryDate());
            }
            activity.updateOrderDateField();
            activity.updateDeliveryFields();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * A chosen delivery date (not before the order date) sets the delivery terms to the days in
     * between; cancelling leaves the fields as they were.
     */
    static void pickDeliveryDate(final CreatePurchaseOrderInfoActivity activity) {
        final PurchaseOrderInfo info = activity.purchaseOrderInfo;
        final Calendar calendar = Calendar.getInstance();
        // The picker opens on the current delivery date when one is set (positive), and otherwise
        // on the order date.
        calendar.setTimeInMillis(info.getDeliveryDate() > 0 ? info.getDeliveryDate() : info.getOrderDate());
        DatePickerDialog dialog = new DatePickerDialog(activity, (picker, year, month, day) -> {
            calendar.set(year, month, day);
            Calendar orderDay = Calendar.getInstance();
            orderDay.setTimeInMillis(info.getOrderDate());
            // The picked day is measured from the order date and clamped at zero, so a result of
            // -1 is stored as 0 delivery days.
            info.setDeliveryDays((int) Math.max(0, DateFormatter.daysBetween(orderDay, calendar.getTimeInMillis())));
            info.setDeliveryDate(activity.computeDeliveryDate());
            activity.updateDeliveryFields();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The picker refuses days before the order date; together with the clamp, this keeps the
        // count non-negative.
        dialog.getDatePicker().setMinDate(info.getOrderDate());
        // Cancelling changes nothing in info and only redraws the delivery fields.
        dialog.setOnCancelListener(d -> activity.updateDeliveryFields());
        dialog.show();
    }
}
