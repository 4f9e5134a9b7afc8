/*
 * Implements two kinds of deferred work, chosen by mode.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventRetryJob implements Retryable, GuardedWork {
    // 0 schedules a Runnable, 1 a Callable, 2 records a failed upload attempt
    public final int mode;
    public final Object owner;
    public final Object payload;
    public final long delayMillis;
    public final Object timeUnit;

    public EventRetryJob(SchedulerHost owner, Object payload, long delayMillis, TimeUnit timeUnit, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.delayMillis = delayMillis;
        this.timeUnit = timeUnit;
    }

    /**
     * The event ids go in payload and the TransportContext goes in timeUnit. runOnce casts them
     * back to those types.
     */
    public EventRetryJob(EventStore owner, Iterable payload, TransportContext transportContext, long delayMillis) {
        this.mode = 2;
        this.owner = owner;
        this.payload = payload;
        this.timeUnit = transportContext;
        this.delayMillis = delayMillis;
    }

    @Override
    public ScheduledFuture scheduleTask(Callback2 callback) {
        SchedulerHost host = (SchedulerHost) owner;
        switch (mode) {
            case 0:
                return host.executor.schedule(new RunnableTaskWrapper(
                        host,
                        (Runnable) payload,
                        callback,
                        1
                ), delayMillis, (TimeUnit) timeUnit);
            default:
                return host.executor.schedule(new CallableTaskWrapper(
                        host,
                        (Callable) payload,
                        callback,
                        0
                ), delayMillis, (TimeUnit) timeUnit);
        }
    }

    @Override
    public Object runOnce() {
        // The casts here mean this method only works on a job built by the second constructor.
        EventStore eventStore = (EventStore) owner;
        Iterable iterable = (Iterable) payload;
        TransportContext transportContext = (TransportContext) timeUnit;
        EventDatabase eventDatabase = (EventDatabase) eventStore.database;
        eventDatabase.getClass();
        // An empty batch skips all database changes but still schedules the next call time below.
        if (iterable.iterator().hasNext()) {
            String sql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(EventDatabase.toIdList(iterable));
            SQLiteDatabase writableDatabase = eventDatabase.getDatabase();
            // The increment, the dropped-count report and the delete share one transaction, so a
            // failure in any of them rolls back all three.
            writableDatabase.beginTransaction();
            try {
                writableDatabase.compileStatement(sql).execute();
                // events that reached 16 attempts are reported as dropped, then deleted
                Cursor query = writableDatabase.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= " + 16 + " GROUP BY transport_name", null);
                try {
                    while (query.moveToNext()) {
                        // Each row is one transport. For example, 4 events of one transport at 16
                        // or more attempts produce one recordLogEventDropped call with count 4.
                        int i = query.getInt(0);
                        String string = query.getString(1);
                        eventDatabase.recordLogEventDropped(i, RetryReason.MAX_RETRIES_REACHED, string);
                    }
                } finally {
                    query.close();
                }
                // The delete runs after the counts are reported, so the dropped events are counted
                // before they disappear.
                writableDatabase.compileStatement("DELETE FROM events WHERE num_attempts >= " + 16).execute();
                // This line is reached only when nothing above threw. endTransaction in the
                // finally block then commits, or it rolls back if this line was skipped.
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }
        }
        ListConverter listConverter = (ListConverter) eventStore.clock;
        // The next call time is the clock's time plus delayMillis. For example, 1000 plus 30000
        // gives 31000.
        long nextCallTime = listConverter.getTime() + delayMillis;
        // The schedule is written in its own transaction, separate from the attempt update above.
        eventDatabase.runInTransaction(new RetryScheduleEvent(nextCallTime, transportContext));
        return null;
    }
}
