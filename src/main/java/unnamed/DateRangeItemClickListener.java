/*
 * Handles a pick in the dashboard's date-range dropdown. Picking the last option opens a custom
 * date-range dialog whose result goes to a DispatchFunction built from the activity, business and
 * currency info. Any other pick first copies the currency dropdown's text into the activity. It
 * then turns positions 1 to 8 into a preset start/end pair in milliseconds, taken from the current
 * date, and writes both bounds into the activity's dashboard filter. Finally it reloads the
 * dashboard for the business. Positions with no preset give null bounds, so the filter's dates are
 * cleared.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.others.DashboardFilter;
import com.galvenix.purchaseorderapp.ui.dashboard.DashboardActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.Calendar;

public final class DateRangeItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Only the array length is read here, to tell when the last (custom range) entry was picked.
     */
    public final String[] options;
    
    public final DashboardActivity activity;
    
    /**
     * Supplies the business id for the dashboard reload and is forwarded to the custom-range
     * callback.
     */
    public final Business business;
    
    /**
     * Used only by the custom-range dialog callback.
     */
    public final CurrencyInfo currencyInfo;
    
    public DateRangeItemClickListener(String[] options, DashboardActivity activity, Business business, CurrencyInfo currencyInfo) {
        this.options = options;
        this.activity = activity;
        this.business = business;
        this.currencyInfo = currencyInfo;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int DEFAULT_INDEX = DashboardActivity.DEFAULT_INDEX;
        if (position == options.length - 1) {
            String title = activity.getString(R.string.text_select_date_range);
            title.getClass();
            DialogUtils.showDateRangeDialog(
                    activity,
                    title,
                    new DispatchFunction(activity, business, currencyInfo, 2)
            );
        } else {
            CustomizeBinding binding;
            binding = activity.binding;
            
                // Fails if the activity's view binding has not been set up yet.
                if (binding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                MaterialAutoCompleteTextView mActv = (MaterialAutoCompleteTextView) binding.dropdownInput;
                Editable text = mActv.getText();
                // The currency code is taken from whatever the dropdown shows at the moment of the
                // pick.
                activity.selectedCurrencyCode = text.toString();
                Pair2 today;
            
            switch (position) {
                case 1: {
                        Calendar calendar = Calendar.getInstance();
                        calendar.getClass();
                        DateFormatter.normalize(calendar);
                        // Going back 6 days gives seven days including today; on the 10th, the
                        // range runs from the 4th to the 10th.
                        calendar.add(Calendar.DAY_OF_MONTH, -6);
                        Calendar calendarInstance = Calendar.getInstance();
                        calendarInstance.getClass();
                        DateFormatter.normalize(calendarInstance);
                        today = new Pair2(calendar.getTimeInMillis(), calendarInstance.getTimeInMillis());
                    }
                    break;
                case 2: {
                        Calendar calendar = Calendar.getInstance();
                        calendar.getClass();
                        DateFormatter.normalize(calendar);
                        // Going back 29 days gives a 30-day window; on the 30th, the range starts
                        // on the 1st.
                        calendar.add(Calendar.DAY_OF_MONTH, -29);
                        Calendar calendarInstance = Calendar.getInstance();
                        calendarInstance.getClass();
                        DateFormatter.normalize(calendarInstance);
                        today = new Pair2(calendar.getTimeInMillis(), calendarInstance.getTimeInMillis());
                    }
                    break;
                case 3: {
                        Calendar instance = Calendar.getInstance();
                        instance.getClass();
                        DateFormatter.normalize(instance);
                        instance.set(Calendar.DAY_OF_MONTH, 1);
                        long start = instance.getTimeInMillis();
                        // getActualMaximum gives the real length of the current month, for example
                        // 29 for February in a leap year, so the end is the month's last day.
                        int actualMaximum = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
                        instance.set(Calendar.DAY_OF_MONTH, actualMaximum);
                        DateFormatter.normalize(instance);
                        long end = instance.getTimeInMillis();
                        today = new Pair2(start, end);
                    }
                    break;
                case 4: {
                        Calendar instance = Calendar.getInstance();
                        instance.getClass();
                        DateFormatter.normalize(instance);
                        int month = instance.get(Calendar.MONTH);
                        // Rounds the zero-based month down to the start of its quarter: August is
                        // 7, 7/3 = 2, times 3 is 6, which is July. The range then runs from July 1
                        // to October 1 minus one day, that is September 30.
                        int quarterMonth = (month / 3) * 3;
                        instance.set(Calendar.MONTH, quarterMonth);
                        instance.set(Calendar.DAY_OF_MONTH, 1);
                        long start = instance.getTimeInMillis();
                        instance.add(Calendar.MONTH, 3);
                        instance.add(Calendar.DAY_OF_MONTH, -1);
                        long end = instance.getTimeInMillis();
                        today = new Pair2(start, end);
                    }
                    break;
                case 5: {
                        Calendar instance = Calendar.getInstance();
                        instance.getClass();
                        DateFormatter.normalize(instance);
                        // Day of year 1 is January 1; adding a year and stepping back a day gives
                        // December 31 of the same year.
                        instance.set(Calendar.DAY_OF_YEAR, 1);
                        long start = instance.getTimeInMillis();
                        instance.add(Calendar.YEAR, 1);
                        instance.add(Calendar.DAY_OF_YEAR, -1);
                        long end = instance.getTimeInMillis();
                        today = new Pair2(start, end);
                    }
                    break;
                case 6: {
                        Calendar instance = Calendar.getInstance();
                        instance.getClass();
                        DateFormatter.normalize(instance);
                        // Moves to the previous month before setting day 1. In March, this gives
                        // February 1, then one month forward and one day back gives the last day
                        // of February, 28 or 29.
                        instance.add(Calendar.MONTH, -1);
                        instance.set(Calendar.DAY_OF_MONTH, 1);
                        long start = instance.getTimeInMillis();
                        instance.add(Calendar.MONTH, 1);
                        instance.add(Calendar.DAY_OF_MONTH, -1);
                        long end = instance.getTimeInMillis();
                        today = new Pair2(start, end);
                    }
                    break;
                case 7: {
                        Calendar instance = Calendar.getInstance();
                        instance.getClass();
                        DateFormatter.normalize(instance);
                        int month = instance.get(Calendar.MONTH);
                        // In the first quarter this gives -3. Calendar is lenient by default, so
                        // month -3 rolls back to October of the previous year. For February the
                        // range is October 1 to December 31 of last year.
                        int prevQuarterMonth = (month / 3) * 3 - 3;
                        instance.set(Calendar.MONTH, prevQuarterMonth);
                        instance.set(Calendar.DAY_OF_MONTH, 1);
                        long start = instance.getTimeInMillis();
                        instance.add(Calendar.MONTH, 3);
                        instance.add(Calendar.DAY_OF_MONTH, -1);
                        long end = instance.getTimeInMillis();
                        today = new Pair2(start, end);
                    }
                    break;
                case 8: {
                        Calendar instance = Calendar.getInstance();
                        instance.getClass();
                        DateFormatter.normalize(instance);
                        // Moves to last year, so the range covers January 1 to December 31 of the
                        // previous year.
                        instance.add(Calendar.YEAR, -1);
                        instance.set(Calendar.DAY_OF_YEAR, 1);
                        long start = instance.getTimeInMillis();
                        instance.add(Calendar.YEAR, 1);
                        instance.add(Calendar.DAY_OF_YEAR, -1);
                        long end = instance.getTimeInMillis();
                        today = new Pair2(start, end);
                    }
                    break;
                default:
                    // Any position without a preset, such as 0, leaves both bounds null, so the
                    // dates are cleared.
                    today = null;
                    break;
            }
            
            DashboardFilter filter;
            filter = activity.filter;
            // The filter is read again before each step; if it is null, no dates are set and no
            // reload happens.
            if (filter != null) {
                // first holds the start and second the end, both boxed as Long.
                filter.setStartDate(today != null ? (Long) today.first : null);
            }
            filter = activity.filter;
            if (filter != null) {
                filter.setEndDate(today != null ? (Long) today.second : null);
            }
            filter = activity.filter;
            if (filter != null) {
                activity.loadDashboard(filter, business.getBusinessId());
            }
        }
    }
}
