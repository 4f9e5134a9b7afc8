/*
 * Runs deferred work on the next Choreographer frame: either a plain Runnable, or a profile write
 * for the given Context that is scheduled a few seconds later.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstaller;
import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class DeferredInitTask implements Choreographer.FrameCallback {

    public final Object payload;
    public final int kind;

    public DeferredInitTask(final Runnable payload) {
        this.kind = 0;
        this.payload = payload;
    }

    /**
     * Only the Context is stored; kind 1 routes doFrame to the profile-write branch.
     */
    public DeferredInitTask(final ProfileInstallerInitializer initializer, final Context payload) {
        this.kind = 1;
        this.payload = payload;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch(kind) {
            case 0:
                ((Runnable)payload).run();
                break;
            default:
                final Context context = (Context)this.payload;
                // The asynchronous handler on the main looper only handles the delay; the write
                // itself runs on a new thread.
                final Handler asyncHandler = Handler.createAsync(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so the jitter is 0 to 999 ms and the total delay is
                // 5000 to 5999 ms.
                final int nextInt = new Random().nextInt(Math.max(1000, 1));
                // The profile is written off the main thread, as the initializer does.
                asyncHandler.postDelayed(() -> new Thread(() -> ProfileInstaller.writeProfile(context)).start(), nextInt + 5000);
                break;
        }
    }
}
