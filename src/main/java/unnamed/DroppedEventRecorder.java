/*
 * Packs two objects and a long into one value whose meaning depends on which interface method is
 * called, each method casting the two objects to the types it needs. As a database function it
 * adds amount to the dropped-event count stored for a log source and drop reason, inserting the
 * row the first time. As a provider consumer it passes source, amount and event data to an
 * EventLogger. As guarded work it queues a retry event at the scheduler's current time plus
 * amount, and as a work item function it hands item, amount and a map to a RequestFactory.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

public final class DroppedEventRecorder implements DatabaseFunction, ProviderConsumer, GuardedWork, WorkItemFunction {
    public final Object first;
    public final long amount;
    public final Object second;

    public DroppedEventRecorder(Object first, long amount, Object second) {
        this.first = first;
        this.amount = amount;
        this.second = second;
    }

    public DroppedEventRecorder(Object first, Object second, long amount) {

        this.first = first;
        this.second = second;
        this.amount = amount;
    }

    @Override
    public final Object apply(Object database) {
        // The reason code is turned into text so it can be bound as a query argument next to the
        // source.
        String[] args = {(String) this.first, Integer.toString(((DropReason) this.second).code)};
        SQLiteDatabase db = (SQLiteDatabase) database;
        Cursor rawQuery = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
        try {
            // The cursor only tests whether a row exists, so it is closed right after counting;
            // the catch checks isClosed, so a failure after that point does not close it twice.
            boolean exists = rawQuery.getCount() > 0;
            rawQuery.close();
            long count = this.amount;
            if (!exists) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("log_source", args[0]);
                // The reason is parsed back to an Integer so the inserted column holds a number,
                // not text.
                contentValues.put("reason", Integer.valueOf(args[1]));
                contentValues.put("events_dropped_count", Long.valueOf(count));
                db.insert("log_event_dropped", null, contentValues);
                return null;
            }
            // The count is joined into the SQL as a long literal while source and reason stay
            // bound, so an amount of 3 yields events_dropped_count + 3.
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + count + " WHERE log_source = ? AND reason = ?", new String[]{args[0], Integer.toString(((DropReason) this.second).code)});
            return null;
        } catch (Throwable throwable) {
            if (!rawQuery.isClosed()) {
                rawQuery.close();
            }
            throw throwable;
        }
    }

    @Override
    public final void recordEvent(ValueProvider provider) {
        Object source = this.first;
        ((EventLogger) provider.get()).logEvent((String) source, this.amount, (EventData) this.second);
    }

    @Override
    public final Object scheduleEvent() {
        // The retry time is the time source's now() plus amount, so now 1000 and amount 500 queue
        // an event at 1500.
        UploadScheduler scheduler = (UploadScheduler) this.first;
        ((WorkQueue) scheduler.workQueue).enqueue(new RetryScheduleEvent(((TimeSource) scheduler.timeSource).now() + this.amount, (TransportEndpoint) this.second));
        return null;
    }

    @Override
    public final Object execute(WorkItem item) {
        return ((RequestFactory) this.first).create(item, this.amount, (HashMap) this.second);
    }
}
