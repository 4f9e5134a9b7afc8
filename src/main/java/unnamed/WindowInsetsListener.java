/*
 * It has a single method, so a lambda taking the view and its insets can implement it.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/** Applies the window insets a view receives; returns the insets left for its children. */
public interface WindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
