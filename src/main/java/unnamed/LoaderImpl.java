/*
 * Accepts String, File and Uri models and turns each into a Uri with toUri. It then hands the load
 * to uriLoader, so every model is loaded the same way a Uri would be.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

/**
 * Loads models that name a content (a String or a File) by turning them into a Uri and handing
 * that to the registry's Uri loader (Glide's StringLoader / UriLoader pair).
 */
public final class LoaderImpl implements ResourceLoader {
    public final ResourceLoader uriLoader;
    public final int kind;

    public LoaderImpl(ResourceLoader uriLoader, int kind) {
        this.uriLoader = uriLoader;
        this.kind = kind;
    }

    @Override
    public boolean handles(Object model) {
        return model instanceof String || model instanceof File || model instanceof Uri;
    }

    @Override
    public Object buildLoadData(Object model, int width, int height, EncodeOptions options) {
        Uri uri = toUri(model);
        // Both an empty string and a Uri that uriLoader declines give null instead of load data.
        if (uri == null || !uriLoader.handles(uri)) {
            return null;
        }
        return uriLoader.buildLoadData(uri, width, height, options);
    }

    /** A path without a scheme is a local file; null for an empty string. */
    static Uri toUri(Object model) {
        if (model instanceof Uri) {
            return (Uri) model;
        }
        if (model instanceof File) {
            return Uri.fromFile((File) model);
        }
        String s = String.valueOf(model);
        if (s.isEmpty()) {
            return null;
        }
        if (s.charAt(0) == '/') {
            return Uri.fromFile(new File(s));
        }
        Uri uri = Uri.parse(s);
        return uri.getScheme() == null ? Uri.fromFile(new File(s)) : uri;
    }
}
