/*
 * Factory for the Glide data source that reads one asset path.
 */
package unnamed;

import android.content.res.AssetManager;

/**
 * Makes the fetcher that loads an asset for Glide.
 */
public interface AssetLoaderFactory {
    DataSource createLoader(AssetManager assetManager, String assetPath);
}
