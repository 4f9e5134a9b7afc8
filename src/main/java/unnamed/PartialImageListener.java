/*
 * Returns false from onPartialImage, so ImageDecoder fails the decode on a decode error instead of
 * keeping a partly decoded image.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException e) {
        return false;
    }
}
