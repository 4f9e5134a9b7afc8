/*
 * Gives the report screens their currency list without blocking the caller. getCurrencies hands
 * back an empty ObservableValue at once, and a CurrencyListLoader launched in the view model's
 * scope fills it later. Loads still running when the view model's scope ends are cancelled with
 * it.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Currencies of the purchase report screens: those a business has orders in, plus its own
 * currency (a List of CurrencyInfo, sorted by code).
 */
public class CurrencyViewModel extends AndroidViewModel {
    public CurrencyViewModel(Application application) {
        super(application);
    }

    /** A fresh LiveData that receives the currencies of the business. */
    public ObservableValue getCurrencies(long businessId) {
        // Each call makes a new holder and starts a new load, so two calls yield two independent
        // results.
        ObservableValue result = new ObservableValue();
        CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(this), null, null,
                new CurrencyListLoader(getApplication(), businessId, result), 3);
        return result;
    }
}
