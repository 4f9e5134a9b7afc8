/*
 * Holds three values fixed at construction: an AbstractSafeParcelable owner, a String tag and a
 * time in milliseconds.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ScheduledJob {
  public ScheduledJob(AbstractSafeParcelable owner, String tag, long timeMillis) {
    this.owner = owner;
    this.tag = tag;
    this.timeMillis = timeMillis;
  }

  public final AbstractSafeParcelable owner;

  public final String tag;

  public final long timeMillis;
}
