/*
 * Drives the app under Robolectric from the Purchases list. Each test onboards, saves orders
 * directly through the same Navigator.saveOrder the form uses, starts the list again, and then
 * opens, exports or changes the status of a row as a user would. Exports are judged by what leaves
 * the app: the chooser's inner intent, the bytes behind its content URI, a file in the downloads,
 * or the document written by the print adapter that HostPrintService captures. Each export is
 * expected to raise the stored order's export count, which limits a free user to two exports per
 * order. Helpers find rows by their number text and pick dialog entries by label. They also
 * remember the intent that opened each order screen, so leave() can hand that screen's result back
 * to the list.
 */
package com.galvenix.purchaseorderapp.export;

import static com.galvenix.purchaseorderapp.AppTestSupport.dialog;
import static com.galvenix.purchaseorderapp.AppTestSupport.text;
import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.context;
import static com.galvenix.purchaseorderapp.AppTestSupport.database;
import static com.galvenix.purchaseorderapp.AppTestSupport.follow;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.launcherIntent;
import static com.galvenix.purchaseorderapp.AppTestSupport.onboard;
import static com.galvenix.purchaseorderapp.AppTestSupport.prefs;
import static com.galvenix.purchaseorderapp.AppTestSupport.start;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvenix.purchaseorderapp.AppTestSupport;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.po.create.PurchaseOrderDetailActivity;
import com.galvenix.purchaseorderapp.ui.po.preview.PreviewAllPagesActivity;
import com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.BusinessManager;
import unnamed.ExportStorage;
import unnamed.Navigator;

/**
 * An order of the Purchases list, its screen and its exports (PDF download, send, share,
 * share as pictures, print), the free users' two exports per order, and its status.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportOrderTest {

    /** 40 item lines: more than one A4 page holds, so the order takes two pages. */
    private static final int LONG_ORDER = 40;

    @Test
    public void aRowOpensTheOrderWhosePdfIsDownloadedWithItsPages() throws Exception {
        MainActivity first = onboard();
        saveOrder(first, "PO-7001", LONG_ORDER, 7);
        // The list is started again after the save, so the new row is read from the database.
        MainActivity home = start(MainActivity.class, launcherIntent());

        PurchaseOrderDetailActivity detail = openOrder(home, "PO-7001");
        assertEquals("Pending", text(detail, R.id.tvPOStatus));
        // Seven delivery days put the delivery date seven days after the order date, and the
        // screen shows that as days left.
        assertEquals("Delivery in 7 days", text(detail, R.id.tvDeliveryIn));
        assertEquals("Acme Supplies", text(detail, R.id.tvVendor));
        assertEquals("2 exports left for this order", text(detail, R.id.tvExportLeft));
        // Only the first page is drawn on the order screen itself.
        waitUntil("the first page", () -> ((ViewGroup) detail.findViewById(R.id.llTemplatePage)).getChildCount() == 1);

        // all pages, zoomable
        click(detail, R.id.llTemplatePage);
        PreviewAllPagesActivity allPages = follow(detail, PreviewAllPagesActivity.class);
        ViewGroup pages = allPages.findViewById(R.id.pagesContainer);
        waitUntil("the pages", () -> pages.getChildCount() > 0);
        assertEquals(2, pages.getChildCount());

        click(detail, R.id.btnExport);
        pick(detail.getString(R.string.text_download_pdf));
        // The toast marks the end of the download. The newest file named PO-7001_ with a .pdf
        // ending is then the one just written, and the toast must name it.
        waitUntil("the download", () -> ShadowToast.getTextOfLatestToast() != null);
        File pdf = ExportStorage.newestFile("PO-7001_", ".pdf");
        assertNotNull("no PDF in the downloads", pdf);
        assertEquals(detail.getString(R.string.text_saved_to_downloads, pdf.getName()), ShadowToast.getTextOfLatestToast());
        String document = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(document.startsWith("%PDF"));
        assertEquals(2, pageCount(document));
        // The label drops at once, but the stored count is updated later, hence the wait.
        assertEquals("1 export left for this order", text(detail, R.id.tvExportLeft));
        waitUntil("the export to be counted", () -> stored("PO-7001").getExportCount() == 1);
    }

    @Test
    public void freeUsersExportEachOrderTwiceThenGetTheUpgradeScreen() throws Exception {
        MainActivity first = onboard();
        saveOrder(first, "PO-7002", 3, 7);
        MainActivity home = start(MainActivity.class, launcherIntent());

        // 1: send from the row's menu: an e-mail to the vendor with the PDF
        rowMenu(home, "PO-7002", home.getString(R.string.text_send));
        Intent send = sharedIntent(home);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        assertEquals("orders@acme.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The attached PDF is read back through its content URI, the same way the receiving app
        // would open it.
        assertTrue(read(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class)).startsWith("%PDF"));
        waitUntil("the send to be counted", () -> stored("PO-7002").getExportCount() == 1);

        // 2: share the PDF from the order's screen
        PurchaseOrderDetailActivity detail = openOrder(home, "PO-7002");
        assertEquals("1 export left for this order", text(detail, R.id.tvExportLeft));
        click(detail, R.id.btnShare);
        Intent share = sharedIntent(detail);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        // After the second export the label switches to the out-of-credits text.
        assertEquals(detail.getString(R.string.text_out_of_credits), text(detail, R.id.tvExportLeft));
        waitUntil("the share to be counted", () -> stored("PO-7002").getExportCount() == 2);

        // 3: no more: the upgrade screen instead of an export, from the screen and from the list
        click(detail, R.id.btnSend);
        waitUntil("the upgrade screen", () -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        Intent upgrade = Shadows.shadowOf(detail).getNextStartedActivity();
        assertNotNull("no upgrade screen", upgrade);
        assertEquals(UpgradeToPremiumActivity.class.getName(), upgrade.getComponent().getClassName());
        assertNull(Shadows.shadowOf(detail).getNextStartedActivity());

        // Going back hands the screen's result to the list. The wait then makes sure the row's
        // copy of the order shows two exports before its menu is used.
        leave(home, detail);
        unnamed.PurchaseOrderAdapter rows = (unnamed.PurchaseOrderAdapter) ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter();
        waitUntil("the list to hold the second export", () -> {
            for (int i = 0; i < rows.getItemCount(); i++) {
                if (rows.getItem(i).getExportCount() == 2) return true;
            }
            return false;
        });
        rowMenu(home, "PO-7002", home.getString(R.string.text_share));
        waitUntil("the upgrade screen", () -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Intent fromList = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull("no upgrade screen", fromList);
        assertEquals(UpgradeToPremiumActivity.class.getName(), fromList.getComponent().getClassName());
        // idle() lets any late work run before checking that the blocked share was not counted.
        idle();
        assertEquals(2, stored("PO-7002").getExportCount());
    }

    @Test
    public void pagesAreSharedAsPicturesSeparatelyOrCombinedAsTheSettingSays() throws Exception {
        MainActivity first = onboard();
        saveOrder(first, "PO-7003", LONG_ORDER, 7);
        saveOrder(first, "PO-7004", LONG_ORDER, 7);

        // off: the share button shares the PDF at once
        prefs().edit().putString("share_as_image_option", "off").commit();
        MainActivity home = start(MainActivity.class, launcherIntent());
        PurchaseOrderDetailActivity detail = openOrder(home, "PO-7003");
        click(detail, R.id.btnShare);
        // With the option off, no option list appears and the chooser holds the PDF.
        assertEquals("application/pdf", sharedIntent(detail).getType());

        // separate pages: one picture per page
        prefs().edit().putString("share_as_image_option", "separate_pages").commit();
        click(detail, R.id.btnShare);
        // With pictures enabled, the share first offers a choice, so the picture entry is picked.
        pick(detail.getString(R.string.text_share_image));
        Intent separate = sharedIntent(detail);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, separate.getAction());
        ArrayList<Uri> pictures = separate.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals(2, pictures.size());
        Bitmap page = picture(pictures.get(0));
        assertEquals(page.getWidth(), picture(pictures.get(1)).getWidth());
        // An A4 page is 210 by 297 mm, so each picture's height over width is about 1.414, within
        // 0.02.
        assertEquals(297.0 / 210.0, (double) page.getHeight() / page.getWidth(), 0.02);

        // combined: both pages in one picture, from the row's menu
        prefs().edit().putString("share_as_image_option", "combine_image").commit();
        rowMenu(home, "PO-7004", home.getString(R.string.text_share));
        pick(home.getString(R.string.text_share_image));
        Intent combined = sharedIntent(home);
        assertEquals(Intent.ACTION_SEND, combined.getAction());
        assertEquals("image/webp", combined.getType());
        Bitmap both = picture(combined.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        // Two pages stacked give about 2 × 1.414 = 2.83, within 0.04.
        assertEquals(2 * 297.0 / 210.0, (double) both.getHeight() / both.getWidth(), 0.04);
    }

    @Test
    @Config(shadows = HostPrintService.class)
    public void printingHandsThePagesToThePrintService() throws Exception {
        MainActivity first = onboard();
        saveOrder(first, "PO-7005", LONG_ORDER, 7);
        MainActivity home = start(MainActivity.class, launcherIntent());
        // The shadow's fields are static, so the adapter is cleared first; that way a null shows
        // that no call was made in this test.
        HostPrintService.adapter = null;

        rowMenu(home, "PO-7005", home.getString(R.string.text_print));
        // The print job is named after the order number.
        assertEquals("PO-7005", HostPrintService.jobName);
        PrintDocumentAdapter adapter = HostPrintService.adapter;
        assertNotNull("the print service was not called", adapter);

        // The layout uses A4 at 300 dpi with no margins and must report two pages, as the PDF
        // does.
        PrintAttributes a4 = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("r", "300 dpi", 300, 300))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        AtomicReference<PrintDocumentInfo> layout = new AtomicReference<>();
        adapter.onStart();
        // The cancellation signal and the extras are null. The layout result may arrive later, so
        // the callback stores it and the test waits.
        adapter.onLayout(null, a4, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                layout.set(info);
            }
        }, null);
        waitUntil("the print layout", () -> layout.get() != null);
        assertEquals(2, layout.get().getPageCount());

        File printed = new File(context().getCacheDir(), "printed.pdf");
        AtomicReference<PageRange[]> written = new AtomicReference<>();
        // The output descriptor stays open until the write callback has fired and is closed only
        // after that.
        try (ParcelFileDescriptor out = ParcelFileDescriptor.open(printed,
                ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_TRUNCATE)) {
            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, null, new PrintDocumentAdapter.WriteResultCallback() {
                @Override
                public void onWriteFinished(PageRange[] pages) {
                    written.set(pages);
                }
            });
            waitUntil("the printed pages", () -> written.get() != null);
        }
        adapter.onFinish();
        String document = new String(Files.readAllBytes(printed.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(document.startsWith("%PDF"));
        assertEquals(2, pageCount(document));
        waitUntil("the print to be counted", () -> stored("PO-7005").getExportCount() == 1);
    }

    @Test
    public void aStatusChangeIsStoredAndShown() throws Exception {
        MainActivity first = onboard();
        saveOrder(first, "PO-7006", 3, 7);
        // Minus three delivery days puts the delivery date three days before the order date, so
        // the order is already late.
        saveOrder(first, "PO-7007", 3, -3);
        MainActivity home = start(MainActivity.class, launcherIntent());

        // a pending order whose delivery date has passed is late
        PurchaseOrderDetailActivity late = openOrder(home, "PO-7007");
        assertEquals("Delayed", text(late, R.id.tvPOStatus));
        assertEquals("Delayed - 3 days", text(late, R.id.tvDeliveryIn));

        // the order's screen
        PurchaseOrderDetailActivity detail = openOrder(home, "PO-7006");
        click(detail, R.id.tvPOStatus);
        markAs(R.id.rbCompleted);
        waitUntil("the new status", () -> stored("PO-7006").getPurchaseOrderStatus() == PurchaseOrderStatus.COMPLETED);
        waitUntil("the status chip", () -> "Completed".equals(text(detail, R.id.tvPOStatus)));
        assertEquals("Order fulfilled", text(detail, R.id.tvDeliveryIn));
        // Cancel closes the dialog and keeps the status.
        click(detail, R.id.tvPOStatus);
        // Ticking pending and then Cancel must close the dialog without storing the change.
        dialog().findViewById(R.id.rbPending).performClick();
        dialog().findViewById(R.id.btnCancel).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(PurchaseOrderStatus.COMPLETED, stored("PO-7006").getPurchaseOrderStatus());

        // the list row's status chip
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // The chip on the row opens the same status dialog; idle() lets the dialog show before
        // markAs reads it.
        row(list, "PO-7007").findViewById(R.id.tvPOStatus).performClick();
        idle();
        markAs(R.id.rbCancelled);
        waitUntil("the new status", () -> stored("PO-7007").getPurchaseOrderStatus() == PurchaseOrderStatus.CANCELLED);
        // On the row, a cancelled order's chip reads Cancel.
        waitUntil("the row", () -> "Cancel".equals(((TextView) row(list, "PO-7007").findViewById(R.id.tvPOStatus)).getText().toString()));
        // Under a status filter, a row whose new status no longer fits it leaves the list.
        click(home, R.id.btnFilterCancel);
        // Only PO-7007 is cancelled, so the filtered list holds one row.
        waitUntil("the cancelled order", () -> list.getAdapter().getItemCount() == 1);
        row(list, "PO-7007").findViewById(R.id.tvPOStatus).performClick();
        idle();
        markAs(R.id.rbPending);
        waitUntil("the row gone", () -> list.getAdapter().getItemCount() == 0 && stored("PO-7007").getPurchaseOrderStatus() == PurchaseOrderStatus.PENDING);
    }

    /** The host's print service: takes the job's document adapter (the printing UI isn't here). */
    @Implements(PrintManager.class)
    public static class HostPrintService {
        /**
         * Static so the test can read what the shadow instance received; the values remain from
         * one test to the next until they are reset.
         */
        static String jobName;
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            // Records the job name and the adapter and returns no job, so nothing is printed.
            jobName = printJobName;
            adapter = documentAdapter;
            return null;
        }
    }

    /**
     * The next test's application starts with its own settings and database, and its own folders
     * (the FileProvider keeps the folders of the first application it served).
     */
    @After
    public void forgetSingletons() {
        AppTestSupport.forgetApp();
    }

    /** The list row of the order numbered number. */
    private static View row(RecyclerView list, String number) {
        // Only rows currently laid out as children are searched, matched on their number text;
        // throws when none matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (number.equals(((TextView) row.findViewById(R.id.tvPoNo)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + number);
    }

    /** Taps the order's row in the Purchases list and returns its screen once drawn. */
    private static PurchaseOrderDetailActivity openOrder(MainActivity home, String number) {
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // Waits for the row to be laid out before tapping it.
        waitUntil("the row " + number, () -> hasRow(list, number));
        assertTrue(row(list, number).performClick());
        // The intent is peeked before follow, so it can be kept for leave(), which answers this
        // same request.
        Intent open = Shadows.shadowOf(home).peekNextStartedActivity();
        PurchaseOrderDetailActivity detail = follow(home, PurchaseOrderDetailActivity.class);
        opened.put(detail, open);
        // The order screen counts as ready once its export button has a listener.
        waitUntil("the order screen", () -> detail.findViewById(R.id.btnExport).hasOnClickListeners());
        return detail;
    }

    /**
     * Maps each order screen to the intent that started it; openOrder fills it and leave reads it,
     * and it is never cleared.
     */
    private static final java.util.Map<Activity, Intent> opened = new java.util.HashMap<>();

    /** Goes back from the order's screen to the list, which gets the screen's result. */
    private static void leave(MainActivity home, PurchaseOrderDetailActivity detail) {
        // The back press must finish the screen. Its result code and intent are then passed to the
        // list with receiveResult, paired with the intent that started it.
        detail.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(detail.isFinishing());
        Shadows.shadowOf(home).receiveResult(opened.get(detail), Shadows.shadowOf(detail).getResultCode(), Shadows.shadowOf(detail).getResultIntent());
        idle();
    }

    /** Long-presses the order's row and picks an entry of its menu. */
    private static void rowMenu(MainActivity home, String number, String entry) {
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitUntil("the row " + number, () -> hasRow(list, number));
        // The dialog shown before the long-press is kept, so the wait ends only when a new dialog
        // is showing.
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(row(list, number).performLongClick());
        waitUntil("the row's menu", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        pick(entry);
    }

    private static boolean hasRow(RecyclerView list, String number) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (number.equals(((TextView) list.getChildAt(i).findViewById(R.id.tvPoNo)).getText().toString())) return true;
        }
        return false;
    }

    /** In the status dialog shown last: ticks the status option, then Done. */
    private static void markAs(int option) {
        // Works on the dialog shown last; idle() lets the click's work start before the caller
        // waits for its effects.
        Dialog dialog = dialog();
        dialog.findViewById(option).performClick();
        dialog.findViewById(R.id.btnDone).performClick();
        idle();
    }

    /** Picks the entry shown as label in the option list on screen. */
    private static void pick(String label) {
        // Only the latest dialog is searched, and it must be a showing AlertDialog with a list.
        // Entries match on their string form, and the click passes a newly built view of the
        // matching entry.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no option list", dialog);
        assertTrue("the option list is closed", dialog.isShowing());
        ListView options = ((AlertDialog) dialog).getListView();
        ListAdapter entries = options.getAdapter();
        for (int i = 0; i < entries.getCount(); i++) {
            if (label.equals(String.valueOf(entries.getItem(i)))) {
                options.performItemClick(entries.getView(i, null, options), i, entries.getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /** What the share chooser started by the export offers (the intent inside the chooser). */
    private static Intent sharedIntent(Activity from) {
        // The started activity is consumed, so each call reads the next one. It must be a chooser
        // whose inner intent grants read access to its URIs, which the receiving app needs in
        // order to open the file.
        waitUntil("the share", () -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        Intent chooser = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertTrue((shared.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        return shared;
    }

    private static String read(Uri uri) throws Exception {
        try (InputStream in = context().getContentResolver().openInputStream(uri)) {
            // ISO-8859-1 maps each byte to one char, so binary bytes survive and startsWith checks
            // the raw start of the file.
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    private static Bitmap picture(Uri uri) throws Exception {
        try (InputStream in = context().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            assertNotNull("not a picture: " + uri, bitmap);
            return bitmap;
        }
    }

    private static int pageCount(String pdf) {
        // Reads the count of the first page tree and counts page objects, meaning /Type /Page not
        // followed by s; the two must agree. The count must sit on the same line as /Type /Pages,
        // because dot does not match line breaks here.
        Matcher count = Pattern.compile("/Type /Pages .*?/Count (\\d+)").matcher(pdf);
        assertTrue("no page tree", count.find());
        Matcher pages = Pattern.compile("/Type /Page\\b(?!s)").matcher(pdf);
        int found = 0;
        while (pages.find()) found++;
        assertEquals(Integer.parseInt(count.group(1)), found);
        return found;
    }

    /** The stored order numbered number. */
    private static PurchaseOrder stored(String number) {
        // Scans every stored order for the number, inside AppTestSupport.stored, and throws an
        // AssertionError when no order has it.
        return AppTestSupport.stored(() -> {
            for (PurchaseOrder order : database().purchaseOrderDao().getAllBlocking()) {
                if (number.equals(order.getPurchaseOrderInfo().getNumber())) return order;
            }
            throw new AssertionError("no stored order " + number);
        });
    }

    /**
     * Saves an order of the current business as the order form's save does (Navigator.saveOrder):
     * items lines, the vendor, delivery in deliveryDays days.
     */
    private static void saveOrder(MainActivity home, String number, int items, int deliveryDays) {
        // Waits for the business the list loads, so the new order belongs to the current business.
        MutableLiveData<Object> current = new ViewModelProvider(home).get(BusinessManager.class).loadAllBusinesses();
        waitUntil("the current business", () -> current.getValue() != null);
        Business business = (Business) current.getValue();
        AppTestSupport.stored(() -> {
            PurchaseOrder order = new PurchaseOrder();
            order.setBusinessInfo(business);
            order.getPurchaseOrderInfo().setNumber(number);
            order.getPurchaseOrderInfo().setDeliveryDays(deliveryDays);
            // The delivery date is the order date plus days × 86,400,000 ms. The long literal
            // makes the product a long, and negative days give a date in the past.
            order.getPurchaseOrderInfo().setDeliveryDate(order.getPurchaseOrderInfo().getOrderDate() + deliveryDays * 86_400_000L);
            order.getVendorInfo().setVendorName("Acme Supplies");
            order.getVendorInfo().setVendorEmail("orders@acme.example");
            BigDecimal total = BigDecimal.ZERO;
            // Item i costs 2.50 × i, so the total is 2.50 × n(n+1)/2: 3 items give 15.00 and 40
            // give 2050.00.
            for (int i = 1; i <= items; i++) {
                Item item = new Item();
                item.setItemName("Item " + i);
                item.setItemPrice(new BigDecimal("2.50"));
                item.setItemQuantity(new BigDecimal(i));
                item.setItemAmount(item.getItemPrice().multiply(item.getItemQuantity()));
                total = total.add(item.getItemAmount());
                order.getItems().add(item);
            }
            order.setSubTotalAmount(total);
            order.setTotalAmount(total);
            return Navigator.saveOrder(context(), order);
        });
    }

}
