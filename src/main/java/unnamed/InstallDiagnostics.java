package unnamed;

/**
 * Told what the install of the app's baseline profile did: a result or diagnostic code with its
 * data, and a note when the profile on disk is compressed.
 */
public interface InstallDiagnostics {
    void onEvent(int code, Object data);

    void onCompleted();
}
