/*
 * Holds the crash-report settings as public final fields that are set once by the constructor and
 * afterwards only read. isExpired compares the stored expiry against a clock value the caller
 * passes in, so the object never reads the time itself. Features groups the three collection
 * switches.
 */
package unnamed;

/**
 * The crash-report settings parsed from the settings JSON ({@link PageExporter#parse}): when they
 * expire, the session limits, the collected features and the on-demand upload rate.
 */
public final class SettingsResult implements ParsedResult {
    public final long expiresAtMillis;
    public final SessionLimits sessionData;
    public final Features featureFlagData;
    /**
     * The upload rate, backoff base and step duration are stored exactly as passed; no range is
     * checked here.
     */
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public SettingsResult(long expiresAtMillis, SessionLimits sessionData, Features featureFlagData,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlagData = featureFlagData;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }

    /** Whether the settings have expired at currentTimeMillis. */
    public boolean isExpired(long currentTimeMillis) {
        // The comparison is strictly less-than, so the settings still count as current at the
        // expiry instant itself. For example, an expiry of 1000 is not expired at 1000 but is
        // expired at 1001.
        return expiresAtMillis < currentTimeMillis;
    }

    /** What the crash reporter collects. */
    public static final class Features {
        public final boolean collectReports;
        public final boolean collectAnrs;
        public final boolean collectBuildIds;

        public Features(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
            this.collectReports = collectReports;
            this.collectAnrs = collectAnrs;
            this.collectBuildIds = collectBuildIds;
        }
    }
}
