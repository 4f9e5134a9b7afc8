/*
 * Callback tested on each emoji match in a text, then asked for a result.
 */
package unnamed;

import androidx.emoji2.text.EmojiMetadata;

public interface MatchCallback {
   boolean matchAt(CharSequence text, int start, int end, EmojiMetadata record);

   Object getResult();
}
