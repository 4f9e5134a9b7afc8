package com.galvenix.purchaseorderapp.ui.backup.schedule

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.services.drive.Drive
import java.util.Calendar
import kotlinx.coroutines.coroutineScope
import unnamed.BackupSchedulePrefs
import unnamed.DriveBackupEngine
import unnamed.DriveServiceFactory
import unnamed.DriveBackupSource
import unnamed.GoogleSignInUtil
import unnamed.RoomDataEngine

/**
 * Performs the auto-backup in the background: load the signed-in Google account, build a Drive
 * service, collect the data to back up, upload it, and (optionally) prune older backups. Silently
 * skips when offline, not signed in to Google, or there's no data.
 */
class AutoBackupWorker(val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    /**
     * Every outcome maps to Result.success(), so WorkManager never retries this run; a failure
     * simply waits for the next scheduled run.
     */
    override suspend fun doWork(): Result = coroutineScope {
        try {
            // The work runs daily; a weekly schedule backs up only on its chosen weekday
            // (Calendar's 1 = Sunday .. 7 = Saturday, 0 for daily).
            val day = BackupSchedulePrefs.get(context).a()
            if (day <= 0 || day == Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) runBackup()
            Result.success()
        } catch (e: Exception) {
            // A failed run still reports success.
            Result.success()
        }
    }

    suspend fun runBackup() {
        // Skip quietly when there's no connectivity.
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        @Suppress("DEPRECATION")
        if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting && !activeNetwork.isConnected) return

        // Skip quietly when no Google account is signed in.
        val account: GoogleSignInAccount = GoogleSignInUtil.getSignedInAccount(context) ?: return
        // The Drive service is built only after the connectivity and sign-in checks have passed.
        val drive: Drive = DriveServiceFactory.createDriveService(context, account)
        val tables = RoomDataEngine(context, 9).fetch()
        // An empty fetch ends the run before any upload, so no empty backup is written.
        if (tables.isEmpty()) return
        val engine = DriveBackupEngine(context, 21)
        val source = DriveBackupSource(drive)
        val ok = engine.upload(context, source, tables)
        // Pruning runs only after a successful upload and only when the keep_only_recent_backups
        // preference is on, so a failed upload never costs an older backup.
        if (ok && BackupSchedulePrefs.get(context).prefs.getBoolean("keep_only_recent_backups", false)) {
            engine.prune(source)
        }
    }
}
