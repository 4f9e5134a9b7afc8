/*
 * Acts as the Kotlin callback for the About screen's navigation events, starting each posted
 * Intent from the stored activity.
 */
package unnamed;

import android.content.Intent;

import com.galvenix.purchaseorderapp.ui.support.AboutActivity;

/**
 * Starts the screen the About screen's view model asks for (the Intent it posts); kind only tells
 * the call sites apart.
 */
public final class AboutDataHandler implements ActionFunction {
    public final int kind;
    public final AboutActivity activity;

    public AboutDataHandler(int kind, AboutActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        // Any other value is ignored, and Unit is returned either way, as a Kotlin Function1
        // caller expects.
        if (value instanceof Intent) {
            activity.startActivity((Intent) value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
