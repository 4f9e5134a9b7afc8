package com.galvenix.purchaseorderapp.catalog;

import static com.galvenix.purchaseorderapp.AppTestSupport.stored;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** What the tests of the catalogue screens (items, recipients, clients, taxes, terms, notes, signatures) do as a user. */
public final class Screens {
    private Screens() {
    }

    /**
     * A fresh install for each test of a class: the methods of a class share the process, so the
     * database is emptied. Call {@link com.galvenix.purchaseorderapp.AppTestSupport#forgetApp()}
     * after each test.
     */
    public static void freshInstall() {
        stored(() -> {
            com.galvenix.purchaseorderapp.AppTestSupport.database().clearAllTables();
            return null;
        });
    }

    /** Types text into the field id of activity. */
    public static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        assertNotNull("no field " + activity.getResources().getResourceEntryName(id), field);
        field.requestFocus();
        field.setText(text);
        idle();
    }

    public static void type(Dialog dialog, int id, String text) {
        EditText field = dialog.findViewById(id);
        assertNotNull("no field in dialog", field);
        field.setText(text);
        idle();
    }

    public static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        assertNotNull(view);
        return view.getText() == null ? "" : view.getText().toString();
    }

    /** Taps the toolbar action id (the options menu the screen added). */
    public static void menu(Activity activity, int id) {
        idle();
        assertTrue("menu item not handled", Shadows.shadowOf(activity).clickMenuItem(id));
        idle();
    }

    /** Opens the toolbar's search field of activity and types query into it. */
    public static void search(Activity activity, String query) {
        idle();
        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(com.galvenix.purchaseordermaker.pogenerator.R.id.includeToolbar);
        android.view.MenuItem item = toolbar.getMenu().findItem(com.galvenix.purchaseordermaker.pogenerator.R.id.action_search);
        assertNotNull("no search action", item);
        item.expandActionView();
        ((androidx.appcompat.widget.SearchView) item.getActionView()).setQuery(query, false);
        idle();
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
        StringBuilder out = new StringBuilder();
        collect(row(list, position), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && !(view instanceof EditText)) {
            CharSequence shown = ((TextView) view).getText();
            if (shown != null && shown.length() > 0) out.append(shown).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Picks the option id of the popup menu shown last (a row's options). */
    public static void popupChoose(int id) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull("no popup menu shown", popup);
        assertNotNull(popup.getMenu().findItem(id));
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
        idle();
    }

    /** The dialog shown last, still showing. */
    public static Dialog dialog() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        assertTrue("dialog not showing", dialog.isShowing());
        return dialog;
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE, ...) of the alert dialog shown last. */
    public static void dialogButton(int which) {
        Dialog shown = dialog();
        if (shown instanceof AlertDialog) {
            ((AlertDialog) shown).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) shown).getButton(which).performClick();
        }
        idle();
    }

    public static void confirm() {
        dialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Hands the result that finished screen set to from, which started it for a result (as the
     * system does when the finished screen goes away); returns the result's data.
     */
    public static Intent returnResult(Activity from, Intent started, Activity finished) {
        ShadowActivity shadow = Shadows.shadowOf(finished);
        assertTrue(finished.getClass().getSimpleName() + " has not finished", finished.isFinishing());
        Intent data = shadow.getResultIntent();
        Shadows.shadowOf(from).receiveResult(started, shadow.getResultCode(), data);
        idle();
        return data;
    }

    /** The intent from asked the system to start last, without taking it. */
    public static Intent started(Activity from) {
        Intent next = Shadows.shadowOf(from).peekNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        return next;
    }

    public static void assertStarted(Activity from, Class<?> expected) {
        assertEquals(expected.getName(), started(from).getComponent().getClassName());
    }

}
