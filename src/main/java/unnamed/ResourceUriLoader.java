/*
 * Adapts Glide's ResourceLoader to this code's DataLoader interface. The superclass resolves the
 * integer id through resources and passes the resulting URI to uriLoader. The constructor casts
 * uriLoader without a check, so it must accept Uri models.
 */
package unnamed;

import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ResourceLoader;

/**
 * Loads an app resource id for Glide by turning it into its android.resource:// URI and handing
 * that to the URI loader (Glide's ResourceLoader).
 */
public final class ResourceUriLoader extends ResourceLoader<Object> implements DataLoader<Integer, Object> {
    @SuppressWarnings("unchecked")
    public ResourceUriLoader(Resources resources, ModelLoader uriLoader) {
        super(resources, (ModelLoader<Uri, Object>) uriLoader);
    }
}
