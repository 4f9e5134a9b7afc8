/*
 * Adapts showBusiness to a Kotlin function with no arguments. invoke calls onFinished, which calls
 * activity.showBusiness, and then returns Unit; every call does the same whatever kind holds.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.business.CreateBusinessActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the business editor's business has been loaded or given a new logo: the editor shows
 * the business again (form fields and logo).
 */
public final class LogoCallbackHolder implements Function0<Unit> {
    public final CreateBusinessActivity activity;
    public final int kind;

    public LogoCallbackHolder(CreateBusinessActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** The business was loaded (or the load ended): the editor shows it. */
    public final void onFinished() {
        this.activity.showBusiness();
    }

    @Override
    public Unit invoke() {
        onFinished();
        return Unit.INSTANCE;
    }
}
