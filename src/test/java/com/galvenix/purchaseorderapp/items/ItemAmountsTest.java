package com.galvenix.purchaseorderapp.items;

import static com.galvenix.purchaseorderapp.AppTestSupport.database;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.start;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static com.galvenix.purchaseorderapp.AppTestSupport.menu;
import static com.galvenix.purchaseorderapp.AppTestSupport.stored;
import static com.galvenix.purchaseorderapp.AppTestSupport.text;
import static com.galvenix.purchaseorderapp.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.galvenix.purchaseorderapp.AppTestSupport;
import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.commons.DiscountType;
import com.galvenix.purchaseorderapp.data.models.commons.ItemPackageType;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.galvenix.purchaseorderapp.ui.items.CreateOrEditItemActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.math.BigDecimal;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The amounts of an order line made in the item editor (opened from the order screen,
 * as the order screen opens it). How the order's page shows the line's tax and discount in each
 * item_tax_discount_mode is covered by orders.OrderTotalsTest.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemAmountsTest {

    private Business business;

    @Before
    public void freshInstallWithABusiness() {
        com.galvenix.purchaseorderapp.catalog.Screens.freshInstall();
        Business made = new Business();
        made.setBusinessName("Northwind Supplies");
        made.setCurrencyInfo(new CurrencyInfo("United States", "US", "USD", "$", 0, 0, 2, "dd/MM/yyyy", "###,###,##0"));
        long id = stored(() -> database().businessLoader().insertBlocking(made));
        business = stored(() -> database().businessLoader().getByIdBlocking(id));
    }

    @After
    public void forgetApp() {
        AppTestSupport.forgetApp();
    }

    private CreateOrEditItemActivity lineEditor() {
        CreateOrEditItemActivity editor = start(CreateOrEditItemActivity.class,
                new Intent().putExtra("business", business).putExtra("from_order_screen", true));
        waitUntil("the item form", () -> editor.findViewById(R.id.etItemPrice).isShown());
        return editor;
    }

    private static void choose(CreateOrEditItemActivity editor, int dropdown, int position) {
        AutoCompleteTextView field = editor.findViewById(dropdown);
        field.showDropDown();
        idle();
        field.setListSelection(position);
        field.performCompletion();
        idle();
    }

    private static Item saved(CreateOrEditItemActivity editor) {
        menu(editor, R.id.action_save);
        waitUntil("the line saved", editor::isFinishing);
        return Shadows.shadowOf(editor).getResultIntent().getParcelableExtra("item");
    }

    private static void assertAmount(String expected, BigDecimal actual) {
        assertEquals(expected + " <> " + actual, 0, new BigDecimal(expected).compareTo(actual));
    }

    @Test
    public void packagesMakeTheQuantityAndTheCatalogueKeepsAPlainCopy() {
        CreateOrEditItemActivity editor = lineEditor();
        type(editor, R.id.etItemName, "Tiles");
        choose(editor, R.id.tvPackageType, ItemPackageType.BOX.ordinal());
        assertEquals(View.GONE, editor.findViewById(R.id.tilQty).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.tilItemPerPkg).getVisibility());
        type(editor, R.id.etItemPerPkg, "12");
        type(editor, R.id.etNoOfPkg, "3");
        type(editor, R.id.etItemPrice, "2.00");
        type(editor, R.id.etDiscount, "10");
        type(editor, R.id.etTax, "5");
        // 12 x 3 = 36 at 2.00 = 72.00, 10% off = 64.80, 5% tax = 3.24: 68.04
        assertTrue(text(editor, R.id.tvAmount), text(editor, R.id.tvAmount).contains("68.04"));

        Item line = saved(editor);
        assertAmount("36", line.getItemQuantity());
        assertAmount("7.20", line.getItemDiscountAmount());
        assertAmount("3.24", line.getItemTaxAmount());
        assertAmount("68.04", line.getItemAmount());
        assertEquals(ItemPackageType.BOX, line.getItemPackageType());

        List<Item> catalogue = stored(() -> database().itemDao().getItemsByBusiness(business.getBusinessId()));
        assertEquals(1, catalogue.size());
        Item kept = catalogue.get(0);
        assertEquals(line.getItemId(), kept.getItemId());
        assertAmount("2.00", kept.getItemPrice());
        assertAmount("12", kept.getItemPerPackage());
        assertAmount("1", kept.getItemQuantity());
        assertAmount("1", kept.getNumberOfPackages());
        assertAmount("0", kept.getDiscount().getDiscountValue());
        assertAmount("0", kept.getItemAmount());
    }

    @Test
    public void aFlatDiscountIsCutToTheLineBeforeTax() {
        CreateOrEditItemActivity editor = lineEditor();
        type(editor, R.id.etItemName, "Paint");
        type(editor, R.id.etItemPrice, "10.00");
        type(editor, R.id.etItemQty, "3");
        choose(editor, R.id.etDiscountType, 1);
        type(editor, R.id.etDiscount, "25");
        type(editor, R.id.etTax, "5");
        // 30.00 - 25.00 = 5.00, 5% tax 0.25: 5.25
        assertTrue(text(editor, R.id.tvAmount), text(editor, R.id.tvAmount).contains("5.25"));
        // The quantity drops to 1: the 25.00 discount is more than the 10.00 line and is cut to it.
        type(editor, R.id.etItemQty, "1");

        Item line = saved(editor);
        assertEquals(DiscountType.FLAT, line.getDiscount().getDiscountType());
        assertAmount("10", line.getDiscount().getDiscountValue());
        assertAmount("10", line.getItemDiscountAmount());
        assertAmount("0", line.getItemTaxAmount());
        assertAmount("0", line.getItemAmount());
    }

    @Test
    public void aPlainPriceKeepsItsPointWhereTheFormatGroupsWithOne() {
        business.getCurrencyInfo().setCurrencyFormat(1); // 1.234,56
        CreateOrEditItemActivity editor = lineEditor();
        type(editor, R.id.etItemName, "Nails");
        type(editor, R.id.etItemPrice, "2.50");
        type(editor, R.id.etItemQty, "3");
        assertTrue(text(editor, R.id.tvAmount), text(editor, R.id.tvAmount).contains("7,50"));
        assertAmount("7.50", saved(editor).getItemAmount());
    }
}
