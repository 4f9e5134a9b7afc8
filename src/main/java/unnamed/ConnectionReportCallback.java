package unnamed;

/**
 * Told the outcome of binding to a remote service.
 */
public interface ConnectionReportCallback {
    void onEvent(ConnectionStatus status);
}
