/*
 * Lists asset files for the background choices: folder maps a kind to its asset folder, and
 * options lists that folder through the application's AssetManager.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * View model of the customise screen's header and page background choices: the images the app
 * bundles for them (assets under templates/resource/header and templates/resource/page). The
 * bundled template art is not part of this build, so the lists are empty then.
 */
public final class DesignOptionsViewModel extends AndroidViewModel {
    public static final String HEADER_FOLDER = "templates/resource/header";
    public static final String PAGE_FOLDER = "templates/resource/page";

    public DesignOptionsViewModel(Application application) {
        super(application);
    }

    /** Kind 0 the header backgrounds, 1 the page backgrounds: the image names, sorted. */
    public List<String> options(int kind) {
        List<String> names = new ArrayList<>();
        try {
            // An unknown kind reads the page folder, because folder maps only 0 to the header
            // folder.
            String[] files = getApplication().getAssets().list(folder(kind));
            if (files != null) {
                names.addAll(Arrays.asList(files));
            }
        } catch (IOException e) {
            // A listing failure gives an empty list rather than an exception.
            return names;
        }
        // Natural String order, so "10.png" sorts before "2.png".
        java.util.Collections.sort(names);
        return names;
    }

    /** The asset folder of a kind. */
    public static String folder(int kind) {
        return kind == 0 ? HEADER_FOLDER : PAGE_FOLDER;
    }
}
