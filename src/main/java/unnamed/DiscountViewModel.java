/*
 * Starts an OrderDataJob (kind 6) in the view model's scope for a business id and returns the
 * LiveData the job posts to.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * The order screen's notes (payment methods) list: loads a business's notes, each marked selected
 * or not.
 */
public final class DiscountViewModel extends AndroidViewModel {

    public DiscountViewModel(Application application) {
        super(application);
    }

    /** A live data that receives the business's notes once loaded. */
    public final LiveData loadByBusiness(long businessId) {
        // A new LiveData per call, returned before the job has run; observers get the notes once
        // it posts.
        LiveData result = new LiveData();
        CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(this), null, null, new OrderDataJob(result, this, businessId, null, 6), 3);
        return result;
    }
}
