/*
 * Holds an application context and a set of object suppliers, each passed through
 * CoroutineLauncher.ensureSerializable. It builds a data source and a lock manager from those same
 * supplier fields, so all three objects draw from one primary and one secondary supplier.
 * ensureInitialized sets a global fallback only when no initialization is pending.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class ContextServiceRegistry {
   
   public static final AtomicReference pendingInit = new AtomicReference<>();
   public static final Object LOCK = new Object();
   
   public static volatile ContextServiceRegistry instance = null;
   public static final ObjectProvider defaultSupplier = CoroutineLauncher.ensureSerializable(ProviderDefaults.DEFAULT_SUPPLIER);
   
   public final Context appContext;
   public final ObjectProvider primarySupplier;
   public final ObjectProvider secondarySupplier;
   public final ObjectProvider cacheSupplier;
   public final ObjectProvider storageSupplier;
   public final ContextDataSource dataSource;
   public final ObjectProvider timeSupplier;
   public final ContextLockManager lockManager;
   public final LineChartHelper cache = new LineChartHelper(16);

   public ContextServiceRegistry(Context context, ObjectProvider primary, ObjectProvider secondary, ObjectProvider cacheSource, ObjectProvider storage, ObjectProvider time) {
      // Only the application context is kept, not the context that was passed in.
      this.appContext = context.getApplicationContext();
      this.primarySupplier = CoroutineLauncher.ensureSerializable(primary);
      this.secondarySupplier = CoroutineLauncher.ensureSerializable(secondary);
      // The cache source is first wrapped in a ProviderAdapter with 24, and then made serializable
      // like the other suppliers.
      this.cacheSupplier = CoroutineLauncher.ensureSerializable(new ProviderAdapter(24, cacheSource));
      this.storageSupplier = CoroutineLauncher.ensureSerializable(storage);
      // This must stay after the supplier assignments it reads, because a field that is not yet
      // assigned would be passed on as null.
      this.dataSource = new ContextDataSource(this.appContext, this.primarySupplier, this.storageSupplier, this.secondarySupplier);
      this.timeSupplier = CoroutineLauncher.ensureSerializable(time);
      this.lockManager = new ContextLockManager(this.appContext, this.primarySupplier, this.cacheSupplier, this.secondarySupplier);
   }

   public static void ensureInitialized() {
      // The empty block waits until any current holder of GlobalRegistry.LOCK releases it, and the
      // check below runs after the lock is released.
      synchronized (GlobalRegistry.LOCK) {}
      // The fallback is set only when nothing is pending and no fallback exists yet, so repeated
      // calls keep the first fallback.
      if (pendingInit.get() == null && GlobalRegistry.fallback == null) {
         GlobalRegistry.fallback = new TaskException();
      }
   }

   public final SessionHandle getSession() {
      // Whatever the primary supplier returns is cast, so a value that is not a SessionHandle
      // throws ClassCastException.
      return (SessionHandle)this.primarySupplier.get();
   }
}
