/*
 * Entry point to the template preview and logo caches: every method forwards directly to
 * MiscHelper, which owns the cache layout and file naming. The static methods need no instance.
 * loadTemplateFromCache does the same lookup as getTemplateCacheFile for callers that hold an
 * instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.galvenix.purchaseorderapp.data.models.businessdata.BusinessLogo;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;

import java.io.File;

/**
 * The app's cache of rendered template previews and business logos (files under cache/templates
 * and cache/logos); the work is done by {@link MiscHelper}. kind tells the merged instances apart
 * (NamedCoroutineElement keeps one as a key).
 */
public final class AttachmentConverter {
    public final int kind;

    public AttachmentConverter(int kind) {
        this.kind = kind;
    }

    /** The cached preview of the template with this cache id, or null when none was saved yet. */
    public static File getTemplateCacheFile(Context context, String cacheId) {
        return MiscHelper.getCachedTemplateFile(context, cacheId);
    }

    /** Draws view at preview size and stores it as the template's cached preview. */
    public static void saveTemplateToCache(Context context, View view, Template template) {
        MiscHelper.saveTemplateToCache(context, view, template);
    }

    public static void saveLogo(Context context, BusinessLogo logo, Bitmap bitmap) {
        // Passes logo and bitmap unchanged to MiscHelper.saveLogoToCache.
        MiscHelper.saveLogoToCache(context, logo, bitmap);
    }

    /** Instance form of {@link #getTemplateCacheFile}, used by the template renderers. */
    public final File loadTemplateFromCache(Context context, String cacheId) {
        return MiscHelper.getCachedTemplateFile(context, cacheId);
    }
}
