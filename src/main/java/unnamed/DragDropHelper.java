package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragDropHelper {
    public static boolean handleDragDrop(DragEvent dragEvent, TextView textView, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        textView.beginBatchEdit();
        try {
            Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
            ClipData clipData = dragEvent.getClipData();
            ClipDataBuilder clipDataBuilderC;
            if (Build.VERSION.SDK_INT >= 31) {
                clipDataBuilderC = new Callback2(clipData, 3);
            } else {
                LegacyClipDataBuilder legacyClipDataBuilder = new LegacyClipDataBuilder();
                legacyClipDataBuilder.clipData = clipData;
                legacyClipDataBuilder.flags = 3;
                clipDataBuilderC = legacyClipDataBuilder;
            }
            ContentHelper.performReceiveContent(textView, clipDataBuilderC.build());
            return true;
        } finally {
            textView.endBatchEdit();
        }
    }

    public static boolean handleDragDropNoSelection(DragEvent dragEvent, View view, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        ClipData clipData = dragEvent.getClipData();
        ClipDataBuilder clipDataBuilderC;
        if (Build.VERSION.SDK_INT >= 31) {
            clipDataBuilderC = new Callback2(clipData, 3);
        } else {
            LegacyClipDataBuilder legacyClipDataBuilder = new LegacyClipDataBuilder();
            legacyClipDataBuilder.clipData = clipData;
            legacyClipDataBuilder.flags = 3;
            clipDataBuilderC = legacyClipDataBuilder;
        }
        ContentHelper.performReceiveContent(view, clipDataBuilderC.build());
        return true;
    }
}
