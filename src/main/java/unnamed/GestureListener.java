package unnamed;

import android.view.GestureDetector;

/**
 * Listens to the gestures a GestureDetector recognises.
 */
public interface GestureListener extends GestureDetector.OnGestureListener {
}
