package unnamed;

/**
 * Status of a connection attempt to a service: code 0 is success, any other code a failure, with an
 * optional message.
 */
public final class ConnectionStatus {
    public static final int SUCCESS = 0;
    public final int statusCode;
    public final String message;

    public ConnectionStatus(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public boolean isSuccess() {
        return statusCode == SUCCESS;
    }

    @Override
    public String toString() {
        return "ConnectionStatus{statusCode=" + statusCode + ", message=" + message + "}";
    }
}
