/*
 * A single-method contract: given a video's content URI, return a Cursor over its thumbnail row.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

/** Looks up the stored thumbnail of a video (its MediaStore row). */
public interface ThumbnailQuery {
    Cursor queryThumbnail(Uri videoUri);
}
