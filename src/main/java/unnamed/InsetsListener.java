package unnamed;

import androidx.core.view.OnApplyWindowInsetsListener;

/**
 * A listener for the window insets a view receives (androidx's OnApplyWindowInsetsListener).
 */
public interface InsetsListener extends OnApplyWindowInsetsListener {
}
