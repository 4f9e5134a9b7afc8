/*
 * One step in the dashboard's observer chain. It resolves the current business from the delivered
 * value through the app preferences, puts its name in the toolbar subtitle, and hands the business
 * on to next.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.ui.dashboard.DashboardActivity;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Observer step that captures a screen and the next step. Kind 23 (dashboard): the businesses
 * arrived; the current one's name becomes the toolbar subtitle and it goes on to the next step.
 */
public final class CapturingLambda implements ActionFunction {
    public final int kind;
    public final Object captured;
    public final ActionFunction next;

    public CapturingLambda(int kind, Object captured, ActionFunction next) {
        this.kind = kind;
        this.captured = captured;
        this.next = next;
    }

    @Override
    public Object invoke(Object value) {
        // captured must be a DashboardActivity; any other object throws ClassCastException here.
        DashboardActivity activity = (DashboardActivity) captured;
        Business business = activity.getAppPreferences().currentBusiness(value);
        // An empty name, or a toolbar not yet set, leaves the subtitle unchanged, but the business
        // still moves on to next.
        if (business != null && business.getBusinessName().length() > 0 && activity.toolbar != null) {
            activity.toolbar.setSubtitle(business.getBusinessName());
        }
        // With no current business the chain stops here: next is never called and Unit is
        // returned.
        return business == null ? kotlin.Unit.INSTANCE : next.invoke(business);
    }
}
