/*
 * Counts callbacks from a fixed number of tasks under one lock and settles a single result task
 * once their total reaches that number.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

/**
 * Completes the result task once every underlying task has succeeded, failed or been canceled.
 */
public final class TaskAllCompletion implements SuccessCallback, FailureCallback, CancelCallback {
	public final int expectedCount;
	public final TaskImpl completionSource;
	public final Object lock = new Object();

	// All fields below protected by 'lock'.
	public int successCount;
	public int failureCount;
	public int cancelCount;
	public Exception exception;
	public boolean cancelled;

	public TaskAllCompletion(int expectedCount, TaskImpl completionSource) {
		this.expectedCount = expectedCount;
		this.completionSource = completionSource;
	}

	/**
	 * The caller must hold lock. It acts only when the total equals expectedCount exactly, so a
	 * count of zero never settles. Failure outranks cancellation, which outranks success.
	 */
	public final void checkCompletion() {
		if (successCount + failureCount + cancelCount != expectedCount) {
			return;
		}

		if (exception != null) {
			// With 2 failures out of 5, the message reads "2 out of 5 underlying tasks failed".
			String errorMessage = new StringBuilder(String.valueOf(failureCount).length() + 32 + String.valueOf(expectedCount).length())
					.append(failureCount).append(" out of ").append(expectedCount).append(" underlying tasks failed").toString();
			completionSource.setException(new ExecutionException(errorMessage, exception));
		} else if (cancelled) {
			completionSource.cancel();
		} else {
			completionSource.setResult(null);
		}
	}

	@Override
	public void onCanceled() {
		synchronized (lock) {
			cancelCount++;
			cancelled = true;
			checkCompletion();
		}
	}

	@Override
	public void onFailure(Exception e) {
		synchronized (lock) {
			failureCount++;
			// A later failure overwrites this, so the cause given is the last one reported.
			exception = e;
			checkCompletion();
		}
	}

	@Override
	public void onSuccess(Object ignored) {
		synchronized (lock) {
			successCount++;
			checkCompletion();
		}
	}
}
