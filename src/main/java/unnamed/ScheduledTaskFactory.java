/*
 * Captures a command with its initial delay, period and time unit. Each schedule call wraps the
 * command and the given callback in a ScheduledTask, submits it to the host's executor service and
 * returns the future. Mode 0 schedules at a fixed rate and every other mode with a fixed delay.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTaskFactory implements Retryable {
   public final int mode;
   public final SchedulerHost executor;
   public final Runnable command;
   public final long initialDelay;
   public final long period;
   public final TimeUnit unit;

   public ScheduledTaskFactory(SchedulerHost executor, Runnable command, long initialDelay, long period, TimeUnit unit, int mode) {
      this.mode = mode;
      this.executor = executor;
      this.command = command;
      this.initialDelay = initialDelay;
      this.period = period;
      this.unit = unit;
   }

   @Override
   public final ScheduledFuture schedule(Callback2 callback) {
      SchedulerHost host = this.executor;
      Runnable task = this.command;
      switch (this.mode) {
         case 0:
            // A fixed rate spaces the starts of runs one period apart. The fixed delay below waits
            // one period after each run ends, so a long run pushes the later ones back.
            return host.service.scheduleAtFixedRate(new ScheduledTask(host, task, callback, 0), this.initialDelay, this.period, this.unit);
         default:
            return host.service.scheduleWithFixedDelay(new ScheduledTask(host, task, callback, 2), this.initialDelay, this.period, this.unit);
      }
   }
}
