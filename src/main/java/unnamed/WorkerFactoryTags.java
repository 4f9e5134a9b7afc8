package unnamed;

/**
 * Holds the log tag for the worker factory.
 */
public abstract class WorkerFactoryTags {
   public static final String TAG = qe1.h("WorkerFactory");
}
