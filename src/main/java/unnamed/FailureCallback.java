package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Told the exception of a task that failed (Play services' OnFailureListener).
 */
public interface FailureCallback extends OnFailureListener {
}
