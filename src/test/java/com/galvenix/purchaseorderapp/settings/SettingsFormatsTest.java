/*
 * Exercises the Settings screen opened from the More tab: purchase order sorting, number format,
 * decimal places, date format and app language. Each choice is checked in the dialog labels, in
 * the stored preference or business currency fields, and in Settings' own text. For sorting and
 * formats it is also checked in the Purchases list after returning home. Orders are saved through
 * Navigator.saveOrder, and the first one also stores and selects the onboarded business. The
 * dialog helpers read the latest AlertDialog, click its list items by label and idle after each
 * click so the saves finish.
 */
package com.galvenix.purchaseorderapp.settings;

import static com.galvenix.purchaseorderapp.AppTestSupport.text;
import static com.galvenix.purchaseorderapp.AppTestSupport.rowTexts;
import static com.galvenix.purchaseorderapp.AppTestSupport.business;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitText;
import static com.galvenix.purchaseorderapp.AppTestSupport.screen;
import static com.galvenix.purchaseorderapp.AppTestSupport.stored;
import static com.galvenix.purchaseorderapp.AppTestSupport.onboard;
import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.context;
import static com.galvenix.purchaseorderapp.AppTestSupport.database;
import static com.galvenix.purchaseorderapp.AppTestSupport.follow;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.launcherIntent;
import static com.galvenix.purchaseorderapp.AppTestSupport.start;
import static com.galvenix.purchaseorderapp.AppTestSupport.prefs;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.AppTestSupport;
import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.settings.SettingsActivity;
import com.galvenix.purchaseorderapp.ui.onboard.OnBoardActivity;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BusinessManager;
import unnamed.Navigator;

/** Settings' sort, number and date formats, decimal places and the app language. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFormatsTest {

    @Before
    public void storeAnswered() {
        // This test's database is opened first, with this test's application: view models that
        // androidx builds with an earlier test's application then reach the same one.
        database();
        idle(); // the billing client's start-up refresh of an empty store
    }

    /** The next test's application starts with its own settings and database. */
    @After
    public void forgetSingletons() {
        AppTestSupport.forgetApp();
        // Clearing the application locales keeps a language from carrying into later tests if a
        // test ends with one still set.
        AppCompatDelegate.setApplicationLocales(androidx.core.os.LocaleListCompat.getEmptyLocaleList());
    }

    @Test
    public void sortAndNumberFormatChosenInSettingsReorderAndReformatThePurchasesList() throws Exception {
        MainActivity home = onboard();
        // Three orders on successive days, with totals that sort differently by date and by
        // amount. By total, descending, they run PO-3 (20000.75), PO-1 (1234.50), PO-2 (99.00).
        saveOrder("PO-1", daysAgo(3), "1234.50");
        saveOrder("PO-2", daysAgo(2), "99.00");
        saveOrder("PO-3", daysAgo(1), "20000.75");
        // The symbol is taken from the business, so the amount checks hold whatever currency
        // onboarding set.
        String symbol = business().getCurrencyInfo().getCurrencySymbol();

        SettingsActivity settings = openSettings(home);
        click(settings, R.id.cardPOSorting);
        pick(settings.getString(R.string.text_po_total_desc));
        // Picking the label stores the key total_amount_desc, not the label itself.
        assertEquals("total_amount_desc", prefs().getString("purchase_order_sort_option", ""));
        assertEquals(screen(settings), settings.getString(R.string.text_po_total_desc), text(settings, R.id.tvPOSorting));

        click(settings, R.id.cardNumberFormat);
        pick("1.000.000,00");
        // The number format is stored as an index in the business's currency info. 1 is the second
        // option, 1.000.000,00.
        waitUntil("the number format to be saved", () -> stored(() -> business().getCurrencyInfo().getCurrencyFormat()) == 1);
        waitText(settings, R.id.tvNumberFormat, "1.000.000,00");

        MainActivity back = returnHome(home, settings);
        RecyclerView list = back.findViewById(R.id.recyclerView);
        waitRows(list, R.id.tvPoNo, List.of("PO-3", "PO-1", "PO-2"));
        // In that format 20000.75 shows as 20.000,75, with dots between thousands and a comma
        // before the decimals.
        assertEquals(List.of(symbol + "20.000,75", symbol + "1.234,50", symbol + "99,00"), rowTexts(list, R.id.tvPOAmount));
    }

    @Test
    public void everyNumberAndDateFormatShowsItsSampleAndTheChoiceIsApplied() throws Exception {
        MainActivity home = onboard();
        SettingsActivity settings = openSettings(home);

        click(settings, R.id.cardNumberFormat);
        // Six formats, each shown as a sample of one million with two decimals.
        assertEquals(List.of("1,000,000.00", "1.000.000,00", "1 000 000.00", "10,00,000.00", "10.00.000,00",
                "1 000 000,00"), dialogOptions());
        pick("1 000 000,00");
        waitText(settings, R.id.tvNumberFormat, "1 000 000,00");

        // Decimal places: the picker offers 0 to 4; three places show in the sample and are stored.
        click(settings, R.id.cardPOListStyle);
        // The decimal-places dialog is the latest dialog shown, and its NumberPicker is found by
        // walking the dialog's view tree.
        AlertDialog decimals = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker picker = findPicker(decimals.getWindow().getDecorView());
        assertEquals(0, picker.getMinValue());
        assertEquals(4, picker.getMaxValue());
        assertEquals(2, picker.getValue());
        picker.setValue(3);
        assertTrue(decimals.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        idle();
        // Three places turn the sample into 1 000 000,000, keeping the chosen separators.
        waitText(settings, R.id.tvNumberFormat, "1 000 000,000");
        assertEquals(3, (int) stored(() -> business().getCurrencyInfo().getDecimalDigits()));

        // Date samples use 31 December of the current year, so the expected labels are built from
        // the year now.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        click(settings, R.id.cardDateFormat);
        assertEquals(List.of("31/12/" + year, "12/31/" + year, year + "/12/31", "31-12-" + year, "31.12." + year,
                "31 Dec " + year), dialogOptions());
        pick(year + "/12/31");
        // The year-first sample is stored as the pattern yyyy/MM/dd.
        waitUntil("the date format", () -> stored(() -> business().getCurrencyInfo().getDateFormatPattern()).equals("yyyy/MM/dd"));
        waitText(settings, R.id.tvDateFormat, year + "/12/31");

        // The list shows an order's date and amount in the chosen formats.
        Calendar orderDay = Calendar.getInstance();
        // Midnight on 5 March of this year. With three places and the space-comma format,
        // 1234567.5 shows as 1 234 567,500, and endsWith skips the currency symbol in front of it.
        orderDay.set(year, Calendar.MARCH, 5, 0, 0, 0);
        orderDay.set(Calendar.MILLISECOND, 0);
        saveOrder("PO-9", orderDay.getTimeInMillis(), "1234567.5");
        MainActivity back = returnHome(home, settings);
        RecyclerView list = back.findViewById(R.id.recyclerView);
        waitRows(list, R.id.tvPoNo, List.of("PO-9"));
        assertEquals(year + "/03/05", rowTexts(list, R.id.tvOrderDate).get(0));
        assertTrue(rowTexts(list, R.id.tvPOAmount).get(0), rowTexts(list, R.id.tvPOAmount).get(0).endsWith("1 234 567,500"));
    }

    @Test
    public void appLanguageIsStoredAndAppliedOnlyWhenConfirmed() {
        MainActivity home = onboard();
        SettingsActivity settings = openSettings(home);
        // The language shows as the system one until another is chosen.
        String system = settings.getString(R.string.text_system);
        assertEquals(screen(settings), system, text(settings, R.id.tvAppLanguage));
        String[] names = settings.getResources().getStringArray(R.array.purchase_order_lang);
        String[] codes = settings.getResources().getStringArray(R.array.purchase_order_lang_values);
        // French is found by its code in the values array. The names array is read in the same
        // order, so names[french] is French's label.
        int french = List.of(codes).indexOf("fr");
        assertTrue(french >= 0);

        // Cancelling the confirmation keeps the language as it was.
        click(settings, R.id.cardAppLanguage);
        List<String> options = dialogOptions();
        assertEquals(system, options.get(0));
        // The dialog lists the system option first, then one entry per named language.
        assertEquals(names.length + 1, options.size());
        pick(names[french]);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking a language opens a confirmation. Its negative button leaves the stored code
        // empty and the app locales unchanged.
        assertTrue(confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick());
        idle();
        assertEquals(screen(settings), system, text(settings, R.id.tvAppLanguage));
        assertEquals("", prefs().getString("app_language_code", ""));
        assertTrue(AppCompatDelegate.getApplicationLocales().isEmpty());

        // Confirming stores it and switches the app's locale.
        click(settings, R.id.cardAppLanguage);
        pick(names[french]);
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        idle();
        assertEquals("fr", prefs().getString("app_language_code", ""));
        // Both the code and the displayed name are stored.
        assertEquals(names[french], prefs().getString("app_language_name", ""));
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().get(0).getLanguage());
        assertEquals(screen(settings), names[french], text(settings, R.id.tvAppLanguage));

        // Back to the system language.
        click(settings, R.id.cardAppLanguage);
        pick(system);
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        idle();
        // With a default of x, an empty result shows that the key holds an empty string rather
        // than being absent.
        assertEquals("", prefs().getString("app_language_code", "x"));
        assertTrue(AppCompatDelegate.getApplicationLocales().isEmpty());
        assertEquals(screen(settings), system, text(settings, R.id.tvAppLanguage));
    }

    // ---- helpers ----

    /** The first order saved by the order form stores the business it was made for and selects it. */
    static void storeBusinessOnFirstOrder() {
        // The check by id keeps later calls from inserting the business again, so only the first
        // saved order stores and selects it.
        Business business = business();
        if (database().businessLoader().getByIdBlocking(business.getBusinessId()) == null) {
            database().businessLoader().insertBlocking(business);
            new BusinessManager((android.app.Application) context()).saveSelectedBusinessId(business);
        }
    }

    static void waitRows(RecyclerView list, int id, List<String> expected) {
        try {
            // On timeout, the waitUntil failure is replaced with one that names the expected and
            // the actual rows.
            waitUntil("rows", () -> rowTexts(list, id).equals(expected));
        } catch (AssertionError e) {
            throw new AssertionError("rows expected " + expected + " but were " + rowTexts(list, id));
        }
    }

    /** More tab, then Settings. */
    static SettingsActivity openSettings(MainActivity home) {
        click(home, R.id.tabMore);
        // The card must be present and shown before the click, as the tab switch may not have
        // finished yet.
        waitUntil("the More tab", () -> home.findViewById(R.id.cardSettings) != null && home.findViewById(R.id.cardSettings).isShown());
        click(home, R.id.cardSettings);
        SettingsActivity settings = follow(home, SettingsActivity.class);
        // Settings counts as ready once the number format text has been filled in from the
        // business.
        waitUntil("the business in Settings", () -> !text(settings, R.id.tvNumberFormat).isEmpty());
        return settings;
    }

    /** Leaves Settings as the back arrow does and returns to the Purchases tab of the home screen. */
    static MainActivity returnHome(MainActivity home, SettingsActivity settings) {
        // The activity's intent and result are read before finish() and then handed to the home
        // screen as the result of that start, as the system does on back.
        Intent started = settings.getIntent();
        int code = Shadows.shadowOf(settings).getResultCode();
        settings.finish();
        Shadows.shadowOf(home).receiveResult(started, code, Shadows.shadowOf(settings).getResultIntent());
        idle();
        // The Purchases tab is selected again, so the list checked afterwards is the orders list.
        click(home, R.id.tabPurchases);
        return home;
    }

    static List<String> dialogOptions() {
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            // Labels are each adapter item's string form, in list order; the adapter's count
            // covers items that have no view yet.
            labels.add(String.valueOf(options.getAdapter().getItem(i)));
        }
        return labels;
    }

    /** Picks the entry with the label in the option list on screen. */
    static void pick(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no option list", dialog);
        ListView options = ((AlertDialog) dialog).getListView();
        int index = dialogOptions().indexOf(label);
        assertTrue(label + " not in " + dialogOptions(), index >= 0);
        // The row view for the click is built from the adapter, so the pick does not need the list
        // to have been laid out.
        options.performItemClick(options.getAdapter().getView(index, null, options), index, index);
        idle();
    }

    static NumberPicker findPicker(View view) {
        // Depth-first search: returns the first NumberPicker found, or null when the tree has
        // none.
        if (view instanceof NumberPicker) return (NumberPicker) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                NumberPicker found = findPicker(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static long daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        // Midnight today moved back by the given number of days; for example 3 gives 00:00 three
        // calendar days ago, so the orders differ by whole days.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day.getTimeInMillis();
    }

    /** Saves an order of the business as the order form's save does (Navigator.saveOrder). */
    static void saveOrder(String number, long orderDate, String total) throws Exception {
        stored(() -> {
            // Run first, so the order's business exists and is selected before Navigator.saveOrder
            // saves the order.
            storeBusinessOnFirstOrder();
            PurchaseOrder order = new PurchaseOrder();
            order.setBusinessInfo(business());
            order.getPurchaseOrderInfo().setNumber(number);
            order.getPurchaseOrderInfo().setOrderDate(orderDate);
            // Delivery falls a week after the order date: 7 × 86,400,000 ms.
            order.getPurchaseOrderInfo().setDeliveryDate(orderDate + 7 * 86_400_000L);
            order.getVendorInfo().setVendorName("Acme Supplies");
            // Subtotal and total are the same amount, parsed from the text and keeping its scale
            // as written; for example "1234.50" has two places.
            order.setSubTotalAmount(new BigDecimal(total));
            order.setTotalAmount(new BigDecimal(total));
            return Navigator.saveOrder(context(), order);
        });
    }

}
