/*
 * Passes the recipient screen and a kind unchanged to ScreenViewModelProducer, which does all the
 * work; this subclass adds no behaviour.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.recipient.RecipientActivity;

/** The view-model producers of RecipientActivity (see {@link ScreenViewModelProducer} for the kinds). */
public final class RecipientFunction extends ScreenViewModelProducer {
    public RecipientFunction(RecipientActivity activity, int kind) {
        super(activity, kind);
    }
}
