/*
 * Passes the context, both layout ids and the padding flag unchanged to ToolbarBinding, adding
 * nothing.
 */
package unnamed;

import android.content.Context;

public final class ContextualView extends ToolbarBinding {

    public ContextualView(Context contextContextNonNull, int viewLayoutId, int menuLayoutId,
            boolean includePadding) {
        super(contextContextNonNull, viewLayoutId, menuLayoutId, includePadding);
    }
}
