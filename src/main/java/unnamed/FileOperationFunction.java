/*
 * Runs one of four operations on the shared owner, chosen by the operation code, and gives each
 * outcome back as a ListenableFuture. Code 0 returns the owner's stored future under a lock. Codes
 * 1 and 2 first take a Uri out of owner.b through zw0.b. Any other code treats its argument as a
 * Uri and moves its ".bak" sibling back over it.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.measurement.zzsk;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class FileOperationFunction implements vd {
    public final int operation;
    public final k3 owner;

    public FileOperationFunction(k3 owner, int operation) {
        this.operation = operation;
        this.owner = owner;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws IOException {
        int operation = this.operation;
        k3 owner = this.owner;
        switch (operation) {
            case 0:
                // owner.j is read while holding owner.h, so other code that locks owner.h before
                // changing j can't interleave with this read.
                synchronized (owner.h) {
                    return (ListenableFuture) owner.j;
                }
            case 1:
                {
                    Void unused = (Void) obj;
                    return zw0.d(owner.d((Uri) zw0.b((ListenableFuture) owner.b)));
                }
            case 2:
                owner.e((Uri) zw0.b((ListenableFuture) owner.b), obj);
                // a31.o is returned on success both here and at the end of the restore path.
                return a31.o;
            default:
                {
                    // Moves an existing ".bak" copy back over the original file.
                    Uri uri = (Uri) obj;
                    // For a Uri whose path is /data/x.json, the backup Uri is identical except its
                    // path is /data/x.json.bak.
                    Uri backupUri = uri.buildUpon().path(String.valueOf(uri.getPath()).concat(".bak")).build();
                    try {
                        x24 storage = (x24) owner.e;
                        v24 backup = storage.b(backupUri);
                        // Only when backup.a.b(backup.d) holds is anything moved; otherwise the
                        // call completes with a31.o and nothing changes.
                        if (backup.a.b(backup.d)) {
                            v24 source = storage.b(backupUri);
                            v24 target = storage.b(uri);
                            l34 backend = source.a;
                            // A rename needs the source and target to share one backend object; a
                            // mismatch throws zzsk.
                            if (backend != target.a) {
                                throw new zzsk("Cannot rename file across backends");
                            }
                            backend.f(source.d, target.d);
                        }
                    } catch (IOException e) {
                        // An IOException is turned into a returned future through zw0.c instead of
                        // being thrown.
                        return zw0.c(e);
                    }
                    return a31.o;
                }
        }
    }
}
