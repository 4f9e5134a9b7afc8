/*
 * Runs one of two actions chosen by kind and always returns Unit. Kind 0 takes a Set, copies the
 * captured BackupRunner's operations while holding that runner's lock, and walks the copy. Any
 * other kind passes the input, as a Throwable, to the captured JobChildNode's handleError.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class LockedMapAction extends BaseAction implements ActionFunction {
    /**
     * 0 selects the backup-runner branch, and any other value selects error forwarding.
     */
    public final int kind;

    public LockedMapAction(int i, Object o, Class c, String s, String s1, int i1, int i2, int i3) {
        super(i, o, c, s, s1, i1, i2);
        this.kind = i3;
    }

    @Override
    public final Object apply(Object input) {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.captured;
        switch(this.kind) {
            case 0: {
                ((Set)input).getClass();
                BackupRunner backupRunner = (BackupRunner)receiver;
                ReentrantLock lock = backupRunner.lock;
                Iterable operations;
                // The values are copied while the lock is held, so iteration happens on a snapshot
                // after the lock is released. Unlocking in finally frees the lock even if copying
                // throws.
                lock.lock();
                try {
                    operations = CollectionUtilsKt.toList(backupRunner.operations.values());
                }
                finally {
                    lock.unlock();
                }
                Iterator iterator = operations.iterator();
                if(iterator.hasNext()) {
                    ((Operation)iterator.next()).getClass();
                    throw null;
                }
                break;
            }
            // Any kind other than 0 treats the captured object as a JobChildNode and the input as
            // a Throwable.
            default: {
                ((JobChildNode)receiver).handleError(((Throwable)input));
            }
        }
        return unit;
    }
}
