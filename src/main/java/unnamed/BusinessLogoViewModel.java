/*
 * Holds what the logo-choice screens share for as long as the view model lives. The Application is
 * kept as a field for reaching the bundled assets. One DrawableFactory is built from it when the
 * view model is created, so every preview reuses that factory.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * View model of the business logo choice (business editor and logo list): the application, whose
 * assets hold the bundled logos, and the drawable factory the logo previews use.
 */
public final class BusinessLogoViewModel extends AndroidViewModel {
    public final Application application;
    public final DrawableFactory drawableFactory;

    public BusinessLogoViewModel(Application application) {
        super(application);
        this.application = application;
        this.drawableFactory = new DrawableFactory(application);
    }
}
