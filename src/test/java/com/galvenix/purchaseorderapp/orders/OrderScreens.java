package com.galvenix.purchaseorderapp.orders;

import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.follow;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** What the order and archive tests do as a user, and the storage reads they check with. */
public final class OrderScreens {
    private OrderScreens() {
    }

    public static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        assertNotNull("no field " + activity.getResources().getResourceEntryName(id), field);
        field.requestFocus();
        field.setText(text);
        idle();
    }

    public static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        return view.getText() == null ? "" : view.getText().toString();
    }

    /** Taps the toolbar action id. */
    public static void menu(Activity activity, int id) {
        idle();
        assertTrue("menu item not handled", Shadows.shadowOf(activity).clickMenuItem(id));
        idle();
    }

    /** The intent from asked the system to start last, without taking it. */
    public static Intent started(Activity from) {
        Intent next = Shadows.shadowOf(from).peekNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        return next;
    }

    /** Waits until from asks to start a screen, and gives its intent. */
    public static Intent awaitStarted(Activity from, String what) {
        waitUntil(what, () -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return started(from);
    }

    /** Hands the result finished set to from, which started it with the intent started. */
    public static Intent returnResult(Activity from, Intent started, Activity finished) {
        ShadowActivity shadow = Shadows.shadowOf(finished);
        assertTrue(finished.getClass().getSimpleName() + " has not finished", finished.isFinishing());
        Intent data = shadow.getResultIntent();
        Shadows.shadowOf(from).receiveResult(started, shadow.getResultCode(), data);
        idle();
        return data;
    }

    /** The dialog shown last, still showing (waits for one to show). */
    public static Dialog dialog() {
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        assertTrue("dialog not showing", dialog.isShowing());
        return dialog;
    }

    /** The row at position of list, laid out as on a phone screen. */
    public static View row(RecyclerView list, int position) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The texts a row shows, one per line. */
    public static String rowText(RecyclerView list, int position) {
        return shownText(row(list, position));
    }

    /** The texts view shows (itself and the views in it), one per line. */
    public static String shownText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && !(view instanceof EditText)) {
            CharSequence shown = ((TextView) view).getText();
            if (shown != null && shown.length() > 0) out.append(shown).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The home's add button on the Purchases tab: the new order screen, once it shows its number. */
    public static CreatePurchaseOrderActivity newOrder(MainActivity home) {
        click(home, R.id.tabPurchases);
        click(home, R.id.btnNew);
        CreatePurchaseOrderActivity create = follow(home, CreatePurchaseOrderActivity.class);
        waitUntil("the order's number", () -> create.purchaseOrder.getPurchaseOrderInfo().getNumber().length() > 0
                && create.purchaseOrder.getPurchaseOrderInfo().getNumber().contentEquals(create.binding.tvPONumber.getText()));
        return create;
    }
}
