/*
 * A plain holder that pairs the Context used to open the logo assets with an int read option; both
 * values are fixed at construction.
 */
package unnamed;

import android.content.Context;

/**
 * The source of the business logo pictures: the context whose assets hold them, and the read
 * option for the asset files that are not plain JSON.
 */
public final class ThumbnailSource {
    public final Context context;
    public final int sourceOption;

    public ThumbnailSource(Context context, int sourceOption) {
        this.context = context;
        this.sourceOption = sourceOption;
    }
}
