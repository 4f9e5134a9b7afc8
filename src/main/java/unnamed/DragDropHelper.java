/*
 * Delivers dropped clip data to a view through the content-receiving path of androidx ViewCompat.
 * Both methods first ask the activity for drag-and-drop permissions on the event, then wrap the
 * clip in a ContentInfoCompat. The text variant also moves the cursor to the drop point first.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public abstract class DragDropHelper {
    public static boolean handleDragDrop(DragEvent dragEvent, TextView textView, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        // Converts the drop coordinates to a character offset so the content lands where it was
        // dropped.
        int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        // The batch edit groups the selection change and the insertion; finally ends it even if
        // receiving throws.
        textView.beginBatchEdit();
        try {
            Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
            ClipData clipData = dragEvent.getClipData();
            // Source 3 is a drag and drop; the builder picks the platform form for the API level.
            ContentInfoCompat.Builder clipDataBuilderC = new ContentInfoCompat.Builder(clipData, 3);
            ViewCompat.performReceiveContent(textView, clipDataBuilderC.build());
            // Reports the drop as handled whenever no exception is thrown.
            return true;
        } finally {
            textView.endBatchEdit();
        }
    }

    public static boolean handleDragDropNoSelection(DragEvent dragEvent, View view, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        ClipData clipData = dragEvent.getClipData();
        // Source 3 is a drag and drop; the builder picks the platform form for the API level.
        ContentInfoCompat.Builder clipDataBuilderC = new ContentInfoCompat.Builder(clipData, 3);
        ViewCompat.performReceiveContent(view, clipDataBuilderC.build());
        return true;
    }
}
