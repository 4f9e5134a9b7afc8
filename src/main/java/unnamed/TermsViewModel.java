package unnamed;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;

import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions;

public final class TermsViewModel extends AndroidViewModel {
    public final NotesRepository repository;
    public final LiveData termsLiveData;

    public TermsViewModel(Application application) {
        super(application);
        this.repository = new NotesRepository(application);
        this.termsLiveData = new LiveData();
    }

    /** Intents for the terms screens to start. */
    public final LiveEvent<Intent> loadState = new LiveEvent<>();

    /** The business's terms and conditions, newest first. */
    public final LiveData loadTerms(long businessId) {
        return fetchTermsById(businessId);
    }

    /** Stores new terms (id 0) and delivers the id they were given. */
    public final LiveData update(TermsConditions termsConditions) {
        return fetchTerms(termsConditions);
    }

    /** Stores the changed terms under their id and delivers that id. */
    public final LiveData edit(TermsConditions termsConditions) {
        return fetchTerms(termsConditions);
    }

    /** Removes the terms and delivers true once they are gone. */
    public final LiveData delete(TermsConditions termsConditions) {
        LiveData liveData = new LiveData();
        CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(this), null, null,
                new TermsDeleteTask(liveData, repository, termsConditions), 3);
        return liveData;
    }

    public final LiveData fetchTerms(TermsConditions termsConditions) {
        LiveData liveData = new LiveData();
        CoroutineLauncher.async(ViewModelScopeKt.getViewModelScope(this), null, null, new TermsConditionsSaveCoroutine(liveData, this, termsConditions, null, 0), 3);
        return liveData;
    }

    public final LiveData fetchTermsById(long j) {
        LiveData liveData = new LiveData();
        CoroutineLauncher.async(ViewModelScopeKt.getViewModelScope(this), null, null, new TermsByIdCoroutine(liveData, this, j, null, 6), 3);
        return liveData;
    }
}
