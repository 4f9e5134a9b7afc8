package unnamed;

import androidx.appcompat.view.ActionMode;

/** The callback of a list's selection action mode (ToolbarBinding kinds 5 and 29). */
public interface ActionModeCallback extends ActionMode.Callback {
}
