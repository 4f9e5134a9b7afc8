/*
 * View model for client screens that holds a data adapter and publishes navigation intents through
 * an observable for the UI to act on.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

import com.galvenix.purchaseorderapp.data.models.clientdata.Client;
import com.galvenix.purchaseorderapp.ui.client.CreateOrEditClientActivity;

import java.util.Objects;

public final class ClientViewModel extends ApplicationViewModel {
    public final ServiceAdapter repository;
    public final ObservableValue navigationEvent = new ObservableValue();

    public ClientViewModel(Application application) {
        super(application);
        this.repository = new ServiceAdapter(application, 13);
    }

    /**
     * Builds an intent for the create-or-edit screen with the client stored under "client", and
     * publishes it instead of starting it here.
     */
    public final void openClientEditor(Client client) {
        Intent intent = new Intent(Objects.requireNonNull(application), CreateOrEditClientActivity.class);
        intent.putExtra("client", client);
        this.navigationEvent.publish(intent);
    }
}
