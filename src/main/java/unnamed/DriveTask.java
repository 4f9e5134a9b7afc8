/*
 * Runs one Drive backup operation as a Kotlin Function2. Its scope and continuation arguments are
 * ignored, and the constructor's completion argument is not stored. Only kind 3 is handled: it
 * deletes fileId through DriveBackupSource.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block (on the IO dispatcher) doing one call on the Drive backup folder for a file id:
 * kind 3 deletes the backup. Blocking Drive calls; their IOException fails the block.
 */
public final class DriveTask implements Function2<Object, Object, Object> {
    public final DriveBackupSource driveService;
    public final String fileId;
    public final int kind;

    public DriveTask(DriveBackupSource driveService, String fileId, Object completion, int kind) {
        this.driveService = driveService;
        this.fileId = fileId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        if (kind != 3) {
            // Any other kind fails at once instead of silently doing nothing.
            throw new IllegalArgumentException("No Drive call of kind " + kind);
        }
        try {
            driveService.delete(fileId);
        } catch (java.io.IOException e) {
            // The IOException is wrapped because invoke cannot throw a checked exception; the
            // block fails with a RuntimeException that carries it.
            throw new RuntimeException(e);
        }
        return Unit.INSTANCE;
    }
}
