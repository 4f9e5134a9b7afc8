package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Result carrying the status of a completed operation.
 */
public interface StatusResult {

  /**
   * Returns the status of the operation.
   */
  Status getStatus();

}
