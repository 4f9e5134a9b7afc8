package unnamed;

import com.galvenix.purchaseorderapp.ui.po.note.NoteActivity;

/** The view-model producers of NoteActivity (see {@link ScreenViewModelProducer} for the kinds). */
public final class NoteProvider extends ScreenViewModelProducer {
    public NoteProvider(NoteActivity activity, int kind) {
        super(activity, kind);
    }
}
