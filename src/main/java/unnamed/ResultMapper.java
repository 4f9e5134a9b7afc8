/*
 * Adapts one input into a ListenableFuture, choosing the behavior from the kind passed at
 * construction; the two shared instances cover kind 0 and kind 2.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.zzmk;
import com.google.common.util.concurrent.ListenableFuture;

public final class ResultMapper implements AsyncMapper {
  public static final ResultMapper API_ERROR_MAPPER = new ResultMapper(0);
  public static final ResultMapper URI_MAPPER = new ResultMapper(2);
  public final int kind;

  public ResultMapper(int kind) {
      this.kind = kind;
  }

  @Override
  public final ListenableFuture apply(Object object) {
    // Kind 0 rethrows an ApiException as zzmk, carrying the status's n field, the message and the
    // original exception as cause; kind 2 and any other kind ignore the Uri and return an already
    // completed future holding an empty string.
    switch (kind) {
        case 0: {
            ApiException exception = (ApiException) object;
            Status status = exception.n;
            throw new zzmk(status.n, exception.getMessage(), exception);
        }
        case 1: {
            AsyncInput input = (AsyncInput) object;
            throw null;
        }
        default: {
            Uri uri = (Uri) object;
            return FutureUtils.immediate("");
        }
    }
  }
}
