/*
 * Callback that shows the loaded business's name as the subtitle of the archive toolbar.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.ui.archive.ArchiveActivity;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The archive screen got the selected business: its name goes under the title. */
public final class ArchiveHandler implements Function1<Object, Unit> {
    public final int kind;
    public final ArchiveActivity activity;

    public ArchiveHandler(int kind, ArchiveActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        // Anything other than a Business, or a screen whose binding is not set, is ignored.
        if (value instanceof Business && activity.binding != null) {
            String name = ((Business) value).getBusinessName();
            // An empty name leaves the toolbar's current subtitle in place.
            if (name.length() > 0) {
                ((MaterialToolbar) ((ToolbarBinding) activity.binding.toolbarBinding).toolbar).setSubtitle(name);
            }
        }
        // Always returns Unit; the handler reports nothing back.
        return Unit.INSTANCE;
    }
}
