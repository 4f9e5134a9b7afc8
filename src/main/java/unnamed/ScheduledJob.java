package unnamed;

/**
 * Immutable record of an owner, a tag and a time in milliseconds.
 */
public final class ScheduledJob {
  public ScheduledJob(BaseParcelable owner, String tag, long timeMillis) {
    this.owner = owner;
    this.tag = tag;
    this.timeMillis = timeMillis;
  }

  public final BaseParcelable owner;

  public final String tag;

  public final long timeMillis;
}
