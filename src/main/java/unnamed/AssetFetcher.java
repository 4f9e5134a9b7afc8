/*
 * Extends Glide's AssetPathFetcher so one class serves both asset data types; loadResource, close
 * and getDataClass all branch on kind, so they agree on the type.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fetches an asset file for Glide: kind 0 as a file descriptor, kind 1 (and any other) as a stream.
 */
public final class AssetFetcher extends AssetPathFetcher<Object> implements DataSource<Object> {
    public final int kind;

    public AssetFetcher(AssetManager assetManager, String assetPath, int kind) {
        super(assetManager, assetPath);
        this.kind = kind;
    }

    @Override
    protected Object loadResource(AssetManager assetManager, String path) throws IOException {
        // openFd fails for assets stored compressed in the APK, which open can still read.
        return kind == 0 ? assetManager.openFd(path) : assetManager.open(path);
    }

    @Override
    protected void close(Object data) throws IOException {
        // Closes by the runtime type of data rather than by kind, so either object is closed
        // correctly.
        if (data instanceof AssetFileDescriptor) {
            ((AssetFileDescriptor) data).close();
        } else {
            ((InputStream) data).close();
        }
    }

    @Override
    public Class<Object> getDataClass() {
        return (Class) (kind == 0 ? AssetFileDescriptor.class : InputStream.class);
    }
}
