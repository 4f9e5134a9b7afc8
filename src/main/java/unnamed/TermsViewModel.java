package unnamed;

import android.app.Application;

import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions;

public final class TermsViewModel extends AndroidViewModel {
    public final NotesRepository repository;
    public final LiveData termsLiveData;

    public TermsViewModel(Application application) {
        super(application);
        this.repository = new NotesRepository(application);
        this.termsLiveData = new LiveData();
    }

    public final LiveData fetchTerms(TermsConditions termsConditions) {
        LiveData liveData = new LiveData();
        CoroutineLauncher.async(CommonUtils.getViewModelScope(this), null, null, new TermsConditionsSaveCoroutine(liveData, this, termsConditions, null, 0), 3);
        return liveData;
    }

    public final LiveData fetchTermsById(long j) {
        LiveData liveData = new LiveData();
        CoroutineLauncher.async(CommonUtils.getViewModelScope(this), null, null, new TermsByIdCoroutine(liveData, this, j, null, 6), 3);
        return liveData;
    }
}
