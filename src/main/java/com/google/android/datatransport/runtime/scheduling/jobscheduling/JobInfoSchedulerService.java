/*
 * Receives job starts from the platform scheduler: each start bumps the static counter n and moves
 * the work to a new named thread with the job's parameters.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

import unnamed.TaskRunnable;

/**
 * The job that uploads queued events when the job scheduler runs it. This build has no event
 * backend, so a run only finishes the job (on a background thread, TaskRunnable case 15) without
 * asking for a reschedule; n counts the runs.
 */
public class JobInfoSchedulerService extends JobService {
    public static int n;

    @Override
    public boolean onStartJob(JobParameters params) {
        n++;
        new Thread(new TaskRunnable(15, this, params), "JobInfoSchedulerService").start();
        // True keeps the job open until jobFinished is called for these params.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
