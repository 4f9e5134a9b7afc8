/*
 * Model loader whose kind picks its behavior: kind 0 accepts any model, kind 1 treats models as
 * files, and other kinds accept nothing and build no load data.
 */
package unnamed;

import java.io.File;

public final class FileModelLoaderFactory implements ResourceLoader {
    public final int kind;
    public static final FileModelLoaderFactory ANY_INSTANCE = new FileModelLoaderFactory(0);

    @Override // unnamed.ResourceLoader
    public final boolean handles(Object obj) {
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                // Kind 1 accepts after the cast, so a model that is not a File throws
                // ClassCastException instead of returning false.
                File file = (File) obj;
                return true;
            default:
                return false;
        }
    }

    @Override // unnamed.ResourceLoader
    public final LoadResult buildLoadData(Object obj, int width, int height, EncodeOptions encodeOptions) {
        switch (this.kind) {
            case 0:
                return new LoadResult(new ModelKey(obj), new ModelFetcher(1, obj));
            case 1:
                File file = (File) obj;
                return new LoadResult(new ModelKey(file), new ModelFetcher(0, file));
            default:
                return null;
        }
    }

    public FileModelLoaderFactory(int kind) {
        this.kind = kind;
    }
}
