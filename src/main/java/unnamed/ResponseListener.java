/*
 * Two of the methods funnel into the others: onEvent calls logResult with its arguments, and
 * onCompressedAsset calls logDiagnostic. An implementer that overrides only logResult and
 * logDiagnostic therefore still sees every event.
 */
package unnamed;

/**
 * Receives the diagnostics and the result codes of an install or background operation (the
 * baseline-profile installer reports here). Every method has a do-nothing default.
 */
public interface ResponseListener {
    /** A diagnostic without a result, e.g. the profile in the APK is compressed. */
    default void logDiagnostic() {
    }

    /** The operation finished with resultCode; ex is the failure, when there is one. */
    default void logResult(int resultCode, Object ex) {
    }

    /** A result delivered by code and value. */
    default void onEvent(int resultCode, Object data) {
        logResult(resultCode, data);
    }

    /** The asset being read turned out to be compressed. */
    default void onCompressedAsset() {
        logDiagnostic();
    }
}
