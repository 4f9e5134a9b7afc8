/*
 * Forwards a view click to target by kind. Only kind 12 does anything, casting target to
 * ViewClickHandler and passing it the clicked view.
 */
package unnamed;

import android.view.View;

/**
 * A click listener handing the click to its target; kind picks how. 12 selects the clicked tab
 * of a tab bar (ViewClickHandler).
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 12) {
            ((ViewClickHandler) target).selectView(view);
        }
    }
}
