package com.galvenix.purchaseorderapp;

import static com.galvenix.purchaseorderapp.AppTestSupport.context;
import static com.galvenix.purchaseorderapp.AppTestSupport.dialog;
import static com.galvenix.purchaseorderapp.AppTestSupport.forgetApp;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.launcherIntent;
import static com.galvenix.purchaseorderapp.AppTestSupport.onboard;
import static com.galvenix.purchaseorderapp.AppTestSupport.prefs;
import static com.galvenix.purchaseorderapp.AppTestSupport.start;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Issue 5: the launcher, first-run onboarding, the first template and the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void storeAnswered() {
        idle(); // the billing client's start-up refresh of an empty store
        forgetApp(); // in case the last test's background work made them again
    }

    @After
    public void settle() {
        forgetApp();
    }

    @Test
    public void freshInstallOnboardsThenLaterStartsOpenTheHome() {
        MainActivity home = onboard();
        assertTrue(prefs().getBoolean("on_board_displayed", false));
        assertTrue(home.getIntent().getBooleanExtra("from_onboard_screen", false));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tabPurchases).getVisibility());

        MainActivity again = start(MainActivity.class, launcherIntent());
        waitUntil("the home screen", () -> again.findViewById(R.id.splashLayout).getVisibility() == View.GONE);
        assertNull(Shadows.shadowOf(again).getNextStartedActivity());
        assertEquals(View.VISIBLE, again.findViewById(R.id.tabMore).getVisibility());
    }

    @Test
    public void anOlderInstallIsHeldAtTheUpdatePromptWhichOpensTheStore() throws Exception {
        onboard();
        PackageInfo installed = context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        installed.setLongVersionCode(21);
        Shadows.shadowOf(context().getPackageManager()).installPackage(installed);

        MainActivity again = start(MainActivity.class, launcherIntent());
        AlertDialog prompt = (AlertDialog) dialog();
        assertEquals(again.getString(R.string.text_update_message), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Uri.parse("market://details?id=" + again.getPackageName()), Shadows.shadowOf(again).getNextStartedActivity().getData());
        assertTrue("the prompt stays up", prompt.isShowing());
    }
}
