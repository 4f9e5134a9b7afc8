/*
 * Base view model that exposes its Application as a public field, in addition to getApplication().
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * An {@link AndroidViewModel} that keeps its application in a public field, which the view models
 * read when they build intents and repositories.
 */
public class ApplicationViewModel extends AndroidViewModel {
    public final Application application;

    public ApplicationViewModel(Application application) {
        super(application);
        this.application = application;
    }
}
