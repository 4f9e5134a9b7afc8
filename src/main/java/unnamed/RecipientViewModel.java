/*
 * View model that exposes a recipient repository as its data source. It turns an edit request into
 * an Intent for the create-or-edit screen, carrying the recipient under the "recipient" extra, and
 * publishes it on recipientEvents for observers to act on.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient;
import com.galvenix.purchaseorderapp.ui.recipient.CreateOrEditRecipientActivity;

import java.util.Objects;

public final class RecipientViewModel extends ApplicationViewModel implements TimedSource {

    public final RecipientRepository repository;
    public final ObservableValue recipientEvents = new ObservableValue();

    public RecipientViewModel(Application application) {
        super(application);
        repository = new RecipientRepository(application);
    }

    public final void editRecipient(Recipient recipient) {
        // requireNonNull fails fast with a NullPointerException if the inherited application
        // reference is null.
        Intent navigationIntent = new Intent(Objects.requireNonNull(application), CreateOrEditRecipientActivity.class);
        navigationIntent.putExtra("recipient", recipient);
        recipientEvents.setValue(navigationIntent);
    }

    /** The recipients repository, which the list queries read through. */
    @Override
    public RecipientRepository getDataSource() {
        return repository;
    }
}
