package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;

/**
 * Told that a task was canceled (Play services' OnCanceledListener).
 */
public interface CancelCallback extends OnCanceledListener {
}
