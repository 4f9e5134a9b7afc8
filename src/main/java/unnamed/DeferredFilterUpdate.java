/*
 * Re-processes a TextView's text through EmojiCompat once emoji support finishes initializing.
 * onInitialized posts this object to the view's own Handler, so run executes on that handler's
 * thread. run acts only while both the view and the filter are still reachable and the filter is
 * still installed on the view. The processed text replaces the old text, and the selection is
 * reapplied to it.
 */
package unnamed;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * Runnable posted to a TextView's handler to re-process its text while the given filter is still installed.
 * WeakReferences are used on the TextView and the InputFilter so that neither is leaked by a pending post.
 */
public final class DeferredFilterUpdate extends EmojiCompat.InitCallback implements Runnable {
    public final WeakReference viewRef;
    public final WeakReference filterRef;

    public DeferredFilterUpdate(TextView textView, InputFilter filter) {
        this.viewRef = new WeakReference(textView);
        this.filterRef = new WeakReference(filter);
    }

    /**
     * If the view is gone or getHandler returns null, as it does for a view not attached to a
     * window, the update is dropped.
     */
    @Override
    public final void onInitialized() {
        View view = (TextView) this.viewRef.get();
        if (view != null) {
            Handler handler = view.getHandler();
            if (handler != null) {
                handler.post(this);
            }
        }
    }

    @Override
    public final void run() {
        TextView textView = (TextView) this.viewRef.get();
        InputFilter inputFilter = (InputFilter) this.filterRef.get();
        if (inputFilter != null && textView != null) {
            InputFilter[] filters = textView.getFilters();
            if (filters != null) {
                for (int i = 0; i < filters.length; i++) {
                    // Filters are matched by identity, so a removed or replaced filter, even an
                    // equal one, stops the update.
                    if (filters[i] == inputFilter) {
                        if (textView.isAttachedToWindow()) {
                            CharSequence text = textView.getText();
                            EmojiCompat processor = EmojiCompat.get();
                            int length = text == null ? 0 : text.length();
                            CharSequence processed = processor.process(text, 0, length);
                            // process returns the same instance when nothing changed, so setText
                            // and the selection work are skipped.
                            if (text == processed) {
                                return;
                            }
                            // The selection is read from the processed text before setText and
                            // reapplied to it afterwards.
                            int selectionStart = Selection.getSelectionStart(processed);
                            int selectionEnd = Selection.getSelectionEnd(processed);
                            textView.setText(processed);
                            if (processed instanceof Spannable) {
                                Spannable spannable = (Spannable) processed;
                                // If only one end is valid it becomes a collapsed caret; if
                                // neither is valid, no selection is set.
                                if (selectionStart < 0 || selectionEnd < 0) {
                                    if (selectionStart >= 0) {
                                        Selection.setSelection(spannable, selectionStart);
                                        return;
                                    } else if (selectionEnd >= 0) {
                                        Selection.setSelection(spannable, selectionEnd);
                                        return;
                                    } else {
                                        return;
                                    }
                                } else {
                                    Selection.setSelection(spannable, selectionStart, selectionEnd);
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                }
            }
        }
    }
}
