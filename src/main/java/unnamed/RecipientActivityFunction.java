/*
 * Supplies one of the recipient activity's three values, chosen by the index fixed at
 * construction: 0 and 3 give the primary, 1 and 4 the secondary, and 2 gives the tertiary.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.recipient.CreateOrEditRecipientActivity;

public final class RecipientActivityFunction extends BaseLambda implements Producer {
    public final int index;
    public final CreateOrEditRecipientActivity activity;

    public RecipientActivityFunction(CreateOrEditRecipientActivity createOrEditRecipientActivity, int i) {
        super(0);
        this.index = i;
        this.activity = createOrEditRecipientActivity;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return this.activity.getPrimary();
            case 1:
                return this.activity.getSecondary();
            case 2:
                return this.activity.getTertiary();
            case 3:
                return this.activity.getPrimary();
            case 4:
                return this.activity.getSecondary();
        }
        // Any index outside 0 to 4, including negatives, falls through to the tertiary value.
        return this.activity.getTertiary();
    }
}
