/*
 * Tests the scheduled Drive backup against a local Drive server kept in a temporary folder. The
 * first test schedules the backup through the backup screens, then lets WorkManager's test driver
 * run the periodic work. The second runs AutoBackupWorker directly to find when a run uploads
 * nothing. WorkManager is set up with a synchronous executor before anything uses it. The @After
 * method closes the server, clears the static token source and resets the app. Old backups are
 * uploaded first, so each test can tell which files a run added or deleted.
 */
package com.galvenix.purchaseorderapp.backup;

import static com.galvenix.purchaseorderapp.AppTestSupport.*;
import static com.galvenix.purchaseorderapp.backup.BackupFixtures.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.galvenix.purchaseorderapp.ui.backup.AutoBackupActivity;
import com.galvenix.purchaseorderapp.ui.backup.BackupAndRestoreActivity;
import com.galvenix.purchaseorderapp.ui.backup.schedule.AutoBackupWorker;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.gms.auth.api.signin.local.LocalGoogleSignIn;
import com.google.api.services.drive.local.LocalDriveServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import unnamed.DriveBackupSource;
import unnamed.DriveServiceFactory;

/** The scheduled backup to Google Drive, set up on the backup screen and run by WorkManager. */
@RunWith(RobolectricTestRunner.class)
public class AutoBackupTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LocalDriveServer drive;

    @Before
    public void setUp() throws Exception {
        // A synchronous executor runs work on the calling thread, so a run happens within the test
        // driver's own calls.
        WorkManagerTestInitHelper.initializeTestWorkManager(context(),
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // Each test gets its own drive folder under the rule's temporary folder.
        drive = startDrive(folder.newFolder("drive"));
    }

    @After
    public void stop() throws Exception {
        drive.close();
        // tokenSource is static, so leaving it set would carry into the next test.
        DriveServiceFactory.tokenSource = null;
        BackupFixtures.freshInstall();
    }

    @Test
    public void autoBackupScheduledOnTheScreenUploadsAndKeepsOnlyTheRecentBackups() throws Exception {
        MainActivity home = onboard();
        seed(1);
        // Six old backups make trimming visible: 6 old plus 1 new is 7, and keeping five drops the
        // two oldest.
        List<String> old = uploadOldBackups(6);
        BackupAndRestoreActivity screen = openBackupScreen(home);
        click(screen, R.id.cardLinkGoogleDrive);
        answerSignIn(screen);

        click(screen, R.id.cardAutobackup);
        ShadowActivity shadow = Shadows.shadowOf(screen);
        // The settings screen was started for a result. Its intent is kept so that result can be
        // sent back to the backup screen below.
        Intent settingsIntent = shadow.getNextStartedActivityForResult().intent;
        AutoBackupActivity settings = start(AutoBackupActivity.class, settingsIntent);
        click(settings, R.id.btnDaily);
        settings.findViewById(R.id.switchKeepOnlyRecentBackups).performClick();
        idle();
        // Keeping only recent backups is confirmed in a dialog first.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(settings, R.id.btnSave);
        // Save finishes the settings screen with RESULT_OK after writing both preference flags.
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(settings).getResultCode());
        assertTrue(prefs().getBoolean("auto_backup", false));
        assertTrue(prefs().getBoolean("keep_only_recent_backups", false));

        List<WorkInfo> work = WorkManager.getInstance(context()).getWorkInfosForUniqueWork("takebackup").get();
        assertEquals(1, work.size());
        WorkInfo scheduled = work.get(0);
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.getState());
        assertEquals(NetworkType.CONNECTED, scheduled.getConstraints().getRequiredNetworkType());
        // Daily means 24 × 3600 × 1000 = 86,400,000 ms between runs.
        assertEquals(24L * 3600 * 1000, scheduled.getPeriodicityInfo().getRepeatIntervalMillis());

        // Back on the backup screen, the schedule shows.
        shadow.receiveResult(settingsIntent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvAutoBackupActive).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvKeepinOnlyRecent).getVisibility());

        // The time comes, with a network: one backup is added and only the newest five stay.
        WorkManagerTestInitHelper.getTestDriver(context()).setAllConstraintsMet(scheduled.getId());
        // With constraints and the initial delay both met, the worker runs at once on the
        // synchronous executor.
        WorkManagerTestInitHelper.getTestDriver(context()).setInitialDelayMet(scheduled.getId());
        waitUntil("the scheduled backup", () -> drive.fileNames().size() == DriveBackupSource.KEEP_RECENT
                && !old.contains(drive.fileNames().get(DriveBackupSource.KEEP_RECENT - 1)));
        List<String> kept = drive.fileNames();
        assertEquals(DriveBackupSource.KEEP_RECENT, kept.size());
        // Old names at indexes 2 to 5 are the first four kept, and the fifth is the new .backup
        // file.
        assertEquals(old.subList(2, 6), kept.subList(0, 4));
        assertTrue(kept.get(4).endsWith(".backup"));
    }

    @Test
    public void aRunSkipsWhenNotSignedInOfflineOnAnotherDayOrWithNoData() throws Exception {
        seed(1);
        List<String> old = uploadOldBackups(6);
        // Auto backup is on with keep-only-recent off, so a run that uploads deletes nothing.
        prefs().edit().putBoolean("auto_backup", true).putBoolean("keep_only_recent_backups", false).apply();

        // Not signed in to Google.
        assertEquals(ListenableWorker.Result.success(), run());
        assertEquals(old, drive.fileNames());

        LocalGoogleSignIn.signIn(context(), ACCOUNT);
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Clearing the active network info makes the device look offline. It is restored for the
        // later runs.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(ListenableWorker.Result.success(), run());
        assertEquals(old, drive.fileNames());
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(network);

        // A weekly backup on another weekday waits for its day.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // today % 7 + 1 is the next day in Calendar's 1 to 7 numbering, so Saturday (7) becomes
        // Sunday (1) and Monday (2) becomes 3. The stored day is never today.
        prefs().edit().putInt("auto_backup_day", today % 7 + 1).apply();
        assertEquals(ListenableWorker.Result.success(), run());
        assertEquals(old, drive.fileNames());

        // Its day: a backup is added, and with "keep only recent" off none is deleted.
        prefs().edit().putInt("auto_backup_day", today).apply();
        assertEquals(ListenableWorker.Result.success(), run());
        // Seven files: the six old ones plus the new one.
        assertEquals(7, drive.fileNames().size());
        assertEquals(old, drive.fileNames().subList(0, 6));

        // Nothing to back up: no business and no order.
        wipe();
        assertEquals(ListenableWorker.Result.success(), run());
        // Still seven files after the wipe, because with no business and no order the run uploads
        // nothing.
        assertEquals(7, drive.fileNames().size());
    }

    // --- helpers ---

    private ListenableWorker.Result run() throws Exception {
        AutoBackupWorker worker = TestListenableWorkerBuilder.from(context(), AutoBackupWorker.class).build();
        // get blocks until the worker's future gives its result.
        return worker.startWork().get();
    }

    /** Backups made earlier (by hand or by former runs), oldest first. */
    private List<String> uploadOldBackups(int count) throws Exception {
        DriveBackupSource source = new DriveBackupSource(
                DriveServiceFactory.createDriveService(context(), LocalGoogleSignIn.account(ACCOUNT)));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // The loop index makes each name distinct. The listing below must show them in upload
            // order.
            File file = folder.newFile("PurchaseOrderMaker_2024010" + i + "_090000.backup");
            Files.write(file.toPath(), new byte[] {1, 2, 3});
            io(() -> source.upload(file));
            names.add(file.getName());
        }
        assertEquals(names, drive.fileNames());
        return names;
    }
}
