/*
 * Hands out one received platform ContentInfo, either whole or split into its clip, source and
 * flags.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/** A view of a platform ContentInfo (content received by a view): the info, its clip, source and flags. */
public interface ContentInfoSource {
    ContentInfo getContentInfo();

    ClipData getClip2();

    int getSource2();

    int getFlags2();
}
