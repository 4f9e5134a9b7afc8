/*
 * Tests linking Google Drive, uploading a backup, restoring from the Drive list, cancelled
 * sign-in, an unreachable Drive, and deleting a backup from the manage screen. Each test gets a
 * local Drive server in a temporary folder from startDrive, and stopDrive tears it down
 * afterwards. Activities the backup screen starts are launched by hand from their recorded
 * intents. For restore, the list's result is handed back to the screen.
 */
package com.galvenix.purchaseorderapp.backup;

import static com.galvenix.purchaseorderapp.AppTestSupport.text;
import static com.galvenix.purchaseorderapp.AppTestSupport.*;
import static com.galvenix.purchaseorderapp.backup.BackupFixtures.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.ui.backup.BackupAndRestoreActivity;
import com.galvenix.purchaseorderapp.ui.backup.ManageBackupsActivity;
import com.galvenix.purchaseorderapp.ui.backup.RestoreBackupListActivity;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.gms.auth.api.signin.local.LocalGoogleSignIn;
import com.google.api.services.drive.local.LocalDriveServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DriveServiceFactory;

/** Linking Google Drive, backing up to it and restoring from it on the backup screen. */
@RunWith(RobolectricTestRunner.class)
public class DriveBackupTest {
    /**
     * Gives each test a new folder for the server's files and for uploads, and deletes it
     * afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LocalDriveServer drive;

    /** Drive is the local replacement; sign-in is the stand-in, whose tokens that server accepts. */
    @Before
    public void setUp() throws Exception {
        drive = startDrive(folder.newFolder("drive"));
    }

    @After
    public void stopDrive() throws Exception {
        // The server is closed and the token source cleared before the statics reset, so the next
        // test's startDrive begins with nothing left over.
        drive.close();
        DriveServiceFactory.tokenSource = null;
        BackupFixtures.freshInstall();
    }

    @Test
    public void linkBackUpToDriveThenRestoreFromTheListBringsEverythingBack() throws Exception {
        MainActivity home = onboard();
        File attachment = seed(1);
        List<List<?>> before = tables();
        BackupAndRestoreActivity screen = openBackupScreen(home);

        click(screen, R.id.cardLinkGoogleDrive);
        // Clicking the link card starts a sign-in, and ACCOUNT answers it. The card's texts then
        // show that Drive is linked.
        answerSignIn(screen);
        assertEquals(ACCOUNT, text(screen, R.id.tvGoogleDriveEmail));
        assertEquals(screen.getString(R.string.text_connected_to_drive), text(screen, R.id.tvLinkGoogleDrive));

        click(screen, R.id.cardBackup);
        chooseInSheet(screen.getString(R.string.text_backup_drive));
        waitUntil("the upload", () -> ShadowToast.shownToastCount() > 0);
        assertEquals(screen.getString(R.string.text_backup_success_drive), ShadowToast.getTextOfLatestToast());
        // The upload put exactly one file on the server.
        assertEquals(1, drive.fileNames().size());

        wipe();

        confirmRestore(screen);
        chooseInSheet(screen.getString(R.string.text_restore_drive));
        ShadowActivity shadow = Shadows.shadowOf(screen);
        // peek leaves the intent queued. The condition waits until the next activity started for a
        // result is the backup list, and getNext then takes that same intent.
        waitUntil("the list of Drive backups", () -> shadow.peekNextStartedActivityForResult() != null
                && RestoreBackupListActivity.class.getName().equals(shadow.peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        Intent listIntent = shadow.getNextStartedActivityForResult().intent;
        // The recorded intent is not run by itself, so the list activity is started here with it.
        RestoreBackupListActivity list = start(RestoreBackupListActivity.class, listIntent);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Measuring and laying out at 1080 by 1920 pixels makes the RecyclerView create its row
        // views; without this getChildAt(0) returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        click(list, R.id.btnSelect);
        assertTrue(list.isFinishing());
        ShadowActivity listShadow = Shadows.shadowOf(list);
        assertEquals(Activity.RESULT_OK, listShadow.getResultCode());
        // The list's result intent is handed back to the screen as the answer to listIntent, and
        // that starts the restore of the chosen backup.
        shadow.receiveResult(listIntent, Activity.RESULT_OK, listShadow.getResultIntent());

        waitUntil("the restore to end", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(screen.getString(R.string.text_restore_success), ShadowToast.getTextOfLatestToast());
        assertEquals(before, tables());
        assertEquals("attachment body", new String(Files.readAllBytes(attachment.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void driveStepsAskForSignInFirstAndAnUnreachableDriveIsReported() throws Exception {
        MainActivity home = onboard();
        seed(1);
        BackupAndRestoreActivity screen = openBackupScreen(home);
        ShadowActivity shadow = Shadows.shadowOf(screen);
        assertEquals(screen.getString(R.string.text_link_to_drive), text(screen, R.id.tvLinkGoogleDrive));

        // Not signed in: backing up to Drive starts the sign-in; cancelling it does nothing.
        click(screen, R.id.cardBackup);
        chooseInSheet(screen.getString(R.string.text_backup_drive));
        // Takes the sign-in intent off the queue and answers it with RESULT_CANCELED and no data.
        ShadowActivity.IntentForResult signIn = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        idle();
        // A cancelled sign-in shows no toast, leaves the card unlinked and uploads nothing.
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(screen.getString(R.string.text_link_to_drive), text(screen, R.id.tvLinkGoogleDrive));
        assertTrue(drive.fileNames().isEmpty());

        // Again, and this time the user signs in: the backup goes on by itself.
        click(screen, R.id.cardBackup);
        chooseInSheet(screen.getString(R.string.text_backup_drive));
        answerSignIn(screen);
        waitUntil("the upload", () -> ShadowToast.shownToastCount() > 0);
        assertEquals(screen.getString(R.string.text_backup_success_drive), ShadowToast.getTextOfLatestToast());
        assertEquals(ACCOUNT, text(screen, R.id.tvGoogleDriveEmail));
        assertEquals(1, drive.fileNames().size());

        // Drive can't be reached (offline): each step says so and the data stays.
        drive.close();
        List<List<?>> now = tables();
        click(screen, R.id.cardBackup);
        chooseInSheet(screen.getString(R.string.text_backup_drive));
        waitUntil("the failed upload", () -> ShadowToast.shownToastCount() > 1);
        assertEquals(screen.getString(R.string.text_backup_failed_reconnect), ShadowToast.getTextOfLatestToast());
        confirmRestore(screen);
        chooseInSheet(screen.getString(R.string.text_restore_drive));
        waitUntil("the failed listing", () -> ShadowToast.shownToastCount() > 2);
        assertEquals(screen.getString(R.string.text_timeout_or_reconnect), ShadowToast.getTextOfLatestToast());
        click(screen, R.id.cardManageBackup);
        waitUntil("the failed listing", () -> ShadowToast.shownToastCount() > 3);
        assertEquals(screen.getString(R.string.text_timeout_or_reconnect), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(now, tables());

        // Unlinking signs the account out.
        click(screen, R.id.cardLinkGoogleDrive);
        assertEquals(screen.getString(R.string.text_link_to_drive), text(screen, R.id.tvLinkGoogleDrive));
        assertEquals("", text(screen, R.id.tvGoogleDriveEmail));
        assertNull(com.google.android.gms.auth.api.signin.GoogleSignIn.getLastSignedInAccount(screen));
    }

    @Test
    public void manageBackupsDeletesTheChosenBackupOnDrive() throws Exception {
        MainActivity home = onboard();
        // Signs in directly and uploads two small files through DriveBackupSource, so the manage
        // screen has two backups to show. Each upload runs on the io thread.
        LocalGoogleSignIn.signIn(context(), ACCOUNT);
        unnamed.DriveBackupSource source = new unnamed.DriveBackupSource(
                DriveServiceFactory.createDriveService(context(), LocalGoogleSignIn.account(ACCOUNT)));
        for (String name : new String[] {"PurchaseOrderMaker_20240101_090000.backup", "PurchaseOrderMaker_20240102_090000.backup"}) {
            File file = folder.newFile(name);
            Files.write(file.toPath(), new byte[] {1});
            io(() -> source.upload(file));
        }
        BackupAndRestoreActivity screen = openBackupScreen(home);
        click(screen, R.id.cardManageBackup);
        ShadowActivity shadow = Shadows.shadowOf(screen);
        // The manage screen is started without asking for a result, so the check uses
        // peekNextStartedActivity rather than the for-result queue.
        waitUntil("the backups screen", () -> shadow.peekNextStartedActivity() != null);
        ManageBackupsActivity manage = start(ManageBackupsActivity.class, shadow.getNextStartedActivity());
        RecyclerView rows = manage.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        View row = null;
        // Scans the rows that were laid out for the one whose name holds the first file's stamp.
        // If several match, the last one wins; if none does, row stays null.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View candidate = rows.getChildAt(i);
            TextView name = candidate.findViewById(R.id.tvBackupName);
            if (name != null && name.getText().toString().contains("20240101")) row = candidate;
        }
        assertNotNull("no row for the older backup", row);
        // Counted before the delete, so the wait can notice the adapter shrinking.
        int shown = rows.getAdapter().getItemCount();
        row.findViewById(R.id.ivDelete).performClick();
        idle();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the delete", () -> rows.getAdapter().getItemCount() < shown);
        // Only the second file is left on the server, which shows the delete removed the chosen
        // backup and nothing else.
        assertEquals(java.util.Arrays.asList("PurchaseOrderMaker_20240102_090000.backup"), drive.fileNames());
    }
}
