/*
 * Passes the Application straight to AndroidViewModel and keeps no state of its own, so
 * getApplication() is all it offers.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * The order screen's ship-to view model: the ship-to card's recipient lookup
 * ({@link BusinessEntryLoader}) runs in its scope and reads the database through its application.
 */
public final class SignatureStateViewModel extends AndroidViewModel {

    public SignatureStateViewModel(Application application) {
        super(application);
    }
}
