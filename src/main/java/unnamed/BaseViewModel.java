/*
 * Keeps the Application in a public field as well as passing it to AndroidViewModel, so subclasses
 * reach it without a cast.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/** Base of the app's view models that need the application (kept as {@link #application}). */
public class BaseViewModel extends AndroidViewModel {
    public final Application application;

    public BaseViewModel(Application application) {
        super(application);
        this.application = application;
    }
}
