/*
 * Wraps a Throwable as a failure result printed as FAILURE plus the cause's message.
 */
package unnamed;

public final class FailureResult extends CoroutineLauncher {
  public FailureResult(Throwable cause) {
    this.cause = cause;
  }

  public final Throwable cause;

  @Override
  public String toString() {
    return "FAILURE (" + (cause.getMessage()) + ")";
  }
}
