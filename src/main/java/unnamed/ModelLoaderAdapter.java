/*
 * Adapts three decoding paths to a72, and kind decides how loader and resources are cast. Kind 0
 * wraps another a72 and pairs a non-null result with Resources in a wn. Kind 1 decodes a Uri
 * through c72 and converts it with b82.h. Other kinds decode an InputStream with ai0.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ModelLoaderAdapter implements a72 {
    public final int kind;
    public final Object loader;
    public final Object resources;

    /**
     * kind must match the objects: for 0 an a72 and Resources, for 1 a c72 and a vn, otherwise an
     * ai0 and an af1. A mismatch throws ClassCastException inside a.
     */
    public ModelLoaderAdapter(int i, Object obj, Object obj2) {
        this.kind = i;
        this.loader = obj;
        this.resources = obj2;
    }

    public ModelLoaderAdapter(Resources resources, a72 decoder) {
        this.kind = 0;
        this.resources = resources;
        this.loader = decoder;
    }

    @Override
    public final x62 a(Object obj, int width, int height, tq1 options) throws IOException {
        int kind = this.kind;
        wn converted = null;
        switch (kind) {
            case 0:
                x62 resource = ((a72) this.loader).a(obj, width, height, options);
                Resources res = (Resources) this.resources;
                if (resource == null) {
                    return null;
                }
                return new wn(res, resource);
            case 1:
                Uri uri = (Uri) obj;
                x62 drawableResource = ((c72) this.loader).c(uri, options);
                if (drawableResource != null) {
                    Drawable drawable = (Drawable) ((xx0) drawableResource).get();
                    // When c72.c returns null, converted stays null and that null is returned.
                    converted = b82.h((vn) this.resources, drawable, width, height);
                }
                return converted;
            default:
                InputStream inputStream = (InputStream) obj;
                f32 bufferedStream;
                boolean ownsStream;
                // A stream that is already an f32 is used as is; any other stream gets an f32
                // backed by the af1, and only that wrapper gets c() afterwards.
                if (inputStream instanceof f32) {
                    bufferedStream = (f32) inputStream;
                    ownsStream = false;
                } else {
                    bufferedStream = new f32(inputStream, (af1) this.resources);
                    ownsStream = true;
                }
                ArrayDeque pool = ym0.p;
                ym0 polled;
                // ym0 objects are shared through the static ym0.p deque, so each poll and offer
                // locks it; an empty deque yields a new ym0.
                synchronized (pool) {
                    polled = (ym0) pool.poll();
                }
                ym0 passthrough = polled == null ? new ym0() : polled;
                passthrough.n = bufferedStream;
                h01 markStream = new h01(passthrough);
                bh1 callbacks = new bh1(15, bufferedStream, passthrough);
                wn decoded;
                try {
                    ai0 downsampler = (ai0) this.loader;
                    decoded = downsampler.a(new nk0(markStream, downsampler.d, downsampler.c), width, height, options, callbacks);
                } catch (Throwable th) {
                    // A failure gets the same cleanup as success before the rethrow: fields are
                    // cleared so the pooled ym0 keeps no stream, then an owned f32 gets c().
                    passthrough.o = null;
                    passthrough.n = null;
                    ArrayDeque releasePool = ym0.p;
                    synchronized (releasePool) {
                        releasePool.offer(passthrough);
                    }
                    if (ownsStream) {
                        bufferedStream.c();
                    }
                    throw th;
                }
                passthrough.o = null;
                passthrough.n = null;
                synchronized (pool) {
                    pool.offer(passthrough);
                }
                if (ownsStream) {
                    bufferedStream.c();
                }
                return decoded;
        }
    }

    @Override
    public final boolean b(Object obj, tq1 options) throws IOException {
        switch (this.kind) {
            case 0:
                return ((a72) this.loader).b(obj, options);
            case 1:
                // Only Uris with the android.resource scheme pass, and the default kind accepts
                // every stream.
                return "android.resource".equals(((Uri) obj).getScheme());
            default:
                InputStream inputStream = (InputStream) obj;
                return true;
        }
    }
}
