package unnamed;

import android.view.View;

/**
 * Handles a tap on a year cell and moves the calendar to that year, keeping the current month
 * field.
 */
public final class SelectionClickListener implements View.OnClickListener {
    
    public final YearListAdapter adapter;
    
    public final int day;
    
    public SelectionClickListener(YearListAdapter adapter, int day) {
        this.adapter = adapter;
        this.day = day;
    }
    
    @Override
    public final void onClick(View view) {
        CalendarFragment materialCalendar = this.adapter.calendarFragment;
        int currentYear = materialCalendar.currentMonth.year;
        // CalendarMonth.create is given day first and the current year second.
        CalendarMonth newDate = CalendarMonth.create(day, currentYear);
        
        DateConstraints dateValidator = materialCalendar.constraints;
        
        CalendarMonth end = dateValidator.end;
        CalendarMonth start = dateValidator.start;
        
        // Clamp the chosen month into the allowed range
        if (newDate.compareMonth(start) < 0) {
            newDate = start;
        } else if (newDate.compareMonth(end) > 0) {
            newDate = end;
        }
        
        // The clamped month is applied before the selector switches, so the switched view opens on
        // a month inside the range.
        materialCalendar.setCurrentMonth(newDate);
        materialCalendar.setSelector(1);
        
        View accessibilityView = materialCalendar.focusView;
        if (accessibilityView != null) {
            // Event type 8 is View focus, which moves accessibility focus to the focus view.
            accessibilityView.sendAccessibilityEvent(8);
        }
    }
}
