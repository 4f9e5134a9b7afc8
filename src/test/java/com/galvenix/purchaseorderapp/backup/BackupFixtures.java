/*
 * Shared helpers for the backup tests: they reset process-wide state between tests, connect the
 * app's Drive client and sign-in to a local Drive server, and walk the backup screen through its
 * cards, sheets and dialogs. They also seed, read and clear every table the backup covers. All
 * database work goes through io, which runs each call on one daemon thread and blocks until it
 * ends, so seed, tables and wipe see each other's writes in the order they were submitted.
 */
package com.galvenix.purchaseorderapp.backup;

import static com.galvenix.purchaseorderapp.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvenix.purchaseorderapp.AppTestSupport;
import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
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

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.preference.PreferenceManager;
import com.google.android.gms.auth.api.signin.local.LocalGoogleSignIn;
import com.google.api.services.drive.local.LocalDriveServer;
import unnamed.AppDatabase;
import unnamed.DriveServiceFactory;

/** What the backup tests share: a fresh install per method, the app's data of every kind, the backup screen's choices. */
final class BackupFixtures {
    /**
     * One executor serves every test, and it has a single thread, so database calls from the test
     * thread run one after another in submission order. Because the thread is a daemon, it never
     * keeps the JVM alive after the run.
     */
    private static final ExecutorService io = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "backup-test-io");
        thread.setDaemon(true);
        return thread;
    });

    private BackupFixtures() {
    }

    /** Each test method is a fresh install: what the app keeps in statics goes, and the signed-in account. */
    static void freshInstall() throws Exception {
        AppTestSupport.forgetApp();
        // Google sign-in keeps the signed-in account in process-wide singletons too.
        for (String[] singleton : new String[][] {{"com.google.android.gms.auth.api.signin.internal.zbn", "zbd"},
                {"com.google.android.gms.auth.api.signin.internal.Storage", "zab"}}) {
            // Each pair is a class name and the name of one of its static fields. The field is
            // found by reflection, made accessible and set to null, so the next test starts with
            // no remembered account. A missing class or field throws and fails the reset; the pair
            // is never silently skipped.
            java.lang.reflect.Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * Every sign-in in these tests answers with this account, and the Drive tests compare the
     * email shown on screen against it.
     */
    static final String ACCOUNT = "ann@example.com";

    /**
     * Google Drive for a test: the local replacement, started on 127.0.0.1 in folder; the app's
     * Drive client is pointed at it, and the sign-in stand-in's tokens come from it.
     */
    static LocalDriveServer startDrive(File folder) throws Exception {
        // The server keeps its files in folder. Its root URL is stored under the "drive_root_url"
        // preference, and its token issuer is handed to sign-in.
        LocalDriveServer drive = LocalDriveServer.start(folder);
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("drive_root_url", drive.rootUrl()).apply();
        LocalGoogleSignIn.useTokens(drive::issueToken);
        // DriveServiceFactory now takes its tokens from sign-in, which gets them from the same
        // server, so the server accepts every request. Whoever calls this must close the server
        // and set tokenSource back to null, as DriveBackupTest.stopDrive does.
        DriveServiceFactory.tokenSource = LocalGoogleSignIn::token;
        return drive;
    }

    /** The Google sign-in the screen started last: the user picks the account. */
    static void answerSignIn(Activity screen) {
        // getNextStartedActivityForResult removes the intent it returns, so each call sees the
        // next started activity. A null result means the screen started no sign-in, and the
        // assertion fails the test.
        ShadowActivity shadow = Shadows.shadowOf(screen);
        ShadowActivity.IntentForResult signIn = shadow.getNextStartedActivityForResult();
        assertNotNull("no sign-in started", signIn);
        shadow.receiveResult(signIn.intent, Activity.RESULT_OK, LocalGoogleSignIn.signInResult(screen, ACCOUNT));
        // Lets the main looper run, so the screen handles the sign-in result before this method
        // returns.
        idle();
    }

    static BackupAndRestoreActivity openBackupScreen(MainActivity home) {
        click(home, R.id.tabMore);
        // The backup card is looked up twice because it may not exist until the More tab has been
        // built. Waiting for isShown also keeps the click from landing on a view that is not yet
        // visible.
        waitUntil("the More tab", () -> home.findViewById(R.id.cardBackupRestore) != null && home.findViewById(R.id.cardBackupRestore).isShown());
        click(home, R.id.cardBackupRestore);
        return follow(home, BackupAndRestoreActivity.class);
    }

    /** Restore card, then the confirmation's positive button. */
    static void confirmRestore(BackupAndRestoreActivity screen) {
        click(screen, R.id.cardRestore);
        // The click must open the dialog straight away, since the latest dialog is taken at once.
        // The cast requires an androidx AlertDialog; any other dialog type fails with
        // ClassCastException.
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Picks a row by its exact text in the newest dialog. A missing sheet and a missing row fail
     * with separate messages, so the failure says which one was absent.
     */
    static void chooseInSheet(String label) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("no choice sheet", sheet);
        View row = findText(sheet.getWindow().getDecorView(), label);
        assertNotNull("no choice " + label, row);
        row.performClick();
        idle();
    }

    /**
     * Searches depth first and returns the first TextView, in child order, whose text matches.
     * contentEquals compares characters only, so styled text still matches a plain String. Returns
     * null when nothing matches.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** One row of every kind the backup holds, and an order's attachment file. */
    static File seed(long businessId) throws Exception {
        // Each row is tied to businessId. The business is inserted on its own io call before the
        // order is given it as business info.
        AppDatabase db = database();
        Vendor vendor = new Vendor();
        vendor.setVendorBusinessId(businessId);
        vendor.setVendorName("Harbour Supplies");
        vendor.setVendorEmail("sales@harbour.example");
        Item item = new Item();
        item.setItemBusinessId(businessId);
        item.setItemName("Steel bolts");
        item.setItemPrice(new BigDecimal("0.25"));
        item.setItemUnit("pcs");
        Recipient recipient = new Recipient(0, businessId, "Dock 4", "dock@example.com", "555-0100", "1 Quay St", "Harbour", "Ring first", false);
        Signature signature = new Signature(0, businessId, new byte[] {1, 2, 3, 4}, true, 500L);
        PurchaseOrder order = new PurchaseOrder();
        Business business = new Business(businessId, new CurrencyInfo(), new LanguageInfo(), "Acme Trading", "buy@acme.example", "555-0199",
                "2 Mill Road", "Leeds", "acme.example", "PO00042", null, true, 7, new Template(), true, 1000L, 2000L, "VAT", "GB123",
                BusinessMode.NORMAL);
        io(() -> db.businessLoader().insertBlocking(business));
        order.setBusinessInfo(business);
        order.getPurchaseOrderInfo().setNumber("PO00042");
        order.setVendorInfo(vendor);
        order.setItems(new ArrayList<>(Arrays.asList(item)));
        order.setTotalAmount(new BigDecimal("10.00"));
        // The order's UUID names its folder under attached_files, so it is assigned before the
        // folder and file are made and before the order is stored. The attachment then points at
        // that file through a file URI.
        String uuid = order.assignUUID();
        File folder = new File(new File(context().getFilesDir(), "attached_files"), uuid);
        folder.mkdirs();
        File attachment = new File(folder, "spec.pdf");
        try (FileOutputStream out = new FileOutputStream(attachment)) {
            out.write("attachment body".getBytes(StandardCharsets.UTF_8));
        }
        order.setAttachments(new ArrayList<>(Arrays.asList(new Attachment(Uri.fromFile(attachment).toString(), "spec.pdf"))));
        RecentPurchaseOrder recent = new RecentPurchaseOrder();
        recent.setRecentOrderBusinessId(businessId);
        recent.setVendorInfo(vendor);
        // All the remaining rows are inserted in one io call. The method returns the attachment
        // file so tests can check that wipe deletes it and that a restore writes it back.
        io(() -> {
            db.vendorDao().insertBlocking(vendor);
            db.itemDao().insertBlocking(item);
            db.unitDao().insertBlocking(new ItemUnit(0, businessId, "Box", "bx"));
            db.notesDao().insertBlocking(new Notes(0, businessId, true, "Pay by bank transfer", 100L, 200L));
            db.termsDao().insertBlocking(new TermsConditions(0, businessId, true, "Net 30", 100L, 100L));
            db.taxDao().insertBlocking(new Tax(0, businessId, true, "VAT", "VAT 20%", "VAT", new BigDecimal("20.00"), 100L, 200L));
            db.signatureDao().insertBlocking(signature);
            db.recipientDao().insertBlocking(recipient);
            db.purchaseOrderDao().insertOrder(order);
            db.templateDao().insertBlocking(new MyTemplate(0, 3, businessId, new Template(), 100L, 100L));
            db.recentOrderDao().insertBlocking(recent);
            return null;
        });
        return attachment;
    }

    /** Every table's rows, in the backup's order. */
    static List<List<?>> tables() throws Exception {
        // Each table's rows are read on the io thread. Tests compare two of these lists with
        // equals, so the model classes' equals decides whether a restore counts as giving the data
        // back.
        AppDatabase db = database();
        return io(() -> Arrays.asList(db.vendorDao().getAllBlocking(), db.itemDao().getAllBlocking(), db.unitDao().getAllBlocking(),
                db.businessLoader().getAllBlocking(), db.notesDao().getAllBlocking(), db.termsDao().getAllBlocking(),
                db.taxDao().getAllBlocking(), db.signatureDao().getAllBlocking(), db.purchaseOrderDao().getAllBlocking(),
                db.recipientDao().getAllBlocking(), db.templateDao().getAllBlocking(), db.recentOrderDao().getAllBlocking()));
    }

    /**
     * Clears all twelve tables, deletes the attached_files folder and removes three preference
     * keys. "purchased" and "free_orders_created" are left alone, so tests can set them on their
     * own. The closing check makes a failed delete show up here instead of as a restore that only
     * seems to pass.
     */
    static void wipe() throws Exception {
        AppDatabase db = database();
        io(() -> {
            db.vendorDao().deleteAllBlocking();
            db.itemDao().deleteAllBlocking();
            db.unitDao().deleteAllBlocking();
            db.businessLoader().deleteAllBlocking();
            db.notesDao().deleteAllBlocking();
            db.termsDao().deleteAllBlocking();
            db.taxDao().deleteAllBlocking();
            db.signatureDao().deleteAllBlocking();
            db.purchaseOrderDao().deleteAllBlocking();
            db.recipientDao().deleteAllBlocking();
            db.templateDao().deleteAllBlocking();
            db.recentOrderDao().deleteAllBlocking();
            return null;
        });
        deleteTree(new File(context().getFilesDir(), "attached_files"));
        prefs().edit().remove("auto_save_po_changes").remove("share_as_image_option").remove("selected_business_id").apply();
        for (List<?> table : tables()) assertTrue(table.isEmpty());
    }

    /**
     * listFiles returns null for a plain file or a missing path, which ends the recursion there.
     * Results of delete are not checked, so a path that is absent causes no error.
     */
    static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }

    /**
     * Same as io, but any exception becomes an AssertionError, so it can be called where checked
     * exceptions cannot be thrown, such as inside a lambda or a waitUntil condition.
     */
    static <T> T rows(Callable<T> call) {
        try {
            return io(call);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * get blocks the caller until the call has run. An exception thrown inside the call comes back
     * wrapped in ExecutionException.
     */
    static <T> T io(Callable<T> call) throws Exception {
        return io.submit(call).get();
    }
}
