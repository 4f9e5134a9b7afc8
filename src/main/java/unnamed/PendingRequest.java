package unnamed;

/**
 * A request to a URL not yet sent, with the client that sends it and whether it needs the
 * device's location.
 */
public final class PendingRequest {
    public final String url;
    public final RequestClient client;
    public final boolean requiresLocation;

    public PendingRequest(String url, RequestClient client, boolean requiresLocation) {
        this.url = url;
        this.client = client;
        this.requiresLocation = requiresLocation;
    }

    public void send() {
        client.enqueue(this);
    }
}
