/*
 * Tests backing up to a file in the public Download folder and restoring from a file handed back
 * by the system picker, by clicking through the backup screen under Robolectric. Each test
 * onboards, seeds one row of every kind and compares snapshots from tables() taken before and
 * after. backUpToDevice and restoreFrom wrap the cards, sheet choices and picker result.
 * freshInstall runs after every test, so statics and the signed-in account do not carry over into
 * the next.
 */
package com.galvenix.purchaseorderapp.backup;

import static com.galvenix.purchaseorderapp.AppTestSupport.*;
import static com.galvenix.purchaseorderapp.backup.BackupFixtures.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.commons.BusinessMode;
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.Attachment;
import com.galvenix.purchaseorderapp.data.models.orderdata.Notes;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.orderdata.RecentPurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient;
import com.galvenix.purchaseorderapp.data.models.orderdata.Signature;
import com.galvenix.purchaseorderapp.data.models.orderdata.Tax;
import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions;
import com.galvenix.purchaseorderapp.data.models.templatedata.MyTemplate;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.galvenix.purchaseorderapp.data.models.vendoritem.ItemUnit;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;
import com.galvenix.purchaseorderapp.ui.backup.BackupAndRestoreActivity;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppDatabase;
import unnamed.DatabaseHolder;
import unnamed.EncryptedSettings;

/** A backup to a file on the device, and a restore from such a file. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBackupTest {
    @After
    public void freshInstall() throws Exception {
        BackupFixtures.freshInstall();
    }

    @Test
    public void backupToDeviceThenRestoreFromThePickedFileBringsEverythingBack() throws Exception {
        // The seeded business has id 1, which selected_business_id refers to.
        MainActivity home = onboard();
        File attachment = seed(1);
        // "purchased" and "free_orders_created" are set before the backup and changed after the
        // wipe. This lets the final checks tell restored values apart from values the restore left
        // untouched.
        prefs().edit().putBoolean("auto_save_po_changes", true).putString("share_as_image_option", "JPEG")
                .putLong("selected_business_id", 1).putInt("free_orders_created", 1).putBoolean("purchased", true).apply();
        List<List<?>> before = tables();
        BackupAndRestoreActivity screen = openBackupScreen(home);
        // The backup file is checked to be the only .backup file in Download and to be non-empty.
        File backup = backUpToDevice(screen);

        // The user's data goes away (another device, a reinstall, where no purchase is owned and
        // the free orders were used up).
        wipe();
        // wipe removed the attachment's folder, so the file's later return proves that the restore
        // wrote it.
        assertFalse(attachment.exists());
        prefs().edit().putBoolean("purchased", false).putInt("free_orders_created", 3).apply();

        restoreFrom(screen, Uri.fromFile(backup));
        // The screen finishing marks a successful restore; a failed one leaves the screen open, as
        // the next test checks.
        waitUntil("the restore to end", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        assertEquals(screen.getString(R.string.text_restore_success), ShadowToast.getTextOfLatestToast());
        // Every table must match its snapshot from before the backup, row for row.
        assertEquals(before, tables());
        assertEquals("attachment body", new String(Files.readAllBytes(attachment.toPath()), StandardCharsets.UTF_8));
        // The restore read a copy of the picked file in the app's files: the copy is gone, the picked file stays.
        assertFalse(new File(screen.getFilesDir(), backup.getName()).exists());
        assertTrue(backup.exists());
        assertTrue(prefs().getBoolean("auto_save_po_changes", false));
        assertEquals("JPEG", prefs().getString("share_as_image_option", null));
        assertEquals(1, prefs().getLong("selected_business_id", 0));
        // A backup gives back the data, not a licence or free orders.
        assertFalse(prefs().getBoolean("purchased", false));
        assertEquals(3, prefs().getInt("free_orders_created", 0));

    }

    @Test
    public void aCancelledPickOrADamagedOrForeignFileLeavesTheDataAsItWas() throws Exception {
        MainActivity home = onboard();
        File attachment = seed(1);
        BackupAndRestoreActivity screen = openBackupScreen(home);
        File backup = backUpToDevice(screen);
        // Work done after the backup, which a refused restore must not lose.
        Vendor later = new Vendor();
        later.setVendorBusinessId(1);
        later.setVendorName("Added after the backup");
        io(() -> database().vendorDao().insertBlocking(later));
        List<List<?>> now = tables();

        // The picker closed without a choice: nothing is restored and nothing is said.
        confirmRestore(screen);
        chooseInSheet(screen.getString(R.string.text_restore_device));
        ShadowActivity shadow = Shadows.shadowOf(screen);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        // The one toast counted here is the backup's success toast, so the cancel added none.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(screen.isFinishing());

        byte[] bytes = Files.readAllBytes(backup.toPath());
        byte[] damaged = bytes.clone();
        // XORs 64 bytes with 0x5a, starting a third of the way in. For a 3000-byte backup that
        // changes bytes 1000 to 1063 and keeps the length the same.
        for (int i = damaged.length / 3; i < damaged.length / 3 + 64; i++) damaged[i] ^= 0x5a;
        // Keeps only the first half of the bytes, so the file ends early.
        byte[] truncated = Arrays.copyOf(bytes, bytes.length / 2);
        // A ZIP of the same entries, not made by the app (not encrypted).
        java.io.ByteArrayOutputStream plain = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(plain)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("vendors"));
            zip.write("[]".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        // 20000 bytes of 'x', which are neither a ZIP nor the app's backup format.
        byte[] text = new byte[20000];
        Arrays.fill(text, (byte) 'x');
        int attempt = 0;
        for (byte[] content : Arrays.asList(damaged, truncated, plain.toByteArray(), text)) {
            // The files are named picked0 to picked3. attempt is raised after building the name,
            // so the assertion message counts from 1.
            File file = new File(context().getCacheDir(), "picked" + attempt++ + ".backup");
            Files.write(file.toPath(), content);
            // A refused restore does not finish the screen, so the end is detected by a new toast
            // appearing.
            int toasts = ShadowToast.shownToastCount();
            restoreFrom(screen, Uri.fromFile(file));
            waitUntil("the restore to end", () -> ShadowToast.shownToastCount() > toasts);
            assertEquals("attempt " + attempt, screen.getString(R.string.text_restore_failed), ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());
            // Compares with the snapshot that includes the vendor added after the backup, so a
            // partial restore that dropped that vendor would fail here.
            assertEquals(now, tables());
            assertEquals("attachment body", new String(Files.readAllBytes(attachment.toPath()), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void aPickedFileWhoseStreamCountsNoBytesReadyIsRestored() throws Exception {
        MainActivity home = onboard();
        seed(1);
        List<List<?>> before = tables();
        BackupAndRestoreActivity screen = openBackupScreen(home);
        byte[] bytes = Files.readAllBytes(backUpToDevice(screen).toPath());
        wipe();

        // The file comes from another app's provider, whose stream counts no bytes as ready.
        Robolectric.setupContentProvider(PickedFiles.class, "picked.files");
        Uri picked = Uri.parse("content://picked.files/picked.backup");
        // The stream returns the backup bytes but always says 0 bytes are available. The test
        // passes only if the restore reads until end of stream, whatever available() reports.
        Shadows.shadowOf(screen.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(bytes) {
            @Override
            public synchronized int available() {
                return 0;
            }
        });
        restoreFrom(screen, picked);
        waitUntil("the restore to end", screen::isFinishing);
        assertEquals(screen.getString(R.string.text_restore_success), ShadowToast.getTextOfLatestToast());
        assertEquals(before, tables());
    }

    // --- helpers ---

    /** Another app's files, as a document picker hands them: the name and size of each. */
    public static class PickedFiles extends QueryOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Gives one row for any URI: its last path segment as the display name and a size of
            // 0.
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[] {uri.getLastPathSegment(), 0L});
            return cursor;
        }
    }

    /** Backup card, then the device (the second choice); gives the file written, in the shared Download folder. */
    private File backUpToDevice(BackupAndRestoreActivity screen) {
        click(screen, R.id.cardBackup);
        chooseInSheet(screen.getString(R.string.text_backup_device));
        // The shared Download directory, which is where the finished backup is looked for.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Waits for the first toast of the test and then requires it to be the device-backup
        // success message. So this helper works only before any other toast has been shown.
        waitUntil("the backup file", () -> ShadowToast.shownToastCount() > 0);
        assertEquals(screen.getString(R.string.text_backup_success_device), ShadowToast.getTextOfLatestToast());
        File[] files = dir.listFiles((folder, name) -> name.endsWith(".backup"));
        // Exactly one .backup file must exist and it must have content.
        assertEquals(1, files.length);
        assertTrue(files[0].length() > 0);
        return files[0];
    }

    /** Restore card: confirm, choose the device, pick the file in the system picker. */
    private void restoreFrom(BackupAndRestoreActivity screen, Uri picked) {
        confirmRestore(screen);
        chooseInSheet(screen.getString(R.string.text_restore_device));
        ShadowActivity shadow = Shadows.shadowOf(screen);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertNotNull("no file picker", picker);
        // The picker must be a chooser wrapping a GET_CONTENT intent. The picked URI is then
        // returned as the data of a RESULT_OK answer. No idle happens here, so callers wait for
        // the outcome themselves.
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        Intent target = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, target.getAction());
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

}
