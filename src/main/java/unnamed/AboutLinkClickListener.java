/*
 * Forwards a tap on either About-screen link to the business view model, turning kind into the id
 * of the matching link view.
 */
package unnamed;

import android.view.View;

import com.galvenix.purchaseorderapp.ui.support.AboutActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

/**
 * The links of the About screen: kind 0 the privacy policy, kind 1 the terms of service; both
 * open in TermsPolicyActivity through the business view model's navigation.
 */
public final class AboutLinkClickListener implements View.OnClickListener {
    public final AboutActivity activity;
    public final int kind;

    public AboutLinkClickListener(AboutActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Any kind other than 0 is treated as the terms link; false is passed to navigateTo unchanged.
     */
    @Override
    public void onClick(View v) {
        ((BusinessViewModel) activity.viewModel.getValue()).navigateTo(kind == 0 ? R.id.tvPolicy : R.id.tvTerms, false);
    }
}
