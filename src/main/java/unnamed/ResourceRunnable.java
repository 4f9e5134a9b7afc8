/*
 * Binds a request to a provider so the pair can be posted to an executor. run executes on
 * whichever thread calls it, and exceptions from execute propagate out of run.
 */
package unnamed;

/**
 * Carries out one request against its provider when run.
 */
public final class ResourceRunnable implements Runnable {
    public final Request request;
    public final ResourceProvider provider;

    public ResourceRunnable(Request request, ResourceProvider provider) {
        this.request = request;
        this.provider = provider;
    }

    @Override
    public void run() {
        request.execute(provider);
    }
}
