/*
 * Wraps one view as a binding whose root is that view itself; getRoot returns content, so the
 * include has no wrapper view.
 */
package unnamed;

import android.view.View;

/**
 * Binding of an included layout that is a single view, such as the screen toolbar; {@code content}
 * is that view. kind records which include it stands for (28 = toolbar).
 */
public final class GenericBinding {
    public final int kind;
    public final View content;

    public GenericBinding(int kind, View content) {
        this.kind = kind;
        this.content = content;
    }

    public View getRoot() {
        return content;
    }
}
