/*
 * A Glide DataFetcher base for content read through a ContentResolver. Subclasses supply openData
 * and closeData. loadData keeps the opened object in data so cleanup can close it afterwards.
 * Results are always reported as DataSource.LOCAL, and cancel does nothing.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher implements DataFetcher {
    public Object data;
    public final boolean isAccessMediaLocationGranted;
    public final ContentResolver resolver;
    public final Uri uri;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri, boolean z) {
        this.resolver = contentResolver;
        this.uri = uri;
        this.isAccessMediaLocationGranted = z;
    }

    public abstract void closeData(Object obj) throws IOException;

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
        Object currentData = this.data;
        if (currentData != null) {
            try {
                // An IOException while closing is ignored; cleanup has no way to report it.
                closeData(currentData);
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    public abstract Object openData(ContentResolver contentResolver, Uri uri) throws FileNotFoundException;

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        Uri uri = this.uri;
        try {
            Object openedData = openData(this.resolver, uri);
            // The object is stored before the callback runs, so cleanup can close it whatever the
            // callback does.
            this.data = openedData;
            callback.onDataReady(openedData);
        } catch (FileNotFoundException e) {
            // Level 3 is Log.DEBUG. A missing resource is logged only when debug logging is
            // enabled for this tag, and it is always passed to onLoadFailed. In that case data is
            // left as it was.
            if (Log.isLoggable("LocalUriFetcher", 3)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            callback.onLoadFailed(e);
        }
    }
}
