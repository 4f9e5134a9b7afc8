/*
 * Returns one of the dashboard activity's primary, secondary or tertiary values, chosen by the
 * kind fixed at construction.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.dashboard.DashboardActivity;

import kotlin.jvm.functions.Function0;

public final class DashboardTabSupplier extends Lambda implements Function0<Object> {

    public final int kind;

    public final DashboardActivity dashboardActivity;

    public DashboardTabSupplier(final DashboardActivity dashboardActivity, final int kind) {
        super(0);
        this.kind = kind;
        this.dashboardActivity = dashboardActivity;
    }

    @Override
    public final Object invoke() {
        // The values repeat in steps of three: kinds 0, 3 and 6 give primary, 1, 4 and 7 give
        // secondary, and 2 and 5 give tertiary. Any other kind, such as 8, reaches default and
        // also gives tertiary.
        switch(kind) {
            default:
                return dashboardActivity.getTertiary();
            case 7:
                return dashboardActivity.getSecondary();
            case 6:
                return dashboardActivity.getPrimary();
            case 5:
                return dashboardActivity.getTertiary();
            case 4:
                return dashboardActivity.getSecondary();
            case 3:
                return dashboardActivity.getPrimary();
            case 2:
                return dashboardActivity.getTertiary();
            case 1:
                return dashboardActivity.getSecondary();
            case 0:
                return dashboardActivity.getPrimary();
        }
    }
}
