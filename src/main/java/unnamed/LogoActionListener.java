/*
 * One class serves two callbacks on the logo screen. Kind 0 handles menu clicks, and every other
 * kind takes the loaded logo list.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.galvenix.purchaseorderapp.data.models.businessdata.BusinessLogo;
import com.galvenix.purchaseorderapp.ui.business.BusinessLogoActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.List;

/**
 * The logo screen's callbacks. Kind 0, the toolbar menu (gets the MenuItem): save returns the
 * chosen logo as "business_logo" (nothing when none was chosen). Kind 1: the loaded logos fill
 * the list and the progress indicator goes.
 */
public final class LogoActionListener implements ActionFunction {
    public final BusinessLogoActivity activity;
    public final int kind;

    public LogoActionListener(BusinessLogoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            if (((MenuItem) value).getItemId() != R.id.action_save) {
                // Any other menu item returns false and changes nothing.
                return Boolean.FALSE;
            }
            // With no logo chosen, the result stays at the activity default, RESULT_CANCELED, but
            // the screen still closes.
            if (activity.selectedLogo != null) {
                Intent data = new Intent();
                data.putExtra("business_logo", activity.selectedLogo);
                activity.setResult(Activity.RESULT_OK, data);
            }
            activity.finish();
            return Boolean.TRUE;
        }
        ((View) activity.binding.progressBar).setVisibility(View.GONE);
        // A value that is not a List throws ClassCastException here.
        activity.logoAdapter.setItems((List<BusinessLogo>) value);
        return UnitValue.INSTANCE;
    }
}
