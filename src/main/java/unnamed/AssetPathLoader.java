package unnamed;

import android.content.res.AssetManager;
import android.net.Uri;

import java.util.List;

/**
 * Loads app assets named by file:///android_asset/... URIs: the factory makes the fetcher that reads
 * the asset. kind is kept for the factory's choice of data (stream or file descriptor).
 */
public final class AssetPathLoader implements ResourceLoader {
    private static final String ASSET_SEGMENT = "android_asset";
    public final int kind;
    public final AssetManager assetManager;
    public final AssetLoaderFactory factory;

    public AssetPathLoader(int kind, AssetManager assetManager, AssetLoaderFactory factory) {
        this.kind = kind;
        this.assetManager = assetManager;
        this.factory = factory;
    }

    @Override
    public boolean handles(Object model) {
        if (!(model instanceof Uri)) {
            return false;
        }
        Uri uri = (Uri) model;
        List<String> segments = uri.getPathSegments();
        return "file".equals(uri.getScheme()) && !segments.isEmpty() && ASSET_SEGMENT.equals(segments.get(0));
    }

    /** The fetcher of the asset the URI names (the path after /android_asset/). */
    @Override
    public Object buildLoadData(Object model, int width, int height, EncodeOptions options) {
        String path = ((Uri) model).toString().substring(("file:///" + ASSET_SEGMENT + "/").length());
        return factory.createLoader(assetManager, path);
    }
}
