/*
 * Loads and saves the terms of a business through the app database. loadByBusiness returns an
 * empty live data at once and fills it from a coroutine in the view model's scope. saveTerms
 * writes directly and blocks the caller until the insert ends.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions;

import java.util.List;

/**
 * The order screen's terms-and-conditions list: loads a business's terms (each marked selected or
 * not) and stores the list back after an order is saved.
 */
public final class VendorsListViewModel extends AndroidViewModel {

    public VendorsListViewModel(Application application) {
        super(application);
    }

    /** A live data that receives the business's terms once loaded. */
    public final LiveData loadByBusiness(long businessId) {
        LiveData result = new LiveData();
        CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(this), null, null, new OrderDataJob(result, this, businessId, null, 5), 3);
        return result;
    }

    /** Blocking: stores each entry with its selected flag. */
    public final void saveTerms(List<TermsConditions> terms) {
        AppDatabase.getInstance(getApplication()).termsDao().insertAllBlocking(terms);
    }
}
