/*
 * Drives the order form through its dialogs and child screens and checks each total against
 * hand-worked figures. The test stores two taxes, adds two items through addItem, then applies a
 * percentage order discount, both taxes and shipping, and compares the shown and stored totals. It
 * previews the order once per item display mode, checking the item cells while the total stays
 * put. It ends by switching to a flat order discount and trying one larger than the subtotal. Each
 * helper leaves the form idle and in front before the next step reads it.
 */
package com.galvenix.purchaseorderapp.orders;

import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.context;
import static com.galvenix.purchaseorderapp.AppTestSupport.database;
import static com.galvenix.purchaseorderapp.AppTestSupport.follow;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.prefs;
import static com.galvenix.purchaseorderapp.AppTestSupport.start;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static com.galvenix.purchaseorderapp.orders.OrderScreens.awaitStarted;
import static com.galvenix.purchaseorderapp.AppTestSupport.dialog;
import static com.galvenix.purchaseorderapp.AppTestSupport.menu;
import static com.galvenix.purchaseorderapp.AppTestSupport.returnResult;
import static com.galvenix.purchaseorderapp.AppTestSupport.row;
import static com.galvenix.purchaseorderapp.AppTestSupport.stored;
import static com.galvenix.purchaseorderapp.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.orderdata.Tax;
import com.galvenix.purchaseorderapp.ui.items.CreateOrEditItemActivity;
import com.galvenix.purchaseorderapp.ui.items.SelectItemActivity;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseorderapp.ui.po.preview.PreviewActivity;
import com.galvenix.purchaseorderapp.ui.po.tax.TaxSelectActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order screen's totals, with item and order discounts and taxes. */
@RunWith(RobolectricTestRunner.class)
public class OrderTotalsTest {

    @Test
    public void itemAndOrderDiscountsAndTaxesAddUpTheSameInEveryDisplayMode() {
        storeTax("VAT", "5");
        storeTax("Levy", "13");
        // The form is started on its own with a bare intent; its number is filled in after start,
        // hence the wait.
        CreatePurchaseOrderActivity order = start(CreatePurchaseOrderActivity.class, new Intent(context(), CreatePurchaseOrderActivity.class));
        waitUntil("the order's number", () -> order.binding.tvPONumber.getText().length() > 0);

        // 10 x 2.50 = 25.00, 10% off = 22.50, 5% tax = 1.125: the line amount is 23.62 (cut, not rounded)
        addItem(order, "Bolts", "10", "2.50", "10", false, "5");
        // 4 x 3.00 = 12.00, 2.00 off, no tax: 10.00
        addItem(order, "Nuts", "4", "3.00", "2", true, "0");
        // Item amounts are read from the model and the subtotal from the screen: 23.62 + 10.00 =
        // 33.62.
        assertEquals(2, order.purchaseOrder.getItems().size());
        assertEquals("23.62", order.purchaseOrder.getItems().get(0).getItemAmount().toPlainString());
        assertEquals("10.00", order.purchaseOrder.getItems().get(1).getItemAmount().toPlainString());
        assertEquals("33.62", order.binding.tvSubtotal.getText().toString());

        // 10% off the order: 3.362
        setDiscount(order, false, "10");
        assertEquals("Discount (10%)", order.binding.tvDiscountText.getText().toString());
        // The 3.362 discount shows negative and to two places, while the total checked below still
        // uses the exact 3.362.
        assertEquals("-3.36", order.binding.tvDiscount.getText().toString());

        // both taxes (18%) on 33.62 - 3.362 = 30.258: 5.44644
        order.binding.cardAddTax.performClick();
        // The picker's intent is kept so that its result can be handed back to the form once the
        // picker saves.
        Intent pickerIntent = awaitStarted(order, "the tax picker");
        TaxSelectActivity picker = follow(order, TaxSelectActivity.class);
        RecyclerView choices = picker.findViewById(R.id.recyclerView);
        // Both stored taxes must be listed before any row is tapped; tapping both rows selects
        // both rates, 5 + 13 = 18%.
        waitUntil("the taxes to pick", () -> choices.getAdapter().getItemCount() == 2);
        row(choices, 0).performClick();
        row(choices, 1).performClick();
        menu(picker, R.id.action_save);
        returnResult(order, pickerIntent, picker);
        assertEquals(2, order.purchaseOrder.getTaxList().size());
        assertEquals(View.VISIBLE, order.binding.tvTaxAmount.getVisibility());
        // 5.44644 shows as 5.45, so this figure is rounded for display, unlike the line amount,
        // which is cut.
        assertEquals("5.45", order.binding.tvTaxAmount.getText().toString());

        // shipping 5.00; total 33.62 - 3.362 + 5.44644 + 5 = 40.70444
        order.binding.cardAddShipping.performClick();
        // The shipping card opens a dialog rather than a screen, so the value is typed and
        // confirmed on the dialog itself.
        Dialog shipping = dialog();
        ((EditText) shipping.findViewById(R.id.etShipping)).setText("5");
        ((AlertDialog) shipping).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("5.00", order.binding.tvShipping.getText().toString());
        assertEquals("40.70", order.binding.tvTotalAmount.getText().toString());
        // compareTo ignores scale, so the stored total must equal the exact unrounded sum at
        // whatever scale it is kept.
        assertEquals(0, new BigDecimal("40.70444").compareTo(order.purchaseOrder.getTotalAmount()));

        // The display mode picks what an item's discount and tax cells show on the order's page,
        // never the amounts.
        String[][] cells = {
                {"percentage", "10%", "5%"},
                {"amount", "$2.50", "$1.12"},
                {"both", "10%\n$2.50", "5%\n$1.12"}};
        for (String[] mode : cells) {
            // The mode is written before each preview opens, so each page is built with that row's
            // mode.
            prefs().edit().putString("item_tax_discount_mode", mode[0]).apply();
            click(order, R.id.btnPreviewOrder);
            awaitStarted(order, "the preview");
            PreviewActivity preview = follow(order, PreviewActivity.class);
            View page = preview.findViewById(R.id.llTemplatePage);
            // The page is filled in after the preview starts; a discount cell existing shows that
            // the page is built.
            waitUntil("the page", () -> page.findViewById(R.id.tvTplItemDiscount) != null);
            List<View> discounts = new ArrayList<>();
            List<View> taxes = new ArrayList<>();
            collect(page, R.id.tvTplItemDiscount, discounts);
            collect(page, R.id.tvTplItemTax, taxes);
            // There is one discount cell per item, collected in tree order, so index 0 is taken as
            // the first item added.
            assertEquals(2, discounts.size());
            // The mode key is the assertion message, which names the mode that failed.
            assertEquals(mode[0], mode[1], ((TextView) discounts.get(0)).getText().toString());
            assertEquals(mode[0], mode[2], ((TextView) taxes.get(0)).getText().toString());
            // a flat discount has no rate: its amount shows in every mode; no tax, nothing shows
            assertEquals(mode[0], "$2.00", ((TextView) discounts.get(1)).getText().toString());
            assertEquals(mode[0], "", ((TextView) taxes.get(1)).getText().toString());
            preview.finish();
            idle();
            assertEquals("40.70", order.binding.tvTotalAmount.getText().toString());
        }

        // A flat order discount: 3.00 off, tax 18% of 30.62 = 5.5116, total 41.1316.
        setDiscount(order, true, "3");
        assertEquals(context().getString(R.string.text_discount), order.binding.tvDiscountText.getText().toString());
        assertEquals("-3.00", order.binding.tvDiscount.getText().toString());
        assertEquals("5.51", order.binding.tvTaxAmount.getText().toString());
        // A flat 3.00 off is less than the earlier 3.362, so the taxed base grows and the tax
        // rises from 5.45 to 5.51.
        assertEquals("41.13", order.binding.tvTotalAmount.getText().toString());
        // more than the subtotal is refused and the dialog stays
        Dialog tooMuch = openDiscount(order, true, "40");
        ((AlertDialog) tooMuch).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(tooMuch.isShowing());
        assertEquals(context().getString(R.string.text_discount_too_high),
                String.valueOf(((TextInputLayout) tooMuch.findViewById(R.id.tilDiscountValue)).getError()));
        // The refused value changes nothing: the total still reflects the flat 3.00 discount.
        assertEquals("41.13", order.binding.tvTotalAmount.getText().toString());
    }

    /**
     * Opens the order discount dialog, picks flat or percent and types the value, but does not
     * confirm, so a caller can test a refused value.
     */
    private static Dialog openDiscount(CreatePurchaseOrderActivity order, boolean flat, String value) {
        order.binding.cardAddDiscount.performClick();
        Dialog discount = dialog();
        ((RadioButton) discount.findViewById(flat ? R.id.rbDiscountFlat : R.id.rbDiscountPercent)).setChecked(true);
        ((EditText) discount.findViewById(R.id.etDiscountValue)).setText(value);
        return discount;
    }

    /**
     * Confirms the dialog and asserts that it closed, so this helper accepts only an outcome where
     * the value is taken.
     */
    private static void setDiscount(CreatePurchaseOrderActivity order, boolean flat, String value) {
        Dialog discount = openDiscount(order, flat, value);
        ((AlertDialog) discount).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(discount.isShowing());
    }

    /** The views with id in view's tree, in drawing order. */
    private static void collect(View view, int id, List<View> found) {
        // A match is added before its own children are searched, and children are visited by
        // index.
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), id, found);
        }
    }

    /**
     * Adds one line through the item editor, opened either directly from the form or through the
     * item picker's create card. It waits for each screen's result to reach the form before
     * returning.
     */
    private static void addItem(CreatePurchaseOrderActivity order, String name, String quantity, String price,
                                String discount, boolean flatDiscount, String tax) {
        click(order, R.id.btnAddItem);
        Intent itemIntent = awaitStarted(order, "the item screen");
        android.app.Activity from = order;
        SelectItemActivity picker = null;
        // The started intent decides the path, so the helper works whichever screen the form chose
        // to open.
        if (itemIntent.getComponent().getClassName().equals(SelectItemActivity.class.getName())) {
            // catalogue items exist: the picker opens, and its "create new" card the editor
            picker = follow(order, SelectItemActivity.class);
            click(picker, R.id.cardCreateNew);
            // The editor's result must go back to the picker that started it, not to the form.
            from = picker;
        }
        Intent editorIntent = awaitStarted(from, "the item editor");
        CreateOrEditItemActivity item = follow(from, CreateOrEditItemActivity.class);
        waitUntil("the item form", () -> item.findViewById(R.id.etItemPrice).isShown());
        type(item, R.id.etItemName, name);
        type(item, R.id.etItemQty, quantity);
        type(item, R.id.etItemPrice, price);
        if (flatDiscount) {
            AutoCompleteTextView types = item.findViewById(R.id.etDiscountType);
            // The dropdown is shown and the looper run before selecting, so the list holds its
            // entries. Entry 1 is taken as the flat type; when flatDiscount is false, the field
            // keeps its starting type, which the test treats as percent.
            types.showDropDown();
            idle();
            types.setListSelection(1);
            types.performCompletion();
            idle();
        }
        type(item, R.id.etDiscount, discount);
        type(item, R.id.etTax, tax);
        menu(item, R.id.action_save);
        // Saving finishes the editor; its result is then passed back to whichever screen started
        // it.
        waitUntil("the item saved", item::isFinishing);
        returnResult(from, editorIntent, item);
        if (picker != null) {
            SelectItemActivity shown = picker;
            // The picker finishes on its own once it has the new item. Only then is its result
            // passed to the form, so results are delivered innermost first.
            waitUntil("the picker's answer", shown::isFinishing);
            returnResult(order, itemIntent, picker);
        }
    }

    /**
     * Stores a tax for business 1 directly, so the tax picker lists it. The name and rate also
     * build both display names: VAT and 5 give "VAT (5%)" and "VAT 5%".
     */
    private static void storeTax(String name, String rate) {
        Tax tax = new Tax();
        tax.setTaxBusinessId(1L);
        tax.setTaxName(name);
        tax.setTaxRate(new BigDecimal(rate));
        tax.setTaxDisplayName(name + " (" + rate + "%)");
        tax.setTaxDisplayNameForTemplate(name + " " + rate + "%");
        stored(() -> database().taxDao().insertBlocking(tax));
    }
}
