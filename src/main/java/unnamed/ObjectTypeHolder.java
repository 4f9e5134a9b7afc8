/*
 * Holds a per-instance ArrayMap and AtomicReference, plus a shared LoadPath whose types are all
 * Object and whose single decode path has no decoders and a unit transcoder.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ObjectTypeHolder {
    public static final LoadPath defaultSpec = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, UnitTranscoder.get(), null)), null);
    public final ArrayMap cache = new ArrayMap();
    public final AtomicReference pendingValue = new AtomicReference();
}
