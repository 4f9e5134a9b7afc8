/*
 * Shared user steps for the order tests: waiting for a screen to start, and opening a new order
 * from the home. Each returns only once the awaited state holds.
 */
package com.galvenix.purchaseorderapp.orders;

import static com.galvenix.purchaseorderapp.AppTestSupport.started;
import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.follow;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;

import android.app.Activity;
import android.content.Intent;


import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;


import org.robolectric.Shadows;

/** What the order and archive tests do as a user, and the storage reads they check with. */
public final class OrderScreens {
    private OrderScreens() {
    }

    /** Waits until from asks to start a screen, and gives its intent. */
    public static Intent awaitStarted(Activity from, String what) {
        // Polls instead of reading at once, since the start may come after the tap's own handling.
        // Peeking leaves the start in place for started to read.
        waitUntil(what, () -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return started(from);
    }

    /** The home's add button on the Purchases tab: the new order screen, once it shows its number. */
    public static CreatePurchaseOrderActivity newOrder(MainActivity home) {
        click(home, R.id.tabPurchases);
        click(home, R.id.btnNew);
        CreatePurchaseOrderActivity create = follow(home, CreatePurchaseOrderActivity.class);
        // The number must be non-empty and equal to the one on screen, so the returned form has
        // both loaded its number and shown it.
        waitUntil("the order's number", () -> create.purchaseOrder.getPurchaseOrderInfo().getNumber().length() > 0
                && create.purchaseOrder.getPurchaseOrderInfo().getNumber().contentEquals(create.binding.tvPONumber.getText()));
        return create;
    }
}
