package unnamed;

import com.galvenix.purchaseorderapp.ui.po.note.NoteActivity;

public final class NoteActivityLambda extends Lambda implements Function0 {
    public final int kind;
    public final NoteActivity activity;

    public NoteActivityLambda(NoteActivity noteActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = noteActivity;
    }

    @Override
    public final Object invoke() {
        zy owner = this.activity;
        switch (this.kind) {
            case 0:
                return owner.b();
            case 1:
                return owner.d();
            default:
                return owner.c();
        }
    }
}
