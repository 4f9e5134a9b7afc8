/*
 * Turns the auto-backup weekday pick into the activity's selected day and redraws the fields. It
 * accepts either a list index or the DataFormat itself, so it can serve both an index-based and an
 * item-based picker.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.commons.DataFormat;
import com.galvenix.purchaseorderapp.ui.backup.AutoBackupActivity;

import java.util.List;

/**
 * The auto-backup screen's weekday choice (kind 3): gets the chosen option's position in days
 * (or the chosen DataFormat itself), whose pattern is the Calendar weekday 1..7; it becomes the
 * selected day and the fields show it.
 */
public final class SelectionCallback implements ActionFunction {
    public final int kind;
    public final List days;
    public final AutoBackupActivity activity;

    public SelectionCallback(int kind, List days, AutoBackupActivity activity) {
        this.kind = kind;
        this.days = days;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        // An Integer is read as a position in days, e.g. 2 gives days.get(2); any other value must
        // be a DataFormat or the cast throws.
        DataFormat chosen = value instanceof Integer ? (DataFormat) days.get((Integer) value) : (DataFormat) value;
        // A pattern that is not a whole number makes parseInt throw NumberFormatException.
        activity.selectedDayOfWeek = Integer.parseInt(chosen.getFormatPattern());
        activity.refreshDisplay();
        return UnitValue.INSTANCE;
    }
}
