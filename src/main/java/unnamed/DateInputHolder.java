/*
 * Keeps at most one delayed format check per text field: scheduleError cancels any check still
 * waiting and then posts a new TaskRunnable on the field's layout, while clearState cancels it
 * without posting another. Because removeCallbacks needs the same Runnable instance that was
 * posted, pendingCheck holds it until it is cancelled.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/**
 * A date typed into a text field: the field's layout, the format the date must have, and the
 * pending error check (TaskRunnable case 12 shows the format error, then clears the state).
 */
public final class DateInputHolder {
    public final TextInputLayout layout;
    public final DateFormat dateFormat;
    /**
     * Null when no check is waiting.
     */
    public Runnable pendingCheck;

    public DateInputHolder(TextInputLayout layout, DateFormat dateFormat) {
        this.layout = layout;
        this.dateFormat = dateFormat;
    }

    /** Schedules the format error for text to show after delayMillis unless the text changes first. */
    public void scheduleError(String pattern, long delayMillis) {
        // Cancelled first, so after quick edits only the latest check stays pending.
        clearState();
        pendingCheck = new TaskRunnable(12, this, pattern);
        layout.postDelayed(pendingCheck, delayMillis);
    }

    public void clearState() {
        if (pendingCheck != null) {
            layout.removeCallbacks(pendingCheck);
            pendingCheck = null;
        }
    }
}
