/*
 * Single-instance Executor that runs each command asynchronously on the main thread by posting it
 * to a main-looper Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {

  INSTANCE;

  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  @Override
  public final void execute(Runnable command) {
    mainHandler.post(command);
  }
}
