/*
 * Accessors for one content payload: its clip, flags, source and ContentInfo.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentPayload {
    ClipData getClip2();

    int getFlags2();

    ContentInfo getContentInfo();

    int getSource2();
}
