/*
 * A ValueSupplier whose get hides or shows the same two views of a SelectClientActivity's binding
 * and returns Unit. The action code fixed at construction picks the branch: 0 hides both views,
 * and any other value shows them.
 */
package unnamed;

import android.view.View;
import com.galvenix.purchaseorderapp.ui.client.SelectClientActivity;

public final class ClientVisibilityToggle implements ValueSupplier {
    public final int action;
    public final SelectClientActivity activity;

    public ClientVisibilityToggle(SelectClientActivity selectClientActivity, int i) {
        this.action = i;
        this.activity = selectClientActivity;
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        int i = this.action;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        SelectClientActivity selectClientActivity = this.activity;
        // The binding is read afresh for each view, so get must run only after the activity has
        // assigned it; a null binding is handed to Intrinsics.throwUninitialized.
        switch (i) {
            case 0:
                SelectClientBinding selectClientBinding = selectClientActivity.binding;
                if (selectClientBinding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                // GONE rather than INVISIBLE, so the hidden views stop taking layout space.
                selectClientBinding.firstToggledView.setVisibility(View.GONE);
                SelectClientBinding selectClientBinding2 = selectClientActivity.binding;
                if (selectClientBinding2 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                selectClientBinding2.secondToggledView.setVisibility(View.GONE);
                return unit;
            // Covers every code other than 0, not just 1.
            default:
                SelectClientBinding selectClientBinding3 = selectClientActivity.binding;
                if (selectClientBinding3 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                selectClientBinding3.firstToggledView.setVisibility(View.VISIBLE);
                SelectClientBinding selectClientBinding4 = selectClientActivity.binding;
                if (selectClientBinding4 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                selectClientBinding4.secondToggledView.setVisibility(View.VISIBLE);
                return unit;
        }
    }
}
