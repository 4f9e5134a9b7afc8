/*
 * Builds its ServiceAdapter once in the constructor from the application, and turns each
 * openActivity call into an Intent set on navigation, which the home screen observes.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;

/**
 * The home screen's start-up view model: the application, the remote config of the update check
 * (held in serviceAdapter), and the screens the home asks to open (navigation holds the Intent;
 * the home starts it for a result and refreshes its tabs when it comes back).
 */
public final class SplashViewModel extends AndroidViewModel {
    /** ServiceAdapter kind holding a RemoteConfigProvider. */
    public static final int REMOTE_CONFIG_HOLDER = 30;

    public final Application application;
    public final ServiceAdapter serviceAdapter;
    public final ObservableValue<Intent> navigation = new ObservableValue<>();

    public SplashViewModel(Application application) {
        super(application);
        this.application = application;
        this.serviceAdapter = new ServiceAdapter(REMOTE_CONFIG_HOLDER, new RemoteConfigProvider(application));
    }

    /** Asks the home to open the screen cls. */
    public final void openActivity(Class<?> cls) {
        // The Intent is built on the application context rather than a screen and holds only the
        // target class, with no extras.
        navigation.setValue(new Intent(application, cls));
    }
}
