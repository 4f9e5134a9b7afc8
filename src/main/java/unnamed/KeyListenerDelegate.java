/*
 * Wraps another KeyListener and forwards every call to it unchanged, except onKeyDown. There,
 * EmojiCompat.handleOnKeyDown gets the first chance at the two delete keys, so one delete can
 * remove a whole emoji span.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class KeyListenerDelegate implements KeyListener {
    public final KeyListener wrapped;

    public KeyListenerDelegate(KeyListener keyListener) {
        this.wrapped = keyListener;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int i) {
        this.wrapped.clearMetaKeyState(view, editable, i);
    }

    @Override
    public final int getInputType() {
        return this.wrapped.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        boolean handled;
        // 67 is DEL, 112 is FORWARD_DEL
        if (i == 67) {
            handled = EmojiCompat.handleOnKeyDown(editable, i, keyEvent);
        } else if (i != 112) {
            handled = false;
        } else {
            handled = EmojiCompat.handleOnKeyDown(editable, i, keyEvent);
        }
        // When EmojiCompat reports the key handled, meta key state is adjusted as after a normal
        // keypress and the wrapped listener never sees the event. Otherwise, including for every
        // other key, the wrapped listener decides.
        if (handled) {
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        }
        return this.wrapped.onKeyDown(view, editable, i, keyEvent);
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.wrapped.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.wrapped.onKeyUp(view, editable, i, keyEvent);
    }
}
