/*
 * Continuation frame that, on each step, saves the incoming result, sets the top bit of label,
 * hands itself to Dispatcher.dispatch and returns COROUTINE_SUSPENDED.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationFrame {
  public Object result;
  public int label;

  public final Dispatcher continuation;

  public SuspendContinuation(Dispatcher continuation, ContinuationFrame completion) {
    super(completion);
    this.continuation = continuation;
  }

  @Override
  public final Object invokeStep(Object result) {
    this.result = result;
    // ORing in Integer.MIN_VALUE sets bit 31 and keeps the low bits, so label 1 becomes
    // 0x80000001.
    this.label |= Integer.MIN_VALUE;
    continuation.dispatch(null, this);
    return SuspendState.COROUTINE_SUSPENDED;
  }
}
