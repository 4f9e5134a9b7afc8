/*
 * Collects static helpers that pass through to library functions, plus one hand-written view
 * search. findChildViewById and its four aliases search under a view's direct children through
 * each child's own findViewById, so the root itself is skipped. toEnumEntries wraps an enum array
 * as Kotlin entries. The thread-context pair installs and then restores a coroutine context's
 * thread-local elements, and the two calls must be made as a pair.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import kotlin.coroutines.CoroutineContext;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * Static helpers that the bindings and models share: the view lookup of the hand-written bindings
 * (as androidx ViewBindings.findChildViewById), Kotlin enum entries, and the coroutine
 * thread-context switch.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /** The enum's constants in declaration order, as Kotlin's entries list. */
    public static <E extends Enum<E>> EnumEntries<E> toEnumEntries(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }

    /**
     * The view with the given id among the descendants of rootView (rootView itself is not
     * matched), or null when rootView is not a group or holds no such view.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        // A plain View has no children to search, so it yields null even when its own id matches.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            // findViewById on each child searches that child and its descendants, and the first
            // child subtree holding the id wins. Example: if children 0 and 2 both contain the id,
            // child 0's view is returned.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /** Same as {@link #findChildViewById(View, int)}. */
    public static <T extends View> T find(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /** Same as {@link #findChildViewById(View, int)}. */
    public static <T extends View> T findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /** Same as {@link #findChildViewById(View, int)}. */
    public static <T extends View> T findRequiredView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /** Same as {@link #findChildViewById(View, int)}. */
    public static <T extends View> T h(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /** Installs the context's thread-local elements on this thread; returns what to restore. */
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        // The returned state must be passed to restoreThreadContext, with the same context, once
        // the work on this thread ends.
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    /** Puts back the thread-local values saved by {@link #updateThreadContext}. */
    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }
}
