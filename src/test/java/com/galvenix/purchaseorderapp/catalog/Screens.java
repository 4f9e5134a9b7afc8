/*
 * Static helpers that let the catalogue screen tests act as a user. They can empty the database,
 * type into a toolbar search, choose from a row's popup menu and press a button on an alert
 * dialog. They can also check which screen was started. Each step acts on the toolbar, popup or
 * dialog shown most recently, and most steps end with idle() so that posted work has run before
 * the next step.
 */
package com.galvenix.purchaseorderapp.catalog;

import static com.galvenix.purchaseorderapp.AppTestSupport.started;
import static com.galvenix.purchaseorderapp.AppTestSupport.dialog;
import static com.galvenix.purchaseorderapp.AppTestSupport.stored;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;


import org.robolectric.Shadows;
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
        // stored takes a call that returns a value, so the clearing call returns null.
        stored(() -> {
            com.galvenix.purchaseorderapp.AppTestSupport.database().clearAllTables();
            return null;
        });
    }

    /** Opens the search field that activity's toolbar shows (the home's tabs share one toolbar) and types query into it. */
    public static void search(Activity activity, String query) {
        idle();
        android.view.MenuItem item = null;
        for (android.view.MenuItem shown : shownActions(activity)) {
            if (shown.getItemId() == com.galvenix.purchaseordermaker.pogenerator.R.id.action_search) {
                // Exactly one visible search action must be shown; because home's tabs share a
                // toolbar, a second one would make the target unclear.
                assertNull("two search actions shown", item);
                item = shown;
            }
        }
        assertNotNull("no search action", item);
        // The action view is expanded first, so its SearchView is showing before the query is set;
        // false types the text without submitting it.
        item.expandActionView();
        ((androidx.appcompat.widget.SearchView) item.getActionView()).setQuery(query, false);
        idle();
    }

    /** The actions that activity's toolbar shows. */
    public static List<android.view.MenuItem> shownActions(Activity activity) {
        // The toolbar is found by the id of its included layout, and only the items currently
        // visible count as shown.
        android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) activity.findViewById(com.galvenix.purchaseordermaker.pogenerator.R.id.includeToolbar)).getMenu();
        List<android.view.MenuItem> shown = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                shown.add(menu.getItem(i));
            }
        }
        return shown;
    }

    /** Picks the option id of the popup menu shown last (a row's options). */
    public static void popupChoose(int id) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull("no popup menu shown", popup);
        // The check on the id makes a wrong id fail here, instead of passing null to the click
        // listener.
        assertNotNull(popup.getMenu().findItem(id));
        // The popup's own click listener is called directly, so the row reacts just as it would to
        // a real choice.
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
        idle();
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE, ...) of the alert dialog shown last. */
    public static void dialogButton(int which) {
        Dialog shown = dialog();
        // The latest dialog may be either the AndroidX or the framework AlertDialog, so both are
        // handled; any other dialog type fails the cast.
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

    public static void assertStarted(Activity from, Class<?> expected) {
        // The check reads the next started intent, so it also uses that intent up.
        assertEquals(expected.getName(), started(from).getComponent().getClassName());
    }

}
