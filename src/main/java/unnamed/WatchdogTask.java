/*
 * Runs one of two checks on a ConnectionManager, chosen by mode. Mode 0 verifies the thread and,
 * if still connected, logs inactivity and disconnects. Any other mode only logs a warning that
 * tasks have been queued for a long time.
 */
package unnamed;

public final class WatchdogTask extends TaskBase {
    public final int mode;
    public final ConnectionManager manager;

    public WatchdogTask(ConnectionManager connectionManager, ServiceContext service, int i) {
        super(service);
        this.mode = i;
        this.manager = connectionManager;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ConnectionManager connectionManager = this.manager;
        switch (i) {
            case 0:
                connectionManager.verifyThread();
                // Nothing happens when the manager is already disconnected.
                if (connectionManager.isConnected()) {
                    EventLog log = ((ServiceContext) connectionManager.host).log;
                    // The log is passed to checkInitialized before it is used to write the
                    // message.
                    ServiceContext.checkInitialized(log);
                    log.verboseLog.log("Inactivity, disconnecting from the service");
                    connectionManager.disconnect();
                }
                return;

            default: {
                EventLog log = ((ServiceContext) connectionManager.host).log;
                ServiceContext.checkInitialized(log);
                log.warningLog.log("Tasks have been queued for a long time");
                return;
            }
        }
    }
}
