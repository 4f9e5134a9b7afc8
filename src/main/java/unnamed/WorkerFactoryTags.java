/*
 * Holds the WorkerFactory log tag, built with WorkManager's Logger prefix helper.
 */
package unnamed;

public abstract class WorkerFactoryTags {
   public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkerFactory");
}
