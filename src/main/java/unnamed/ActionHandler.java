package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activity type as the list and dialog helpers see it (a Context and LifecycleOwner
 * hosting fragments); every screen is one through {@link BaseActivity}.
 */
public abstract class ActionHandler extends AppCompatActivity {
}
