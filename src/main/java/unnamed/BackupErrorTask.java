/*
 * Writes one error-level log line with the stack trace under the tag DataBackup and returns Unit.
 * It has no other effect.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block (on the main dispatcher) that reports a failed backup step in the log: kind 0
 * writing the backup, 1 reading it, 3 opening the backup file.
 */
public final class BackupErrorTask implements Function2<Object, Object, Object> {
    public final Exception error;
    public final int kind;

    public BackupErrorTask(Exception error, Object completion, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        String step;
        switch (kind) {
            case 0:
                step = "Could not write the backup";
                break;
            case 1:
                step = "Could not read the backup";
                break;
            // Kind 3, and every kind other than 0 or 1, ends up here, so kind 2 also logs the
            // file-opening message.
            default:
                step = "Could not open the backup file";
                break;
        }
        Log.e("DataBackup", step, error);
        return Unit.INSTANCE;
    }
}
