/*
 * Checks model rules that need no database. A purchase order written to a Parcel reads back equal,
 * and item prices keep their scale; duplicate() starts a fresh pending order with no number, no
 * exports and a new UUID. The sort option maps stored keys back to values and reads its label from
 * resources.
 */
package com.galvenix.purchaseorderapp.data.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Parcel;

import androidx.test.core.app.ApplicationProvider;

import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderSortOption;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Runs with the plain Application class, so the test uses nothing that the app's own application
 * class sets up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModelRulesTest {

    @Test
    public void orderSurvivesParcelAndDuplicateStartsOver() {
        PurchaseOrder order = new PurchaseOrder();
        order.getPurchaseOrderInfo().setNumber("PO00042");
        Item item = new Item();
        item.setItemName("Bolts");
        item.setItemPrice(new BigDecimal("2.50"));
        order.getItems().add(item);
        order.setPurchaseOrderStatus(PurchaseOrderStatus.COMPLETED);
        order.setExportCount(2);
        String uuid = order.getUUID();

        Parcel parcel = Parcel.obtain();
        order.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the first written byte rather than after the
        // last one.
        parcel.setDataPosition(0);
        PurchaseOrder copy = PurchaseOrder.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(order, copy);
        // BigDecimal.equals compares scale, so 2.5 would not match: the parcel has to keep the
        // scale 2.
        assertEquals(new BigDecimal("2.50"), copy.getItems().get(0).getItemPrice());

        // The duplicate has no number and no stored uuid, its status is back to PENDING and its
        // export count is 0. getUuid stays null, while getUUID still yields a new value starting
        // with po_.
        PurchaseOrder duplicate = order.duplicate();
        assertEquals(PurchaseOrderStatus.PENDING, duplicate.getPurchaseOrderStatus());
        assertEquals(0, duplicate.getExportCount());
        assertEquals("", duplicate.getPurchaseOrderInfo().getNumber());
        assertNull(duplicate.getUuid());
        assertNotEquals(uuid, duplicate.getUUID());
        assertTrue(duplicate.getUUID().startsWith("po_"));
    }

    @Test
    public void sortOptionFallsBackToNewestFirstAndReadsItsLabel() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals(PurchaseOrderSortOption.TOTAL_AMOUNT_ASC, PurchaseOrderSortOption.Companion.fromKey("total_amount_asc"));
        // An unknown key falls back to ORDER_DATE_DESC instead of failing.
        assertEquals(PurchaseOrderSortOption.ORDER_DATE_DESC, PurchaseOrderSortOption.Companion.fromKey("unknown"));
        assertEquals("Total (lowest first)", PurchaseOrderSortOption.TOTAL_AMOUNT_ASC.getLabel(context));
    }
}
