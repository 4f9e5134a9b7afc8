/*
 * Immutable value holder: the constructor copies its five arguments into final public fields and
 * checks none of them, so a zero or negative period or batch size is kept as given. The two
 * booleans and the three ints sit next to each other, so arguments passed in the wrong order still
 * compile.
 */
package unnamed;

/**
 * How calls to a remote service are measured: the configuration's version, whether invocations
 * and their timings are recorded, and how they are batched.
 */
public final class TelemetryConfiguration {
    public final int version;
    public final boolean methodInvocationTelemetryEnabled;
    public final boolean methodTimingTelemetryEnabled;
    public final int batchPeriodMillis;
    public final int maxMethodInvocationsInBatch;

    public TelemetryConfiguration(int version, boolean methodInvocationTelemetryEnabled, boolean methodTimingTelemetryEnabled, int batchPeriodMillis, int maxMethodInvocationsInBatch) {
        this.version = version;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxMethodInvocationsInBatch = maxMethodInvocationsInBatch;
    }
}
