package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Told the result of a task that succeeded (Play services' OnSuccessListener).
 */
public interface SuccessCallback extends OnSuccessListener<Object> {
}
