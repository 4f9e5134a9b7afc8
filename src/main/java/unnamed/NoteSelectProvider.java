/*
 * Binds ScreenViewModelProducer to the note picker activity, passing the kind through unchanged;
 * it adds no behaviour of its own.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.po.note.NoteSelectActivity;

/** The view-model producers of NoteSelectActivity (see {@link ScreenViewModelProducer} for the kinds). */
public final class NoteSelectProvider extends ScreenViewModelProducer {
    public NoteSelectProvider(NoteSelectActivity activity, int kind) {
        super(activity, kind);
    }
}
