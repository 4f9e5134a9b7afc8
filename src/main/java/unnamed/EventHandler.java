package unnamed;

import android.content.Intent;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.ui.vendors.SelectVendorActivity;

import java.util.List;

import kotlin.Unit;

/**
 * Merged. new EventHandler(kind, function) is a LiveData observer handing each value to the
 * function (as {@link ObserverAdapter}). new EventHandler(selectVendorActivity, kind) is one of the
 * vendor picker's handlers: 0 the search text, 1 the loaded vendor list, 2 an editor Intent to
 * start for a result, 3 the selected business.
 */
public final class EventHandler extends ObserverAdapter implements ActionFunction {
    public final SelectVendorActivity activity;

    public EventHandler(int kind, Object function) {
        super(kind, function);
        this.activity = null;
    }

    public EventHandler(SelectVendorActivity activity, int kind) {
        super(kind, null);
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (this.activity != null) {
            invoke(value);
        } else {
            super.onChanged(value);
        }
    }

    @Override
    public Object invoke(Object value) {
        SelectVendorActivity activity = this.activity;
        if (activity == null) {
            ObserverAdapter.deliver(this.function, value);
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 0:
                activity.onSearchQuery(value == null ? "" : (String) value);
                break;
            case 1:
                activity.onVendorsLoaded((List) value);
                break;
            case 2:
                if (value != null) {
                    activity.resultLauncher.launch((Intent) value);
                }
                break;
            default:
                activity.onBusinessLoaded((Business) value);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        return this == other;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }
}
