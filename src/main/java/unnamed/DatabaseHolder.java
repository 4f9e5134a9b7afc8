/*
 * Lazily builds one AppDatabase and returns that same object on every later call. The null check
 * and the creation both run under the lock of the shared holder, so concurrent first calls create
 * it only once.
 */
package unnamed;

import android.content.Context;

public final class DatabaseHolder {
    public static final DatabaseHolder INSTANCE;
    public AppDatabase database;

    static {
        DatabaseHolder holder = new DatabaseHolder();
        holder.database = null;
        INSTANCE = holder;
    }

    public static AppDatabase getInstance(Context context) {
        DatabaseHolder holder = DatabaseHolder.INSTANCE;
        synchronized(holder) {
            if(holder.database == null) {
                // Uses the application context when there is one, and falls back to the passed
                // context only if it is null.
                Context appContext = context.getApplicationContext();
                if(appContext != null) {
                    context = appContext;
                }
                holder.database = new AppDatabase(context, 4);
            }
            return holder.database;
        }
    }
}
