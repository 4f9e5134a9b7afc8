/*
 * Adapts a NoteActivity into a no-argument function that yields one of its view model helpers,
 * chosen by kind.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import com.galvenix.purchaseorderapp.ui.po.note.NoteActivity;

import kotlin.jvm.functions.Function0;

public final class NoteActivityLambda extends Lambda implements Function0<Object> {
    public final int kind;
    public final NoteActivity activity;

    public NoteActivityLambda(NoteActivity noteActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = noteActivity;
    }

    @Override
    public final Object invoke() {
        ComponentActivity owner = this.activity;
        // kind 0 gives the default factory, 1 gives the view model store, and any other value
        // gives the default creation extras.
        switch (this.kind) {
            case 0:
                return owner.getDefaultViewModelProviderFactory();
            case 1:
                return owner.getViewModelStore();
            default:
                return owner.getDefaultViewModelCreationExtras();
        }
    }
}
