/*
 * Binds ScreenViewModelProducer to the recipient picker; the constructor only passes the activity
 * and kind upward and adds no behaviour.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.recipient.SelectRecipientActivity;

/** The view-model producers of SelectRecipientActivity (see {@link ScreenViewModelProducer} for the kinds). */
public final class SelectRecipientFunction extends ScreenViewModelProducer {
    public SelectRecipientFunction(SelectRecipientActivity activity, int kind) {
        super(activity, kind);
    }
}
