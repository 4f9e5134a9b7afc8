package unnamed;

/**
 * The number of rows the last INSERT, UPDATE or DELETE changed on a connection.
 */
public final class ConnectionChanges {
    private ConnectionChanges() {
    }

    public static int count(DatabaseConnection connection) {
        return connection.changes();
    }
}
